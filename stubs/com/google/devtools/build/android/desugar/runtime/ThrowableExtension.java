// Stand-in for the desugar runtime's ThrowableExtension: prints a Throwable's stack trace (with its suppressed ones) to System.err.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
