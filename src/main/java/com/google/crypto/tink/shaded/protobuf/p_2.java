package com.google.crypto.tink.shaded.protobuf;

public final class p_2 {
    /** The size of i written as a varint. */
    public static int b2(int i) {
        return CodedOutputStream.computeUInt32SizeNoTag(i);
    }
}
