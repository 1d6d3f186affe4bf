package com.zerog.u2d.client;

import com.zerog.u2d.client.properties.AppProperties;
import com.zerog.u2d.client.properties.UpdateProperties;
import com.zerog.u2d.client.properties.UpdatePropertiesFactory;
import com.zerog.u2d.client.properties.UserProperties;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.net.URL;

/**
 * A PowerUpdate server and a publisher's server in one test class, served
 * from the test classes; it records the decision's additional parameter.
 */
public class TestServer implements UpdatePropertiesFactory, UpdateDecision {

    /**
     * Static, because the instance the client creates by class name cannot be handed values.
     */
    static String decisionClassName;
    /**
     * Set by isUpdateRequired so that tests can read it.
     */
    static String parameter;

    /**
     * Points the client at the stubs built into target/stubs.
     */
    public static void useStubs() throws Exception {
        System.clearProperty(DownloadFactoryTest.NAME);
        System.setProperty(DownloadFactoryTest.URL, new File("target/stubs/").toURI().toString());
    }

    /**
     * Points the client at this class, whose decision is the named class.
     */
    public static void useTestServer(String decision) {
        decisionClassName = decision;
        System.setProperty(DownloadFactoryTest.NAME, TestServer.class.getName());
        System.setProperty(DownloadFactoryTest.URL, codeBase().toString());
    }

    static URL codeBase() {
        // The directory or jar the test classes come from. It serves as both the factory and the
        // decision URL.
        return TestServer.class.getProtectionDomain().getCodeSource().getLocation();
    }

    public static int closedPort() throws Exception {
        // Port 0 takes a free port. Closing it leaves the port with no listener, though another
        // process could take it.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        return socket.getLocalPort();
    }

    /**
     * Writes an app properties file of the product DEMO and sets user.home
     * to the folder.
     */
    public static String appFile(File folder, String mode, String version) throws Exception {
        // Points user.home at the folder so the user properties file lands there.
        System.setProperty("user.home", folder.getPath());
        File file = new File(folder, "app.properties");
        FileWriter out = new FileWriter(file);
        out.write("powerupdate.app.product.code=DEMO\npowerupdate.app.product.name=Demo\n"
            + "powerupdate.app.company.name=Example Software\npowerupdate.app.ui.mode=" + mode
            + "\npowerupdate.app.installed.version=" + version + "\n");
        out.close();
        return file.getPath();
    }

    /**
     * The location is ignored, so every product gets the same properties.
     */
    public UpdateProperties createUpdateProperties(String location) {
        UpdateProperties update = new UpdateProperties();
        // Uses the name given to useTestServer; an unknown name leaves the decision class
        // unloadable.
        update.setDecisionClassName(decisionClassName);
        update.setDecisionClassURL(codeBase());
        update.setSupportWebPage("www.example.com/help");
        update.setSupportEmail("help@example.com");
        update.setSupportPhone("555-0199");
        return update;
    }

    public boolean isUpdateRequired(AppProperties app, UserProperties user,
        UpdateProperties update, String additionalParameter) {
        parameter = additionalParameter;
        // Always true, so every check finds an update.
        return true;
    }
}
