package com.zerog.u2d.client.api;

/**
 * Thrown when an update can't be checked or run.
 *
 */
public class UpdateServiceException extends Exception {

    /**
     * Used for cancellation, which has no cause.
     */
    public UpdateServiceException(String message) {
        super(message);
    }

    public UpdateServiceException(Throwable cause) {
        super(cause);
    }
}
