/*
 * Builds the update decision, the action and the properties-factory objects by downloading each
 * named class from a URL through one shared ClassDownloader. The decision and action read their
 * class name and URL from the loaded update properties in config. The properties factory takes
 * them from system properties or a resource file. Every download failure is turned into an
 * IOException or one of its subtypes.
 */
package com.zerog.u2d.client;

import com.zerog.actions.Action;
import com.zerog.u2d.client.properties.UpdatePropertiesFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;

import unnamed.ClassDownloader;
import unnamed.ResourceException;
import unnamed.ResourceReader;
import unnamed.UpdateConfig;

/**
 * Factory responsible to get the objects UpdateDecision and Action from a
 * remote location.
 *
 */
public class DownloadFactory {
    /**
     * The client update configuration.
     */
    private UpdateConfig config;
    private ClassDownloader downloader = new ClassDownloader();

    /**
     * config.updateProperties must already be loaded before getDecision or getAction is called,
     * because both read it directly.
     */
    public DownloadFactory(UpdateConfig config) {
        this.config = config;
    }

    /**
     * Returns an <code>UpdateDecision</code> instance.
     */
    public UpdateDecision getDecision() throws IOException {
        // Instantiates the UpdateDecision
        UpdateDecision decision = (UpdateDecision)loadObject(config.updateProperties.getDecisionClassName(),
            config.updateProperties.getDecisionClassURL());

        return decision;
    }

    /**
     * Returns an <code>Action</code> instance.
     */
    public Action getAction() throws IOException {
        // The cast throws ClassCastException if the downloaded class does not implement Action.
        Action action = (Action)loadObject(config.updateProperties.getActionClassName(),
            config.updateProperties.getActionClassURL());

        return action;
    }

    /**
     * Returns an <code>UpdatePropertiesFactory</code> instance.
     */
    public UpdatePropertiesFactory getUpdatePropertiesFactory() throws IOException {
        final String PROPERTY_CLASS_NAME = "update.properties.factory.class.name";
        final String PROPERTY_CLASS_URL = "update.properties.factory.class.url";

        // Each of the two settings falls back on its own. For example, if only
        // -Dpu.update.properties.factory.class.name is set, the name comes from the system
        // property and the URL still comes from the resource file.
        try {
            // Looks for the properties in the System Properties
            String factoryClassName = System.getProperty("pu." + PROPERTY_CLASS_NAME);
            String factoryClassURL = System.getProperty("pu." + PROPERTY_CLASS_URL);

            // In case the previous properties are not set, uses the resource file
            if (factoryClassName == null) {
                factoryClassName = ResourceReader.getString(this,
                    PROPERTY_CLASS_NAME);
            }

            if (factoryClassURL == null) {
                factoryClassURL = ResourceReader.getString(this,
                    PROPERTY_CLASS_URL);
            }

            // Instantiates the factory
            UpdatePropertiesFactory factory = (UpdatePropertiesFactory)loadObject(factoryClassName,
                new URL(factoryClassURL));

            return factory;
        } catch (ResourceException e) {
            // ResourceReader signals a missing file or key this way, so either case gives the same
            // message.
            throw (new IOException("Missing the resource file " + getClass().getName()
                    + "_B.properties or " + "the properties " + PROPERTY_CLASS_NAME
                    + " and " + PROPERTY_CLASS_URL + ", " + "which this file contains."));
        } catch (MalformedURLException e) {
            // Only new URL throws this, so a URL given through the system property also lands
            // here. IOExceptions from loadObject pass through unchanged.
            throw (new IOException("The property " + PROPERTY_CLASS_URL + " in "
                    + "the resource file " + getClass().getName() + "_B.properties "
                    + "is set to a malformed URL."));
        }
    }

    /**
     * Loads the object from the URL and the class name.
     */
    private Object loadObject(String className, URL classURL) throws IOException {
        Object object = null;

        try {
            object = downloader.download(className, classURL);
        } catch (DownloadClassException e) {
            // Each failure is printed to stderr before it is rethrown.
            e.printStackTrace(System.err);

            // The order of checks matters: ConnectException is a SocketException, and both it and
            // FileNotFoundException are IOExceptions. Testing the general type first would hide
            // the specific ones.
            if (e.getCause() instanceof FileNotFoundException) {
                throw new FileNotFoundException("File not found: " +
                    e.getCause().getMessage());
            } else if (e.getCause() instanceof ConnectException) {
                // The new exception carries only the host name, not the original message.
                throw new ConnectException(classURL.getHost());
            } else if (e.getCause() instanceof SocketException) {
                throw new SocketException(classURL.getHost());
            } else if (e.getCause() instanceof IOException) {
                throw (IOException)e.getCause();
            } else {
                throw new IOException(e.getCause().getMessage());
            }
        }

        return object;
    }
}
