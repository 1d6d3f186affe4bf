package com.zerog.u2d.server;

import com.zerog.u2d.client.properties.NoUpdatePropsException;
import com.zerog.u2d.client.properties.UpdateProperties;
import com.zerog.u2d.client.properties.UpdatePropertiesFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Stand-in for the PowerUpdate server's UpdatePropertiesFactory: reads the
 * update descriptor <code>&lt;location&gt;.properties</code> from its own code
 * base. Class URLs in the descriptor are taken relative to the descriptor.
 */
public class UpdatePropertiesFactoryImpl implements UpdatePropertiesFactory {

    public UpdateProperties createUpdateProperties(String location)
        throws NoUpdatePropsException {
        URL descriptor = getClass().getResource("/" + location + ".properties");

        if (descriptor == null) {
            throw new NoUpdatePropsException("No update properties for " + location);
        }

        try {
            Properties props = new Properties();
            InputStream in = descriptor.openStream();
            props.load(in);
            in.close();

            for (Enumeration keys = props.propertyNames(); keys.hasMoreElements();) {
                String key = (String)keys.nextElement();

                if (key.endsWith(".class.url")) {
                    props.setProperty(key, new URL(descriptor, props.getProperty(key)).toString());
                }
            }

            UpdateProperties update = new UpdateProperties();
            update.load(props);
            return update;
        } catch (Exception e) {
            throw new NoUpdatePropsException("Unreadable update properties " + descriptor + ": " + e);
        }
    }
}
