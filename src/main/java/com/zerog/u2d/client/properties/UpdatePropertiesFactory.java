package com.zerog.u2d.client.properties;

/**
 * Factory responsible to download and create a UpdateProperties instance.
 *
 */
public interface UpdatePropertiesFactory {
    /**
     * Creates the <code>UpdateProperties</code> instance based on the environment
     * information.
     *
     * @param location the location where the properties are available for download.
     */
    public UpdateProperties createUpdateProperties(String location)
        throws NoUpdatePropsException;
}
