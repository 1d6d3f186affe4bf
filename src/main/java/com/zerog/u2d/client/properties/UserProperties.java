package com.zerog.u2d.client.properties;

import java.io.File;
import java.util.Properties;

import unnamed.InvalidPropertyException;
import unnamed.Log;
import unnamed.MissingPropertyException;
import unnamed.ProxySettings;

/**
 * Properties that represents a specific user.
 *
 */
public class UserProperties extends ClientProperties {

    /**
     * The application this properties reference.
     */
    private String productCode;

    /**
     * HTTP connection information.
     */
    private Boolean httpProxyEnabled = new Boolean(false);
    /**
     * The defaults are proxy off, empty host and port, and a connection timeout of 60000 ms (60
     * seconds). load keeps these when the keys are absent.
     */
    private String httpProxyHost = "";
    private String httpProxyPort = "";
    private Long connectionTimeout = new Long(60000);

    /**
     * Unique client identification.
     */
    private String clientUniqueCode = "";

    /**
     * The initial time the update was performed.
     */
    private Long initialTime;

    /**
     * This leaves the product code null, so load and save skip the initial time. The key setup
     * done by the other constructor does not run.
     */
    public UserProperties() {
        super(new Float(1));
    }

    public UserProperties(String productCode) {
        super(new Float(1));

        // Codes made only of whitespace are rejected too, because the value is trimmed before the
        // length check.
        if (productCode == null || productCode.trim().length() == 0) {
            throw new IllegalArgumentException("The productCode argument should " +
                "NOT be null or empty.");
        }

        // The code becomes part of the initial-time key. For example, "abc" gives
        // "powerupdate.user.abc.initial.time".
        this.productCode = productCode;
        initObfuscationKey();
    }

    /**
     * Initializes the key used to obfuscate properties.
     */
    private void initObfuscationKey() {
        // The key is taken from the user name when that is set and not blank.
        String obfuscationKey = System.getProperty("user.name");

        // Otherwise the key falls back to the last element of user.home. Slashes are first turned
        // into the platform separator so File.getName splits there; for example, "/users/build"
        // gives "build".
        if (obfuscationKey == null || obfuscationKey.trim().length() == 0) {
            // Note that in case this value is not set, we will use this extraction
            // from the user.home
            String userHome = System.getProperty("user.home");

            // When there is no usable home directory either, the failure is logged and a fixed
            // string is used.
            if (userHome == null || userHome.trim().length() == 0) {
                // Prints an error message
                Log.write("Unable to set a unique obfuscation key.");

                // Initializes with defaults
                obfuscationKey = "PowerUpdate";
            } else {
                // Converts all the '/' into the separator character
                userHome = userHome.replace('/', File.separatorChar);

                // Creates a File object to get the name
                File userHomeFile = new File(userHome);

                // Gets the name
                obfuscationKey = userHomeFile.getName();
            }
        }

        this.obfuscationKey = obfuscationKey;
    }

    /**
     * Updates the proxy settings.
     */
    public void updateProxySettings(ProxySettings proxySettings) {
        // proxySettings must be non-null. Its fields are copied as they are, and the port is kept
        // as a string.
        this.setHttpProxyEnabled(new Boolean(proxySettings.enabled));
        this.setHttpProxyHost(proxySettings.host);
        this.setHttpProxyPort(proxySettings.port);
    }

    /**
     * Gets the value indicating if the HTTP proxy is enabled.
     *
     * @return the httpProxyEnabled.
     */
    public Boolean getHttpProxyEnabled() {
        return httpProxyEnabled;
    }

    /**
     * Gets the HTTP proxy host.
     *
     * @return the httpProxyHost.
     */
    public String getHttpProxyHost() {
        return httpProxyHost;
    }

    /**
     * Gets the HTTP proxy port.
     *
     * @return the httpProxyPort.
     */
    public String getHttpProxyPort() {
        return httpProxyPort;
    }

    /**
     * Gets the value of the connection timeout in milliseconds.
     *
     * @return the connectionTimeout.
     */
    public Long getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * Returns the client unique identification.
     *
     * @return the value of <code>clientUniqueCode</code>.
     */
    public String getClientUniqueCode() {
        return clientUniqueCode;
    }

    /**
     * Returns the amount of time in milliseconds representing the first
     * time this update was run.
	 *
	 * Note that this time is bound to a product code.
     *
     * @return the value of the initialTime.
     */
    public Long getInitialTime() {
        return initialTime;
    }

    /**
     * Sets the flag indicating if the HTTP proxy is enabled.
     *
     * @param httpProxyEnabled the httpProxyEnabled to set.
     */
    public void setHttpProxyEnabled(Boolean httpProxyEnabled) {
        this.httpProxyEnabled = httpProxyEnabled;
    }

    /**
     * Sets the HTTP proxy host.
     *
     * @param httpProxyHost the httpProxyHost to set.
     */
    public void setHttpProxyHost(String httpProxyHost) {
        this.httpProxyHost = httpProxyHost;
    }

    /**
     * Sets the HTTP proxy port.
     *
     * @param httpProxyPort the httpProxyPort to set.
     */
    public void setHttpProxyPort(String httpProxyPort) {
        this.httpProxyPort = httpProxyPort;
    }

    /**
     * Sets the value of the connection timeout in milliseconds.
     *
     * @param connectionTimeout the connectionTimeout to set.
     */
    public void setConnectionTimeout(Long connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    /**
     * Sets the client unique identification.
     *
     * @param clientCode the value to set.
     */
    public void setClientUniqueCode(String clientCode) {
        this.clientUniqueCode = clientCode;
    }

    /**
     * Sets the amount of time in milliseconds representing the first
     * time this update was run.
     *
     * Note that this time is bound to a product code.
     *
     * @param initialTime the initialTime to set.
     */
    public void setInitialTime(Long initialTime) {
        this.initialTime = initialTime;
    }

    /**
     * Each value falls back to the field's current value, so a missing key keeps the default or an
     * earlier loaded value instead of clearing it.
     */
    public void load(Properties props) throws MissingPropertyException, InvalidPropertyException {

        // Loads the HTTP proxy settings
        httpProxyEnabled = getBoolean(props,
            "powerupdate.user.http.proxy.enabled",
            httpProxyEnabled);

        httpProxyHost = getString(props,
            "powerupdate.user.http.proxy.host",
            httpProxyHost);

        httpProxyPort = getString(props,
            "powerupdate.user.http.proxy.port",
            httpProxyPort);

        // Loads the connection timeout
        connectionTimeout = getLong(props,
            "powerupdate.user.connection.timeout",
            connectionTimeout);

        // Loads the client unique code
        clientUniqueCode = getString(props,
            "powerupdate.user.client.code",
            clientUniqueCode);

        // Only when a product code is set
        if (productCode != null) {
            // Loads the initial time
            initialTime = getLong(props,
                "powerupdate.user." + productCode + ".initial.time",
                initialTime);
        }
    }

    /**
     * Writes the keys that load reads. The initial time is written only when a product code is
     * set, under the product-specific key.
     */
    public void save(Properties props) {
        // Saves HTTP proxy settings
        put(props,
            "powerupdate.user.http.proxy.enabled",
            httpProxyEnabled);

        put(props,
            "powerupdate.user.http.proxy.host",
            httpProxyHost);

        put(props,
            "powerupdate.user.http.proxy.port",
            httpProxyPort);

        // Saves the connection timeout
        put(props,
            "powerupdate.user.connection.timeout",
            connectionTimeout);

        // Saves the client unique code
        put(props,
            "powerupdate.user.client.code",
            clientUniqueCode);

        // Only when a product code is set
        if (productCode != null) {
            // Saves the initial time
            put(props,
                "powerupdate.user." + productCode + ".initial.time",
                initialTime);
        }
    }
}
