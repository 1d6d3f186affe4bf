/*
 * Tests how DownloadFactory finds its update properties factory: the class name comes from a
 * system property or from a resource beside the class, and the class is loaded from the URL in a
 * second property. The @Before step resets both properties to the stubs, so every test starts
 * alike. The last test checks that each kind of failure surfaces as its own IOException subclass.
 */
package com.zerog.u2d.client;

import static org.junit.Assert.*;

import com.zerog.actions.Action;
import com.zerog.u2d.client.properties.UpdatePropertiesFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;

import org.junit.Before;
import org.junit.Test;

import unnamed.UpdateConfig;

public class DownloadFactoryTest {

    static final String NAME = "pu.update.properties.factory.class.name";
    static final String URL = "pu.update.properties.factory.class.url";

    private UpdateConfig config = new UpdateConfig();

    @Before
    public void pointAtTheStubs() throws Exception {
        TestServer.useStubs();
    }

    @Test
    public void factoryFromSystemPropertiesReturnsTheProductsUpdate() throws Exception {
        // A class name in the system property overrides the resource; the stubbed product DEMO
        // reports current version 2.
        System.setProperty(NAME, "com.zerog.u2d.server.UpdatePropertiesFactoryImpl");
        UpdatePropertiesFactory factory = new DownloadFactory(config).getUpdatePropertiesFactory();
        assertEquals(new Float(2), factory.createUpdateProperties("DEMO").getCurrentVersion());
    }

    @Test
    public void decisionAndActionFromTheDescriptorsUrls() throws Exception {
        DownloadFactory downloads = new DownloadFactory(config);
        // the class name comes from the resource DownloadFactory_B.properties
        config.updateProperties = downloads.getUpdatePropertiesFactory().createUpdateProperties("DEMO");
        assertTrue(downloads.getDecision() instanceof UpdateDecision);
        Action action = downloads.getAction();
        assertEquals("publisher.CopyFilesAction", action.getClass().getName());
    }

    @Test
    public void failuresAreMappedToTheirExceptions() throws Exception {
        // An unknown class name at a reachable URL must surface as FileNotFoundException.
        System.setProperty(NAME, "no.such.Factory");
        try {
            new DownloadFactory(config).getUpdatePropertiesFactory();
            fail("missing class");
        } catch (FileNotFoundException expected) {
        }

        // A port that was bound and then closed refuses connections, so the same lookup must raise
        // ConnectException with the host as its message.
        System.setProperty(URL, "http://localhost:" + TestServer.closedPort() + "/");
        try {
            new DownloadFactory(config).getUpdatePropertiesFactory();
            fail("closed port");
        } catch (ConnectException expected) {
            assertEquals("localhost", expected.getMessage());
        }

        System.setProperty(URL, "no url");
        try {
            new DownloadFactory(config).getUpdatePropertiesFactory();
            fail("malformed URL");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("malformed"));
        }

        // With the name property cleared, the factory reads the resource beside its runtime class,
        // which the anonymous subclass DownloadFactoryTest$1 lacks.
        System.clearProperty(NAME);
        try {
            // no resource beside this subclass
            new DownloadFactory(config) { }.getUpdatePropertiesFactory();
            fail("missing resource");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("DownloadFactoryTest$1_B.properties"));
        }
    }
}
