package reporting;

import java.util.Arrays;

public final class ExceptionReporter {
    /** Drops the throwable's stack frames up to and including the last one of className. */
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // This stays -1 when className is absent, so the whole trace is kept.
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (stackTrace[i].getClassName().equals(className)) {
                last = i;
            }
        }
        // For example, frames A, B, A, C with className A leave only C, and a match on the last
        // frame leaves none.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}
