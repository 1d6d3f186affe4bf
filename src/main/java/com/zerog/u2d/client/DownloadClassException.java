package com.zerog.u2d.client;

/**
 * Thrown when a class can't be downloaded and instantiated.
 *
 */
public class DownloadClassException extends Exception {

    /**
     * The cause of the failure.
     */
    public Throwable a;

    public DownloadClassException(Throwable cause) {
        super(cause);
        this.a = cause;
    }
}
