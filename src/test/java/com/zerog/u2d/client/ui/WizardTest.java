/*
 * Drives the AWT wizard and the proxy dialog from a test thread. The service or dialog call that
 * waits on the user runs in a background FutureTask. Meanwhile the test finds the window with
 * shown, reads its labels and buttons with texts, fires events through press and editProxy, and
 * then collects the call's result or exception from the task. System properties pick the stub or
 * TestServer back end before each run.
 */
package com.zerog.u2d.client.ui;

import static org.junit.Assert.*;

import com.zerog.u2d.client.PowerUpdate;
import com.zerog.u2d.client.TestServer;
import com.zerog.u2d.client.api.UpdateServiceException;
import com.zerog.u2d.client.properties.UserProperties;
import com.zerog.u2d.client.ui.wizard.awt.WizAWTDisplay;
import com.zerog.u2d.client.ui.wizard.awt.util.ProxySettingsDialog;
import com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGCustomizer;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.ProxySettings;
import unnamed.UndoList;

public class WizardTest {

    /**
     * This is the same system property key as DownloadFactoryTest.URL: the URL the factory class
     * is loaded from.
     */
    static final String URL = "pu.update.properties.factory.class.url";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static <T> FutureTask<T> inBackground(Callable<T> call) {
        // Any exception from the callable is kept, and get rethrows it wrapped in
        // ExecutionException.
        FutureTask<T> task = new FutureTask<T>(call);
        new Thread(task).start();
        return task;
    }

    static <T extends Window> T shown(Class<T> type) throws InterruptedException {
        // Polls every 50 ms for up to 200 tries, about ten seconds, before failing.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return type.cast(window);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * The texts of the labels and buttons inside the container.
     */
    static String texts(Container container) {
        StringBuilder texts = new StringBuilder();
        for (Component c : container.getComponents()) {
            // Texts come depth first, one per line, so an assertion spanning several lines also
            // checks their order.
            texts.append(c instanceof Label ? ((Label)c).getText() + "\n" : "");
            texts.append(c instanceof Button ? ((Button)c).getLabel() + "\n" : "");
            texts.append(c instanceof Container ? texts((Container)c) : "");
        }
        return texts.toString();
    }

    static <T extends Component> T find(Container container, Class<T> type, int index) {
        for (Component c : container.getComponents()) {
            // With index 0, this returns the first match in depth-first order.
            if (type.isInstance(c) && index-- == 0) {
                return type.cast(c);
            }
            T inside = c instanceof Container ? find((Container)c, type, index) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    static void press(Container container, String label) throws Exception {
        // Tries the Buttons in order until one has the wanted label.
        for (int i = 0; ; i++) {
            final Button button = find(container, Button.class, i);
            if (button.getLabel().equals(label)) {
                // invokeLater does not wait, so the test thread is not held while the handler
                // runs, for instance when it opens a modal dialog.
                EventQueue.invokeLater(() -> button.dispatchEvent(
                    new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label)));
                return;
            }
        }
    }

    /**
     * Turns the proxy on with the host and port in the shown dialog, then OK.
     */
    static void editProxy(String host, String port) throws Exception {
        ProxySettingsDialog dialog = shown(ProxySettingsDialog.class);
        // Runs on the event thread and waits for it, so both fields are filled before OK is
        // pressed.
        EventQueue.invokeAndWait(() -> {
            Checkbox box = find(dialog, Checkbox.class, 0);
            box.setState(true);
            // setState alone fires no ItemEvent, so one is dispatched to let the dialog's listener
            // see that the box is on.
            box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
            for (int i = 0; i < 2; i++) {
                TextField field = find(dialog, TextField.class, i);
                field.setText(i == 0 ? host : port);
                // Field 0 is the host and field 1 the port; the TextEvent lets the dialog's text
                // listeners see each new value.
                field.dispatchEvent(new TextEvent(field, TextEvent.TEXT_VALUE_CHANGED));
            }
        });
        press(dialog, "OK");
    }

    @Test(timeout = 30000)
    public void zgPageEditsTheProxyAndNextTriesAgain() throws Exception {
        TestServer.useStubs();
        String stubs = System.getProperty(URL);
        // The stub URL is saved and replaced by a refused port, so the first check fails and the
        // GUI run shows the cannot-connect page.
        System.setProperty(URL, "http://localhost:" + TestServer.closedPort() + "/");
        PowerUpdate service = new PowerUpdate(TestServer.appFile(folder.getRoot(), "GUI", "1.0"));
        FutureTask<Boolean> check = inBackground(service::checkForUpdate);

        WizAWTDisplay wizard = shown(WizAWTDisplay.class);
        assertTrue(texts(wizard).contains("- You are not connected to the Internet."));
        press(wizard, "Change Proxy Settings...");
        editProxy("proxy.example.com", "3128");

        // The stubs are restored before Next, so the retry from the page reaches the server and
        // the check returns true.
        System.setProperty(URL, stubs);
        press(wizard, "Next >");
        assertTrue(check.get());
        // The edited proxy is applied as the http.proxyHost system property and saved in the user
        // file under user.home.
        assertEquals("proxy.example.com", System.getProperty("http.proxyHost"));
        UserProperties user = new UserProperties("DEMO");
        user.loadProperties(new File(folder.getRoot(), ".powerupdate.properties").getPath());
        assertEquals("3128", user.getHttpProxyPort());
    }

    @Test(timeout = 30000)
    public void devPageShowsTheContactInfoAndCancelEndsTheRun() throws Exception {
        // A decision class that cannot be loaded leads to the page saying the server is out of
        // service, listing the company from the app file and the support contacts from TestServer.
        TestServer.useTestServer("no.such.Decision");
        PowerUpdate service = new PowerUpdate(TestServer.appFile(folder.getRoot(), "GUI", "1.0"));
        FutureTask<Boolean> check = inBackground(service::checkForUpdate);

        WizAWTDisplay wizard = shown(WizAWTDisplay.class);
        String texts = texts(wizard);
        assertTrue(texts.contains("- The update server is no longer in service."));
        assertTrue(texts.contains("Example Software\nwww.example.com/help\nhelp@example.com\n555-0199"));
        press(wizard, "Cancel");
        try {
            // Cancel ends the check with UpdateServiceException, which get wraps in
            // ExecutionException.
            check.get();
            fail("cancelled");
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof UpdateServiceException);
        }
    }

    @Test(timeout = 30000)
    public void proxyDialogGivesTheEditBackOrLeavesTheSettings() throws Exception {
        final ProxySettings settings = new ProxySettings();
        final UndoList undo = new UndoList();
        final CannotConnectZGCustomizer owner = new CannotConnectZGCustomizer();
        // edit blocks until the dialog closes, so it runs in the background while editProxy fills
        // the dialog in.
        FutureTask<ProxySettings> edit = inBackground(() -> ProxySettingsDialog.edit(settings, undo, owner));
        editProxy("proxy.example.com", "8080");
        ProxySettings edited = edit.get();
        assertTrue(edited.enabled);
        assertEquals("proxy.example.com", edited.host);
        assertEquals("8080", edited.port);
        // OK returns a new ProxySettings, leaves the passed-in object unchanged and adds one entry
        // to the undo list.
        assertEquals(1, undo.size());
        assertFalse(settings.enabled);

        edit = inBackground(() -> ProxySettingsDialog.edit(edited, undo, owner));
        final ProxySettingsDialog dialog = shown(ProxySettingsDialog.class);
        // Escape is fed straight to the dialog's keyPressed on the event thread.
        EventQueue.invokeLater(() -> dialog.keyPressed(new KeyEvent(dialog, KeyEvent.KEY_PRESSED, 0, 0,
            KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        // Escape returns the very object that was passed in, clears dialog.settings and adds
        // nothing to the undo list.
        assertSame(edited, edit.get());
        assertNull(dialog.settings);
        assertEquals(1, undo.size());
    }
}
