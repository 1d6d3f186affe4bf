package com.zerog.u2d.client.properties;

import com.zerog.common.properties.CustomPropertyException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.InvalidPropertyException;
import unnamed.Log;
import unnamed.MissingPropertyException;
import unnamed.PropertiesFile;

/**
 * Abstract class that describes the properties used by the client.
 *
 */
public abstract class ClientProperties extends PropertiesFile {

    /**
     * The version is passed straight to the base class.
     */
    public ClientProperties(Float version) {
        super(version);
    }

    /**
     * Loads the properties from a file.
     */
    public synchronized void loadProperties(String fileName)
        throws IOException, MissingPropertyException, InvalidPropertyException
    {
        // The message is logged only after loadFile returns, so a failed load is not logged here.
        loadFile(fileName);
		Log.write("Loading the properties file: " +
            fileName);
    }

    /**
     * Saves the properties to a file.
     */
    public synchronized void saveProperties(String fileName)
        throws IOException
    {
        // Likewise, this is logged only after a successful save.
        saveFile(fileName);
		Log.write("Saving the properties file: " +
            fileName);
    }

    /**
     * Loads the properties from an InputStream.
     */
    public synchronized void loadProperties(InputStream in)
        throws IOException, CustomPropertyException
    {
        // The stream variants log nothing.
        load(in);
	}

    /**
     * Saves the properties to an OutputStream.
     */
    public synchronized void saveProperties(OutputStream out)
        throws IOException
    {
        save(out);
	}
}
