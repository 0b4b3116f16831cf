/*
 * Checks static helpers of PluginApiRegistry: index-to-name and name-to-index lookups, FIPS checks
 * that follow the shared fipsOnly flag, serialized size sums, helpers that throw for null
 * parameters or casts, and string joins that print null as text.
 */
package android.support.v4.media;

import static android.support.v4.media.PluginApiRegistry.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fips.ConscryptFipsState;

import org.junit.Test;

import shims.ShimType;

public class PluginApiRegistryTest {
    @Test
    public void enumNamesAndLookups() {
        assertNull(hapticFeedbackTypeName(1));
        assertEquals(1, hapticFeedbackTypeFromName(null));
        assertEquals(4, hapticFeedbackTypeFromName("HapticFeedbackType.heavyImpact"));
        assertEquals(2, soundTypeFromName("SystemSoundType.alert"));
        assertThrows(NoSuchFieldException.class, () -> soundTypeFromName("SystemSoundType.beep"));
        // This lookup throws NullPointerException for index 0 instead of returning null.
        assertThrows(NullPointerException.class, () -> deviceOrientationName(0));
        // Index 7 gives the four-letter text "null", not a null reference.
        assertEquals("null", sharedPreferencesTypeName(7));
        assertEquals(1, toBitmask(1));
        // Index n maps to bit n - 1, so 28 gives 1 << 27 = 134217728, while 29 has no entry and
        // throws.
        assertEquals(1 << 27, toBitmask(28));
        assertThrows(NullPointerException.class, () -> toBitmask(29));
    }

    @Test
    public void fipsChecksFollowTheFipsOnlyFlag() {
        assertTrue(isFipsDisabled(0));
        assertTrue(checkFipsMode(2));
        // fipsOnly is static state that every test in the JVM shares, so the finally block puts it
        // back to false.
        ConscryptFipsState.fipsOnly.set(true);
        try {
            assertFalse(checkFipsMode(1));
            assertFalse(checkFipsMode(2));
        } finally {
            ConscryptFipsState.fipsOnly.set(false);
        }
    }

    @Test
    public void sizeSumsAddTheVarintSizeOfTheFirstValue() {
        // The first value adds its varint length, with 127 fitting in one byte and 128 needing
        // two, and the other values add 1 + 2 + 3 = 6.
        assertEquals(1 + 6, sumSerializedSizes(127, 1, 2, 3));
        assertEquals(2 + 6, sumSerializedSizes(128, 1, 2, 3));
        assertEquals(5, sumProtobufSizes(-1, 0, 0, 0));
    }

    @Test
    public void throwParameterNotNullNamesItsCallerAndStartsTheTraceThere() {
        // A first argument of 1 returns quietly, while 0 throws.
        throwParameterNotNull(1, "x");
        NullPointerException e = assertThrows(NullPointerException.class, () -> throwParameterNotNull(0, "x"));
        // Frame 0 is in this test class, so the helper's own frames are cut from the trace and the
        // message names the caller.
        StackTraceElement caller = e.getStackTrace()[0];
        assertEquals(getClass().getName(), caller.getClassName());
        assertEquals("Parameter specified as non-null is null: method " + caller.getClassName() + "."
                + caller.getMethodName() + ", parameter x", e.getMessage());
    }

    @Test
    public void castChecksThrowForAnyValue() {
        // Null passes both cast checks, while a string or a ShimType makes them throw.
        throwCastIfPresent(null);
        throwCastIfShimPresent(null);
        assertThrows(ClassCastException.class, () -> throwCastIfPresent("x"));
        assertThrows(ClassCastException.class, () -> throwCastIfShimPresent(new ShimType()));
        assertThrows(ClassCastException.class, () -> throwMethodParameterNotNull(null));
    }

    @Test
    public void joinsWriteNullAsText() {
        assertEquals("nullb", concatStrings(null, "b"));
        assertEquals("anull", concatWithSuffix("a", null));
        // A null first part throws here, while a null second part is appended as null text.
        assertThrows(NullPointerException.class, () -> concatWithSuffix(null, "b"));
        assertEquals("a1b2", concatWithIntAndString("a", 1, "b", 2));
        assertEquals("a1b", buildStringWithIntAndString("a", 1, "b").toString());
        assertEquals("a1", concatWithInt("a", 1));
    }
}
