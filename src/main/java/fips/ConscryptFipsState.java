/*
 * Holds one process-wide flag, false until set, and a logger named after this class.
 */
package fips;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class ConscryptFipsState {
    public static final AtomicBoolean fipsOnly = new AtomicBoolean(false);
    public static final Logger logger = Logger.getLogger(ConscryptFipsState.class.getName());
}
