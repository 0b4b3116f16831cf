package androidx.datastore.preferences.protobuf;

public final class q_2 {
    /** The size of i written as a varint. */
    public static int w(int i) {
        return CodedOutputStream.computeUInt32SizeNoTag(i);
    }
}
