/*
 * Runs PowerUpdate end to end against the stub server, whose DEMO update is version 2.0 with ID
 * 200. Each test writes a fresh app file into a temporary folder, which appFile also makes
 * user.home, so the user properties file lands there as well. main is run in a separate JVM so
 * that its printed line and exit code can be checked.
 */
package com.zerog.u2d.client;

import static org.junit.Assert.*;

import com.zerog.u2d.client.api.UpdateServiceException;
import com.zerog.u2d.client.properties.AppProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ConnectException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PowerUpdateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void pointAtTheStubs() throws Exception {
        TestServer.useStubs();
    }

    @Test
    public void checkIsTrueOnlyForANewerUpdate() throws Exception {
        // Installed 1.0 is older than the stub's 2.0 and 3.0 is newer, so only the first reports
        // an update.
        assertTrue(new PowerUpdate(TestServer.appFile(folder.getRoot(), "SILENT", "1.0")).checkForUpdate());
        assertFalse(new PowerUpdate(TestServer.appFile(folder.getRoot(), "SILENT", "3.0")).checkForUpdate());

        // a product the server has no update properties for
        String app = TestServer.appFile(folder.getRoot(), "SILENT", "1.0");
        AppProperties props = new AppProperties();
        props.loadProperties(app);
        // Rewriting the code to OTHER checks that a product with no update on the server gives
        // false instead of failing.
        props.setProductCode("OTHER");
        props.saveProperties(app);
        assertFalse(new PowerUpdate(app).checkForUpdate());
    }

    @Test
    public void executeRunsTheActionAndRecordsTheVersion() throws Exception {
        File copied = new File("target/demo-install/ReleaseNotes.txt");
        copied.delete();
        String app = TestServer.appFile(folder.getRoot(), "CONSOLE", "1.0");
        // CONSOLE mode runs the action; the stub action copies ReleaseNotes.txt into
        // target/demo-install, and the file is deleted first so the test sees a new copy.
        new PowerUpdate(app).executeUpdate();
        assertTrue(copied.exists());

        AppProperties props = new AppProperties();
        props.loadProperties(app);
        assertEquals(new Float(2), props.getInstalledVersion());
        assertEquals(new Long(200), props.getInstalledVersionID());
        // With 2.0 and ID 200 now recorded in the app file, a second check finds nothing newer,
        // and the user file exists in user.home.
        assertFalse(new PowerUpdate(app).checkForUpdate());
        assertTrue(new File(folder.getRoot(), ".powerupdate.properties").exists());
    }

    @Test
    public void unreachableServerFailsInSilentMode() throws Exception {
        PowerUpdate service = new PowerUpdate(TestServer.appFile(folder.getRoot(), "SILENT", "1.0"));
        // The URL is set after construction, so the service must read it at check time; the
        // refused connection comes back as the cause of UpdateServiceException.
        System.setProperty(DownloadFactoryTest.URL, "http://localhost:" + TestServer.closedPort() + "/");
        try {
            service.checkForUpdate();
            fail("unreachable");
        } catch (UpdateServiceException expected) {
            assertTrue(expected.getCause() instanceof ConnectException);
        }
    }

    @Test
    public void additionalParameterReachesTheDecision() throws Exception {
        // TestServer serves as both factory and decision, and its isUpdateRequired records the
        // parameter it receives.
        TestServer.useTestServer(TestServer.class.getName());
        PowerUpdate service = new PowerUpdate(TestServer.appFile(folder.getRoot(), "SILENT", "1.0"));
        service.setAdditionalParameter("beta");
        assertTrue(service.checkForUpdate());
        assertEquals("beta", TestServer.parameter);
    }

    @Test
    public void mainUpdatesOnceThenReportsNone() throws Exception {
        String app = TestServer.appFile(folder.getRoot(), "CONSOLE", "1.0");
        // The first run updates 1.0 to 2.0 and the second finds 2.0 current; both exit with status
        // 0.
        assertEquals("Demo was updated to 2.0. 0", start(app));
        assertEquals("No update for Demo 2.0. 0", start(app));
    }

    private String start(String app) throws Exception {
        // System properties set here do not carry over to another process, so the child JVM gets
        // the temporary folder as user.home and the current factory URL explicitly. Only the first
        // stdout line is read before waiting for the exit code.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Duser.home=" + folder.getRoot(),
            "-D" + DownloadFactoryTest.URL + "=" + System.getProperty(DownloadFactoryTest.URL),
            "-cp", "target/classes", PowerUpdate.class.getName(), app).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        return line + " " + process.waitFor();
    }
}
