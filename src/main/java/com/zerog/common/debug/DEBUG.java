package com.zerog.common.debug;

/**
 * Debug output, written to the standard error stream.
 *
 */
public class DEBUG {

    /**
     * Writes a debug message.
     */
    public static void println(String message) {
        // The prefix keeps debug lines apart from other error output.
        System.err.println("DEBUG: " + message);
    }

    /**
     * Writes a throwable and its stack trace.
     */
    public static void printStackTrace(Throwable t) {
        t.printStackTrace(System.err);
    }
}
