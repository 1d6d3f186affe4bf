package com.zerog.actions;

import java.util.Properties;

/**
 * An action downloaded from the publisher's server that runs an update.
 *
 */
public interface Action {
    /**
     * Runs the update.
     *
     * @param customActionProperties the custom action properties of the update.
     * @param installPath the path where the product is installed.
     * @param mode the UI mode of the client.
     */
    public void execute(Properties customActionProperties, String installPath, UIMode mode)
        throws Exception;
}
