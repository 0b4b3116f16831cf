package enums;

import java.util.stream.IntStream;

public final class EnumValues {
    /** The values of an enum of n constants, as the ints 1 to n. */
    public static int[] values(int n) {
        // For n = 3 this gives {1, 2, 3}; an n of 0 or less gives an empty array.
        return IntStream.rangeClosed(1, n).toArray();
    }
}
