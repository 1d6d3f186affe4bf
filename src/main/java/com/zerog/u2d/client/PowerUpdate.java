/*
 * Checks for and runs an update of one installed application. The constructor loads the
 * application properties file and the user properties file, and saves the user file the first time
 * it records a start time. checkForUpdate downloads a factory and stores the update properties it
 * builds in the shared config. It then downloads a decision that judges those properties.
 * executeUpdate repeats that check, then downloads an action, runs it and writes the new version
 * into the application file. Each download first copies the user's proxy and timeout settings into
 * JVM system properties, and in GUI mode a connection failure opens a page that can retry the
 * download.
 */
package com.zerog.u2d.client;

import com.zerog.actions.Action;
import com.zerog.actions.UIMode;
import com.zerog.common.properties.CustomPropertyException;
import com.zerog.u2d.client.api.UpdateService;
import com.zerog.u2d.client.api.UpdateServiceException;
import com.zerog.u2d.client.properties.AppProperties;
import com.zerog.u2d.client.properties.NoUpdatePropsException;
import com.zerog.u2d.client.properties.UpdateProperties;
import com.zerog.u2d.client.properties.UpdatePropertiesFactory;
import com.zerog.u2d.client.properties.UserProperties;
import com.zerog.u2d.client.ui.wizard.awt.WizAWTDisplay;
import com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBean;
import com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.CannotConnectDevState;
import unnamed.CannotConnectZGState;
import unnamed.ContactInfo;
import unnamed.ProxySettings;
import unnamed.UpdateConfig;

/**
 * The update service of an installed application, created from the
 * application's properties file.
 *
 */
public class PowerUpdate implements UpdateService {

    /**
     * What is downloaded.
     */
    private static final int FACTORY = 0;
    /**
     * Together with FACTORY these codes tell download and showCannotConnect what is fetched; any
     * code other than FACTORY and DECISION fetches the action, and any code other than FACTORY
     * gets the contact page on failure.
     */
    private static final int DECISION = 1;
    private static final int ACTION = 2;

    /**
     * executeUpdate writes the newly installed version back to this path.
     */
    private String appFile;
    private AppProperties appProperties = new AppProperties();
    private String userFile;
    private UserProperties userProperties;
    /**
     * Holds the update properties set by checkForUpdate; the download factory is given this same
     * object.
     */
    private UpdateConfig config = new UpdateConfig();
    private DownloadFactory downloadFactory = new DownloadFactory(config);
    /**
     * Handed unchanged to the decision; null unless set.
     */
    private String additionalParameter;

    /**
     * Loads the application's properties file and the user's properties:
     * <code>.powerupdate.properties</code> in the user's home, started from
     * the application's default user properties when it is absent.
     */
    public PowerUpdate(String appFile) throws IOException, CustomPropertyException {
        this.appFile = appFile;
        // Must be loaded first, because the user properties are constructed from the product code
        // read here.
        appProperties.loadProperties(appFile);
        userProperties = new UserProperties(appProperties.getProductCode());
        userFile = new File(System.getProperty("user.home"), ".powerupdate.properties").getPath();

        // An existing user file is used as is; otherwise only the proxy, timeout and client code
        // defaults are copied, and nothing is written unless the start time below is missing.
        if (new File(userFile).exists()) {
            userProperties.loadProperties(userFile);
        } else {
            UserProperties defaults = appProperties.getDefaultUserProperties();
            userProperties.setHttpProxyEnabled(defaults.getHttpProxyEnabled());
            userProperties.setHttpProxyHost(defaults.getHttpProxyHost());
            userProperties.setHttpProxyPort(defaults.getHttpProxyPort());
            userProperties.setConnectionTimeout(defaults.getConnectionTimeout());
            userProperties.setClientUniqueCode(defaults.getClientUniqueCode());
        }

        // The start time is set only when absent, so it is recorded once, and this save is the
        // constructor's only write to the user file.
        if (userProperties.getInitialTime() == null) {
            userProperties.setInitialTime(new Long(System.currentTimeMillis()));
            userProperties.saveProperties(userFile);
        }
    }

    /**
     * Changes are kept in memory only and take effect at the next download, when
     * useConnectionSettings copies them to system properties.
     */
    public void setHttpProxy(boolean enabled, String host, String port) {
        userProperties.setHttpProxyEnabled(new Boolean(enabled));
        userProperties.setHttpProxyHost(host);
        userProperties.setHttpProxyPort(port);
    }

    public void setConnectionTimeout(long connectionTimeoutInMillis) {
        userProperties.setConnectionTimeout(new Long(connectionTimeoutInMillis));
    }

    public void setAdditionalParameter(String param) {
        additionalParameter = param;
    }

    /**
     * The order matters: the decision is fetched only after the factory's update properties are
     * stored in config, and they are then passed to it.
     */
    public boolean checkForUpdate() throws UpdateServiceException {
        try {
            UpdatePropertiesFactory factory = (UpdatePropertiesFactory)download(FACTORY);
            config.updateProperties = factory.createUpdateProperties(appProperties.getProductCode());
            UpdateDecision decision = (UpdateDecision)download(DECISION);

            return decision.isUpdateRequired(appProperties, userProperties, config.updateProperties,
                additionalParameter);
        } catch (NoUpdatePropsException e) {
            // No update properties for this product counts as no update rather than a failure.
            return false;
        } catch (RuntimeException e) {
            // Runtime failures of the factory or decision are wrapped; an UpdateServiceException
            // from download passes through unchanged.
            throw new UpdateServiceException(e);
        }
    }

    public void executeUpdate() throws UpdateServiceException {
        // The check runs again on each call, so config.updateProperties holds freshly fetched
        // values before the action reads them.
        if (!checkForUpdate()) {
            return;
        }

        UpdateProperties update = config.updateProperties;

        try {
            Action action = (Action)download(ACTION);
            action.execute(update.getCustomActionProperties(), update.getInstallPath(),
                appProperties.getUIMode());

            // The version is recorded and saved only after the action returns normally; if it
            // throws, the application file is left as it was.
            appProperties.setInstalledVersion(update.getCurrentVersion());
            appProperties.setInstalledVersionID(update.getCurrentVersionID());
            appProperties.saveProperties(appFile);
        } catch (UpdateServiceException e) {
            // Kept apart so a download failure or cancel is not wrapped a second time.
            throw e;
        } catch (Exception e) {
            throw new UpdateServiceException(e);
        }
    }

    /**
     * Downloads the factory from the PowerUpdate server, or the decision or
     * the action from the publisher's server. In GUI mode a failure shows the
     * matching Cannot Connect page, and Next tries again.
     */
    private Object download(int what) throws UpdateServiceException {
        // Loops until a download succeeds or fails for good; settings are applied again on each
        // pass because the retry page may have changed the proxy.
        while (true) {
            useConnectionSettings();

            try {
                if (what == FACTORY) {
                    return downloadFactory.getUpdatePropertiesFactory();
                } else if (what == DECISION) {
                    return downloadFactory.getDecision();
                } else {
                    return downloadFactory.getAction();
                }
            } catch (IOException e) {
                // Outside GUI mode there is no page to ask, so the first I/O failure ends the
                // download.
                if (appProperties.getUIMode() != UIMode.GUI) {
                    throw new UpdateServiceException(e);
                }

                // A FileNotFoundException becomes reason 1, the server answered without the file,
                // and any other IOException reason 0; false from the page means the user
                // cancelled.
                if (!showCannotConnect(what, e instanceof FileNotFoundException ? 1 : 0)) {
                    throw new UpdateServiceException("The update was cancelled.");
                }
            }
        }
    }

    /**
     * Shows the Cannot Connect page of the server; on the PowerUpdate
     * server's page, the proxy settings edited there are saved.
     *
     * @return <code>true</code> if the user asks to try again.
     */
    private boolean showCannotConnect(int what, int reason) throws UpdateServiceException {
        try {
            WizAWTDisplay wizard = new WizAWTDisplay(appProperties.getProductName());

            // Only a failure of the factory download shows the proxy page; decision and action
            // failures show the contact page, which reads support details from the update
            // properties the factory step stored.
            if (what == FACTORY) {
                CannotConnectZGState state = new CannotConnectZGState();
                state.reason = reason;
                state.proxySettings = new ProxySettings();
                state.proxySettings.enabled = userProperties.getHttpProxyEnabled().booleanValue();
                state.proxySettings.host = userProperties.getHttpProxyHost();
                state.proxySettings.port = userProperties.getHttpProxyPort();
                CannotConnectZGBean bean = new CannotConnectZGBean();

                // On cancel the edited proxy settings are dropped; on retry they replace the
                // user's settings and are saved before the next attempt.
                if (!wizard.showPage(bean, state)) {
                    return false;
                }

                userProperties.updateProxySettings(bean.proxySettings);
                userProperties.saveProperties(userFile);
                return true;
            }

            CannotConnectDevState state = new CannotConnectDevState();
            state.reason = reason;
            state.contactInfo = new ContactInfo();
            state.contactInfo.companyName = appProperties.getCompanyName();
            state.contactInfo.supportWebPage = config.updateProperties.getSupportWebPage();
            state.contactInfo.supportEmail = config.updateProperties.getSupportEmail();
            state.contactInfo.supportPhone = config.updateProperties.getSupportPhone();

            return wizard.showPage(new CannotConnectDevBean(), state);
        } catch (Exception e) {
            // A failure while building or showing the page ends the download instead of retrying.
            throw new UpdateServiceException(e);
        }
    }

    /**
     * Hands the proxy and timeout settings to the JVM for the next connection.
     */
    private void useConnectionSettings() {
        // When the proxy is disabled the keys are removed, since system properties last for the
        // whole JVM and earlier values would otherwise stay in use.
        if (userProperties.getHttpProxyEnabled().booleanValue()) {
            System.setProperty("http.proxyHost", userProperties.getHttpProxyHost());
            System.setProperty("http.proxyPort", userProperties.getHttpProxyPort());
        } else {
            System.getProperties().remove("http.proxyHost");
            System.getProperties().remove("http.proxyPort");
        }

        // The same millisecond value limits both connecting and reading, e.g. a setting of 30000
        // gives each a 30 second limit.
        String timeout = userProperties.getConnectionTimeout().toString();
        System.setProperty("sun.net.client.defaultConnectTimeout", timeout);
        System.setProperty("sun.net.client.defaultReadTimeout", timeout);
    }

    /**
     * Runs the update of the application whose properties file is args[0];
     * args[1], when given, is the additional parameter of the decision.
     */
    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("Usage: PowerUpdate <app properties file> [additional parameter]");
            System.exit(1);
        }

        try {
            PowerUpdate service = new PowerUpdate(args[0]);

            if (args.length > 1) {
                service.setAdditionalParameter(args[1]);
            }

            AppProperties app = service.appProperties;
            // The version and ID before the update are joined into one string, e.g. "2.0 17"; if
            // it reads the same afterwards, no update was installed and the no-update message is
            // printed.
            String installed = app.getInstalledVersion() + " " + app.getInstalledVersionID();
            service.executeUpdate();

            if (installed.equals(app.getInstalledVersion() + " " + app.getInstalledVersionID())) {
                System.out.println("No update for " + app.getProductName() + " "
                    + app.getInstalledVersion() + ".");
            } else {
                System.out.println(app.getProductName() + " was updated to "
                    + app.getInstalledVersion() + ".");
            }

            // Exit code 0 follows a finished check or update; usage errors and every failure exit
            // with 1.
            System.exit(0);
        } catch (Exception e) {
            System.err.println("The update failed: " + e);
            System.exit(1);
        }
    }
}
