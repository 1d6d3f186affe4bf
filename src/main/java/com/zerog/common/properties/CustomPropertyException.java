package com.zerog.common.properties;

/**
 * Thrown when a property can't be read as the client expects it.
 *
 */
public class CustomPropertyException extends Exception {

    public CustomPropertyException(String message) {
        super(message);
    }
}
