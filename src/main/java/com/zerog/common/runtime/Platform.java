package com.zerog.common.runtime;

/**
 * Facts about the platform the client runs on.
 *
 */
public class Platform {

    /**
     * <code>true</code> when running on a Macintosh.
     */
    public static final boolean IS_MACINTOSH =
        System.getProperty("os.name", "").startsWith("Mac");
}
