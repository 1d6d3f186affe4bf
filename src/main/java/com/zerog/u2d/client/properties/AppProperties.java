package com.zerog.u2d.client.properties;

import com.zerog.actions.UIMode;

import java.io.File;
import java.util.Properties;

import unnamed.InvalidPropertyException;
import unnamed.MissingPropertyException;
import unnamed.UnknownNameException;

/**
 * Properties that represents a specific application.
 *
 */
public class AppProperties extends ClientProperties {

    /**
     * Constants for the property names.
     */
    private static final String PROPERTY_PREFIX = "powerupdate.app.";

    /**
     * The application product information.
     */
    private String productName;
    private String companyName;
    private UIMode uiMode;

    /**
     * Information regarding the installed version.
     */
    private Float installedVersion;
    private Long installedVersionID;

    /**
     * The user default properties.
     */
    private UserProperties defaultUserProperties;

    /**
     * The product code and the application that may launch on exit.
     */
    private String productCode;
    private File launchOnExitFile;
    private String launchOnExitCode;
    private String dontLaunchOnExitCode;

    /**
     * Passes 2 as the version to the base class, where UserProperties and UpdateProperties pass 1.
     */
    public AppProperties() {
        super(new Float(2));
        // These defaults are built without a product code, so the per-product initial time is
        // neither loaded nor saved through them.
        defaultUserProperties = new UserProperties();
    }

    /**
     * Returns the product name.
     *
     * @return the product name.
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Returns the company name.
     *
     * @return the <code>companyName</code>.
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the UI Mode.
     *
     * @return the <code>uiMode</code>.
     */
    public UIMode getUIMode() {
        return uiMode;
    }

    /**
     * Gets the value of the installed version.
     *
     * @return the installedVersion.
     */
    public Float getInstalledVersion() {
        return installedVersion;
    }

    /**
     * Gets the value of the installed version ID. If this is not set, returns
     * <code>null</code>;
     *
     * @return the installedVersionID.
     */
    public Long getInstalledVersionID() {
        return installedVersionID;
    }

    /**
     * Returns the user default properties.
     */
    public UserProperties getDefaultUserProperties() {
        return defaultUserProperties;
    }

    /**
     * Returns the value of <code>productCode</code>.
     *
     * @return the productCode.
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Returns the value of <code>launchOnExitFile</code>.
     *
     * @return Returns the launchOnExitFile.
     */
    public File getLaunchOnExitFile() {
        return launchOnExitFile;
    }

    /**
     * Returns the value of <code>launchOnExitCode</code>.
     *
     * @return Returns the launchOnExitCode.
     */
    public String getLaunchOnExitCode() {
        return launchOnExitCode;
    }

    /**
     * Returns the value of <code>dontLaunchOnExitCode</code>.
     *
     * @return Returns the dontLaunchOnExitCode.
     */
    public String getDontLaunchOnExitCode() {
        return dontLaunchOnExitCode;
    }

    /**
     * Sets the product name.
     * 
     * @param productName the productName to set.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Sets the company name.
     *
     * @param companyName the <code>companyName</code> to set
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Sets the UI Mode.
     *
     * @param uiMode the <code>uiMode</code> to set
     */
    public void setUIMode(UIMode uiMode) {
        this.uiMode = uiMode;
    }

    /**
     * Sets the value of the installed version.
     *
     * @param installedVersion The installedVersion to set.
     */
    public void setInstalledVersion(Float installedVersion) {
        this.installedVersion = installedVersion;
    }

    /**
     * Sets the value of the installed version ID.
     *
     * @param installedVersionID The installedVersionID to set.
     */
    public void setInstalledVersionID(Long installedVersionID) {
        this.installedVersionID = installedVersionID;
    }

    /**
     * Sets the value of the user default properties.
     */
    public void setDefaultUserProperties(UserProperties defaultUserProperties) {
        this.defaultUserProperties = defaultUserProperties;
    }

    /**
     * Sets the value of <code>productCode</code>.
     *
     * @param productCode the productCode to set.
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Sets the value of <code>launchOnExitFile</code>.
     *
     * @param launchOnExitFile The launchOnExitFile to set.
     */
    public void setLaunchOnExitFile(File launchOnExitFile) {
        this.launchOnExitFile = launchOnExitFile;
    }

    /**
     * Sets the value of <code>launchOnExitCode</code>.
     *
     * @param launchOnExitCode The launchOnExitCode to set.
     */
    public void setLaunchOnExitCode(String launchOnExitCode) {
        this.launchOnExitCode = launchOnExitCode;
    }

    /**
     * Sets the value of <code>dontLaunchOnExitCode</code>.
     *
     * @param dontLaunchOnExitCode The dontLaunchOnExitCode to set.
     */
    public void setDontLaunchOnExitCode(String dontLaunchOnExitCode) {
        this.dontLaunchOnExitCode = dontLaunchOnExitCode;
    }

    /**
     * Fields are read in order. A missing required key or a bad UI mode throws partway through,
     * which leaves earlier fields updated and later ones as they were.
     */
    public void load(Properties props) throws MissingPropertyException, InvalidPropertyException {

        // Loads product code
        productCode = getRequiredString(props, PROPERTY_PREFIX + "product.code");

        // Loads product name
        productName = getRequiredString(props, PROPERTY_PREFIX + "product.name");

        // Loads company name
        companyName = getString(props, PROPERTY_PREFIX + "company.name", "");

        // Loads installed version
        installedVersion = getRequiredFloat(props, PROPERTY_PREFIX + "installed.version");

        // Loads the installed version ID
        try {
            // The version ID is optional. Only a missing key is tolerated here, and it clears any
            // previous value to null.
            installedVersionID = getRequiredLong(props, PROPERTY_PREFIX + "installed.versionid");
        } catch (MissingPropertyException e) {
            installedVersionID = null;
        }

        // Loads the UI mode
        String uiModeStr = null;

        // The UI mode is required. A missing key is not caught here and propagates to the caller.
        try {
            // uiModeStr is declared before the try so that the catch can report the raw text that
            // failed.
            uiModeStr = getRequiredString(props, PROPERTY_PREFIX + "ui.mode");
            uiMode = UIMode.valueOf(uiModeStr);
        } catch (UnknownNameException e) {
            // An unknown mode name is reported as an invalid value for this key, together with the
            // text that was read.
            throw new InvalidPropertyException(PROPERTY_PREFIX + "ui.mode", uiModeStr);
        }

        // Loads the launch on exit file
        // This is optional
        String launchOnExitFileStr = getString(props, PROPERTY_PREFIX + "launch.on.exit.file", "");

        // An empty value means no file. In that case launchOnExitFile is left unchanged rather
        // than reset to null.
        if (launchOnExitFileStr != null &&!launchOnExitFileStr.equals("")) {
            launchOnExitFile = new File(launchOnExitFileStr);
        }

        // Loads the launch on exit code:
        launchOnExitCode = getString(props, PROPERTY_PREFIX + "launch.on.exit.code", "");
        // Both exit codes default to an empty string when absent.
        dontLaunchOnExitCode = getString(props, PROPERTY_PREFIX + "dont.launch.on.exit.code", "");

        // Loads the default user properties
        defaultUserProperties.load(props);
    }

    /**
     * Writes the same keys that load reads, so a saved set can be loaded back.
     */
    public void save(Properties props) {

        // Saves product code
        put(props, PROPERTY_PREFIX + "product.code", productCode);

        // Saves product name
        put(props, PROPERTY_PREFIX + "product.name", productName);

        // Saves company name
        put(props, PROPERTY_PREFIX + "company.name", companyName);

        // Saves installed version
        put(props, PROPERTY_PREFIX + "installed.version", installedVersion);

        // Saves installed version ID
        if (installedVersionID != null) {
        	// Written only when set, so a null ID stays absent and load turns it back into null.
        	put(props, PROPERTY_PREFIX + "installed.versionid", installedVersionID);
        }

        // Saves UI mode
        if (uiMode != null) {
            // Skipped when unset. load treats ui.mode as required, so a set saved without it fails
            // to load.
            put(props, PROPERTY_PREFIX + "ui.mode", uiMode.toString());
        }

        // Saves the file property
        if (launchOnExitFile != null) {
            // Skipped when unset. load treats the missing key like an empty one and sets no file.
            put(props, PROPERTY_PREFIX + "launch.on.exit.file", launchOnExitFile.toString());
        }

        // Saves the launch on exit code
        put(props, PROPERTY_PREFIX + "launch.on.exit.code", launchOnExitCode);
        put(props, PROPERTY_PREFIX + "dont.launch.on.exit.code", dontLaunchOnExitCode);

        // Saves the default user properties
        defaultUserProperties.save(props);
    }

}
