/*
 * Checks the properties classes by round trips: load text, save it, load the saved text back and
 * compare. raw exposes exactly what saveProperties writes, which shows that user values are stored
 * encoded while app-file values stay plain. Other cases check that a missing required key raises
 * MissingPropertyException and a bad value raises InvalidPropertyException.
 */
package com.zerog.u2d.client.properties;

import static org.junit.Assert.*;

import com.zerog.actions.UIMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.InvalidPropertyException;
import unnamed.MissingPropertyException;
import unnamed.ProxySettings;

public class PropertiesTest {

    static final String APP = "powerupdate.app.product.code=DEMO\n"
        + "powerupdate.app.product.name=Demo\n"
        + "powerupdate.app.installed.version=1.5\n"
        + "powerupdate.app.ui.mode=SILENT\n"
        + "powerupdate.user.http.proxy.host=proxy.example.com\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Saves through the class under test, then reloads the bytes into a plain Properties set, so
     * assertions see the stored text and not the decoded values.
     */
    static Properties raw(ClientProperties props) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        props.saveProperties(out);
        Properties result = new Properties();
        result.load(new ByteArrayInputStream(out.toByteArray()));
        return result;
    }

    static AppProperties app(String text) throws Exception {
        AppProperties app = new AppProperties();
        // ISO-8859-1 is the encoding Properties.load(InputStream) reads, so these bytes match what
        // a file would hold.
        app.loadProperties(new ByteArrayInputStream(text.getBytes("ISO-8859-1")));
        return app;
    }

    @Test
    public void appFileLoadsAndSavesBack() throws Exception {
        AppProperties app = app(APP);
        // The ID is absent from APP, so this checks that a value set in code is saved and read
        // back.
        app.setInstalledVersionID(new Long(7));
        String file = new File(folder.getRoot(), "app.properties").getPath();
        app.saveProperties(file);

        AppProperties back = new AppProperties();
        back.loadProperties(file);
        assertEquals("DEMO", back.getProductCode());
        // SILENT resolves to the shared UIMode constant, hence assertSame.
        assertEquals(new Float(1.5f), back.getInstalledVersion());
        assertEquals(new Long(7), back.getInstalledVersionID());
        assertSame(UIMode.SILENT, back.getUIMode());
        // the app file's default user properties stay plain
        assertEquals("proxy.example.com", back.getDefaultUserProperties().getHttpProxyHost());
        // The user keys in the app file hold default user properties and are saved as plain text,
        // unlike those written by UserProperties.
        assertEquals("proxy.example.com", raw(back).getProperty("powerupdate.user.http.proxy.host"));
    }

    @Test
    public void appFileRejectsMissingAndInvalidValues() throws Exception {
        try {
            app(APP.replace("powerupdate.app.product.name=Demo\n", ""));
            fail("missing product name");
        } catch (MissingPropertyException expected) {
        }

        try {
            // LOUD is a name that maps to no UIMode, and the exception message must quote it.
            app(APP.replace("SILENT", "LOUD"));
            fail("unknown UI mode");
        } catch (InvalidPropertyException expected) {
            assertTrue(expected.getMessage().contains("LOUD"));
        }

        try {
            // Only the version value contains 1.5, so this makes just that value unparsable as a
            // float.
            app(APP.replace("1.5", "one"));
            fail("bad version");
        } catch (InvalidPropertyException expected) {
        }
    }

    @Test
    public void userValuesAreObfuscatedWithTheUsersKey() throws Exception {
        UserProperties user = new UserProperties("DEMO");
        ProxySettings proxy = new ProxySettings();
        proxy.enabled = true;
        proxy.host = "proxy.example.com";
        proxy.port = "3128";
        user.updateProxySettings(proxy);
        user.setInitialTime(new Long(42));

        Properties saved = raw(user);
        // The encoded text differs from the plain value, for both a shared proxy key and a
        // product-scoped key containing DEMO.
        assertNotEquals("proxy.example.com", saved.getProperty("powerupdate.user.http.proxy.host"));
        assertNotEquals("42", saved.getProperty("powerupdate.user.DEMO.initial.time"));

        UserProperties back = new UserProperties("DEMO");
        // A fresh UserProperties for the same product decodes every value back to what was set.
        back.load(saved);
        assertEquals(Boolean.TRUE, back.getHttpProxyEnabled());
        assertEquals("proxy.example.com", back.getHttpProxyHost());
        assertEquals("3128", back.getHttpProxyPort());
        assertEquals(new Long(42), back.getInitialTime());
    }

    @Test
    public void updatePropertiesKeepCustomPropertiesUnderTheirPrefixes() throws Exception {
        Properties props = new Properties();
        props.load(new StringReader("powerupdate.update.current.version=2.0\n"
            + "powerupdate.update.current.version.id=200\n"
            + "powerupdate.update.decision.class.name=d.Decision\n"
            + "powerupdate.update.decision.class.url=http://publisher.example.com/d/\n"
            + "powerupdate.update.action.class.name=a.Action\n"
            + "powerupdate.update.action.class.url=http://publisher.example.com/a/\n"
            + "powerupdate.update.custom.decision.properties.channel=beta\n"
            + "powerupdate.update.custom.action.properties.file.1=notes.txt\n"));
        UpdateProperties update = new UpdateProperties();
        // Keys under the custom decision and custom action prefixes are kept apart and looked up
        // below by their names without the prefix.
        update.load(props);

        UpdateProperties back = new UpdateProperties();
        back.load(raw(update));
        assertEquals(new Long(200), back.getCurrentVersionID());
        assertEquals("http://publisher.example.com/a/", back.getActionClassURL().toString());
        assertEquals("beta", back.getCustomDecisionProperties().getProperty("channel"));
        assertEquals("notes.txt", back.getCustomActionProperties().getProperty("file.1"));
        // Only file.1 sits under the action prefix, so a count of one shows that no other key was
        // pulled in.
        assertEquals(1, back.getCustomActionProperties().size());

        // A malformed action URL makes load throw InvalidPropertyException, not
        // MalformedURLException.
        props.setProperty("powerupdate.update.action.class.url", "no url");
        try {
            new UpdateProperties().load(props);
            fail("malformed URL");
        } catch (InvalidPropertyException expected) {
        }
    }
}
