package com.zerog.u2d.client.properties;

import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import unnamed.InvalidPropertyException;
import unnamed.MissingPropertyException;

/**
 * Describes the properties that are related to an update.<BR>
 *
 */
public class UpdateProperties extends ClientProperties {

    /**
     * Constants for the property names.
     */
    private static final String PROPERTY_NAME_PREFIX =
        "powerupdate.update.";

    /**
     * Support page, information, etc.
     */
    private String supportWebPage;
    private String supportPhone;
    private String supportEmail;

    /**
     * Update description.
     */
    private String versionDescription;

    /**
     * Version after the update is applied.
     */
    private Float currentVersion;
    private Long currentVersionID;

    /**
     * Update Decision class related information.
     */
    private String decisionClassName;
    private URL decisionClassURL;
    /**
     * load merges into this object instead of replacing it, so it must be non-null when load runs.
     * save skips it when it is null.
     */
    private Properties customDecisionProperties = new Properties();

    /**
     * Action class related information.
     */
    private String actionClassName;
    private URL actionClassURL;
    private Properties customActionProperties = new Properties();

    /**
     * The path where the product will be installed into.
     */
    private String installPath;

    /**
     * The cutoff time.
     */
    private Long cutoffTime;

    /**
     * Constructs a <code>UpdateProperties</code>.
     */
    public UpdateProperties() {
        // Passes 1 as the version to the base class.
        super(new Float(1));
    }

    /**
     * Returns the support web page.
     *
     * @return the supportWebPage.
     */
    public String getSupportWebPage() {
        return supportWebPage;
    }

    /**
     * Returns the support phone.
     *
     * @return the supportPhone.
     */
    public String getSupportPhone() {
        return supportPhone;
    }

    /**
     * Returns the support  email.
     *
     * @return the supportEmail.
     */
    public String getSupportEmail() {
        return supportEmail;
    }

    /**
     * Returns the version description.
     *
     * @return the description.
     */
    public String getVersionDescription() {
        return versionDescription;
    }

    /**
     * Returns the current version.
     *
     * @return the currentVersion.
     */
    public Float getCurrentVersion() {
        return currentVersion;
    }

    /**
     * Returns the current version ID.
     *
     * @return the currentVersionID.
     */
    public Long getCurrentVersionID() {
        return currentVersionID;
    }

    /**
     * Returns the decision class name.
     *
     * @return the name of the decision class.
     */
    public String getDecisionClassName() {
        return decisionClassName;
    }

    /**
     * Returns the URL of the decision class.
     *
     * @return the URL of the decision class.
     */
    public URL getDecisionClassURL() {
        return decisionClassURL;
    }

    /**
     * Returns the custom properties of Decision class.
     *
     * @return the <code>customDecisionProperties</code>
     */
    public Properties getCustomDecisionProperties() {
        return customDecisionProperties;
    }

    /**
     * Returns the action class name.
     *
     * @return the name of the action class.
     */
    public String getActionClassName() {
        return actionClassName;
    }

    /**
     * Returns the URL of the action class.
     *
     * @return the URL of the action class.
     */
    public URL getActionClassURL() {
        return actionClassURL;
    }

    /**
     * Returns the custom properties of Action class.
     *
     * @return the <code>customActionProperties</code>
     */
    public Properties getCustomActionProperties() {
        return customActionProperties;
    }

    /**
     * Returns the installation path.
     *
     * @return the <code>installPath</code>.
     */
    public String getInstallPath() {
        return installPath;
    }

    /**
     * Returns the cutoff time.
     *
     * @return value of <code>cutoffTime</code>.
     */
    public Long getCutoffTime() {
        return cutoffTime;
    }

    /**
     * Sets the current version.
     *
     * @param currentVersion the currentVersion to set.
     */
    public void setCurrentVersion(Float currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * Sets the current version ID.
     *
     * @param currentVersionID the <code>currentVersionID</code> to set.
     */
    public void setCurrentVersionID(Long currentVersionID) {
        this.currentVersionID = currentVersionID;
    }

    /**
     * Sets the description of an update.
     *
     * @param description The description to set.
     */
    public void setVersionDescription(String description) {
        this.versionDescription = description;
    }

    /**
     * Sets the support web page.
     *
     * @param supportWebPage The supportWebPage to set.
     */
    public void setSupportWebPage(String supportWebPage) {
        this.supportWebPage = supportWebPage;
    }

    /**
     * Sets the support phone number.
     *
     * @param supportPhone The supportPhone to set.
     */
    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    /**
     * Sets the support email.
     *
     * @param supportEmail The supportEmail to set.
     */
    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    /**
     * Sets the decision class name.
     *
     * @param decisionClassName The decisionClassName to set.
     */
    public void setDecisionClassName(String decisionClassName) {
        this.decisionClassName = decisionClassName;
    }

    /**
     * Sets the decision class URL.
     *
     * @param decisionClassURL The decisionClassURL to set.
     */
    public void setDecisionClassURL(URL decisionClassURL) {
        this.decisionClassURL = decisionClassURL;
    }

    /**
     * Sets the custom properties of Decision class.
     *
     * @param customDecisionProperties the <code>customDecisionProperties</code>
     *      to set
     */
    public void setCustomDecisionProperties(Properties customDecisionProperties) {
        this.customDecisionProperties = customDecisionProperties;
    }

    /**
     * Sets the action class name.
     *
     * @param actionClassName The actionClassName to set.
     */
    public void setActionClassName(String actionClassName) {
        this.actionClassName = actionClassName;
    }

    /**
     * Sets the action class URL.
     *
     * @param actionClassURL The actionClassURL to set.
     */
    public void setActionClassURL(URL actionClassURL) {
        this.actionClassURL = actionClassURL;
    }

    /**
     * Sets the custom properties of Action class.
     *
     * @param customActionProperties the <code>customActionProperties</code>
     *      to set
     */
    public void setCustomActionProperties(Properties customActionProperties) {
        this.customActionProperties = customActionProperties;
    }

    /**
     * Sets the installation path.
     *
     * @param installPath the <code>installPath</code> to set.
     */
    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    /**
     * Sets the cutoff time.
     *
     * @param cutoffTime The cutoff time.
     */
    public void setCutoffTime(Long cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    /**
     * A missing required key throws partway through. Fields read before it stay updated and the
     * rest keep their old values.
     */
    public void load(Properties props) throws MissingPropertyException, InvalidPropertyException {

        // Loads support information
        supportWebPage = getString(props, PROPERTY_NAME_PREFIX +
            "support.web.page", "");

        // Support fields default to an empty string when absent.
        supportEmail = getString(props, PROPERTY_NAME_PREFIX +
            "support.email", "");

        supportPhone = getString(props, PROPERTY_NAME_PREFIX +
            "support.phone", "");

        // Loads product information
        versionDescription = getString(props, PROPERTY_NAME_PREFIX +
            "version.description", "");

        // Both the version and its ID are required here.
        currentVersion = getRequiredFloat(props, PROPERTY_NAME_PREFIX +
            "current.version");

        currentVersionID = getRequiredLong(props, PROPERTY_NAME_PREFIX +
            "current.version.id");

        // Loads decision information
        decisionClassName = getRequiredString(props, PROPERTY_NAME_PREFIX +
            "decision.class.name");

        decisionClassURL = getRequiredURL(props, PROPERTY_NAME_PREFIX +
            "decision.class.url");

        // Keys under the prefix are merged into the existing set without clearing it, so entries
        // from an earlier load remain after a reload.
        loadCustomProperties(props, customDecisionProperties, PROPERTY_NAME_PREFIX +
            "custom.decision.properties");

        // Loads action information
        actionClassName = getRequiredString(props, PROPERTY_NAME_PREFIX +
            "action.class.name");

        actionClassURL = getRequiredURL(props, PROPERTY_NAME_PREFIX +
            "action.class.url");

        loadCustomProperties(props, customActionProperties, PROPERTY_NAME_PREFIX +
            "custom.action.properties");

        // Loads the installation path
        installPath = getString(props, PROPERTY_NAME_PREFIX +
            "install.path", ".");

        // Loads the cutoff time
        cutoffTime = getLong(props, PROPERTY_NAME_PREFIX +
            "cutoff.time", null);
    }

    /**
     * Writes the keys that load reads, with the custom properties flattened back under the same
     * prefixes.
     */
    public void save(Properties props) {

        // Saves support data
        put(props, PROPERTY_NAME_PREFIX +
            "support.web.page", supportWebPage);

        put(props, PROPERTY_NAME_PREFIX +
            "support.email", supportEmail);

        put(props, PROPERTY_NAME_PREFIX +
            "support.phone", supportPhone);

        // Saves product data
        put(props, PROPERTY_NAME_PREFIX +
            "version.description", versionDescription);

        put(props, PROPERTY_NAME_PREFIX +
            "current.version", currentVersion);

        put(props, PROPERTY_NAME_PREFIX +
            "current.version.id", currentVersionID);

        // Saves data related to decision
        put(props, PROPERTY_NAME_PREFIX +
            "decision.class.name", decisionClassName);

        put(props, PROPERTY_NAME_PREFIX +
            "decision.class.url", decisionClassURL);

        // The arguments are (target, source), the reverse of loadCustomProperties.
        saveCustomProperties(props, customDecisionProperties, PROPERTY_NAME_PREFIX +
            "custom.decision.properties");

        // Saves data related to action
        put(props, PROPERTY_NAME_PREFIX +
            "action.class.name", actionClassName);

        put(props, PROPERTY_NAME_PREFIX +
            "action.class.url", actionClassURL);

        saveCustomProperties(props, customActionProperties, PROPERTY_NAME_PREFIX +
            "custom.action.properties");

        // Saves the installation path
        put(props, PROPERTY_NAME_PREFIX +
            "install.path", installPath);

        // Saves the cutoff time
        put(props, PROPERTY_NAME_PREFIX +
            "cutoff.time", cutoffTime);
    }

    /**
     * Copies each key that starts with the prefix into dest, stripping the prefix and the
     * separator after it. For example, with prefix "powerupdate.update.custom.action.properties",
     * the key "powerupdate.update.custom.action.properties.retries" becomes "retries".
     */
    private void loadCustomProperties(Properties src, Properties dest, String prefix) {
        // Enumerates all the properties
        Enumeration keys = src.keys();

        while (keys.hasMoreElements()) {
            // Keys are cast to String, so src must hold only String keys.
            String key = (String)keys.nextElement();

            if (key.startsWith(prefix)) {
                // Creates the new key
                String newKey = key.substring(prefix.length() + 1);

                // Loads the value from the src properties
                String value = getString(src, key, "");

                // Inserts the new property
                if (value != null) {
                    // An existing entry in dest with the same short key is overwritten.
                    dest.put(newKey, value);
                }
            }
        }
    }

    /**
     * This mirrors loadCustomProperties. Each entry "retries" under prefix P is written as
     * "P.retries", and load strips it back using the +1 for the dot.
     */
    private void saveCustomProperties(Properties dest, Properties src, String prefix) {
        // Verifies if the src is null
        if (src != null) {
            // Enumerates all the keys
            Enumeration keys = src.keys();

            // Adds all the properties to the ones that will be saved
            while (keys.hasMoreElements()) {
                String key = (String)keys.nextElement();

                put(dest, prefix + "." + key, src.getProperty(key));
            }
        }
    }
}
