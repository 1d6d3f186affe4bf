package com.zerog.u2d.client.properties;

/**
 * Thrown when no update properties are available for a location.
 *
 */
public class NoUpdatePropsException extends Exception {

    /**
     * checkForUpdate treats this as "no update available".
     */
    public NoUpdatePropsException(String message) {
        super(message);
    }
}
