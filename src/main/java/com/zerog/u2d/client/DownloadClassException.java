package com.zerog.u2d.client;

/**
 * Thrown when a class can't be downloaded and instantiated.
 *
 */
public class DownloadClassException extends Exception {

    /**
     * Wraps whatever failed while fetching, defining or instantiating the class.
     */
    public DownloadClassException(Throwable cause) {
        super(cause);
    }
}
