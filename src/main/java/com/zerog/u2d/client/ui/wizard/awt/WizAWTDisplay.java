package com.zerog.u2d.client.ui.wizard.awt;

import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.util.SizedCardLayoutPanel;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;

import unnamed.CannotConnectDevState;
import unnamed.CannotConnectDevStateReceiver;
import unnamed.CannotConnectZGState;
import unnamed.CannotConnectZGStateReceiver;
import unnamed.WindowUtil;
import unnamed.WizardBeanDescriptor;
import unnamed.WizardController;
import unnamed.WizardCustomizer;

/**
 * The wizard window: shows a page above the Back, Next and Cancel buttons
 * and blocks its caller until the page's controller asks to try again or
 * the wizard is cancelled.
 *
 */
public class WizAWTDisplay extends Frame implements ActionListener {

    /**
     * The panel holding the page.
     */
    public SizedCardLayoutPanel cardP = new SizedCardLayoutPanel();

    /**
     * The Back, Next and Cancel buttons.
     */
    public Button[] navButtons = { new Button("< Back"), new Button("Next >"), new Button("Cancel") };

    /**
     * Which presses of Back, Next and Cancel are ignored.
     */
    public boolean[] ignored = new boolean[3];

    /**
     * controller, event and posted are handed between showPage and post under this object's
     * monitor.
     */
    private WizardController controller;
    private AWTEvent event;
    private boolean posted;

    /**
     * Indexes of navButtons and ignored match: 0 is Back, 1 is Next, 2 is Cancel.
     */
    public WizAWTDisplay(String title) {
        super(title);
        setFont(UI.controlFont);
        Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));

        for (int i = 0; i < navButtons.length; i++) {
            navButtons[i].addActionListener(this);
            buttons.add(navButtons[i]);
        }

        add(cardP, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing the window counts as Cancel, and is ignored when ignored[2] is set.
                press(2);
            }
        });
    }

    /**
     * Shows the page of the bean, as its BeanInfo describes it, with the
     * given state, and waits until the page's controller posts an event or
     * cancels the wizard. The window is closed before returning.
     *
     * @return <code>true</code> if the page asks to try again.
     */
    public boolean showPage(Object bean, Object state) throws Exception {
        // the BeanInfo of a bean class XBean is XBeanInfo
        BeanInfo info = (BeanInfo)Class.forName(bean.getClass().getName() + "Info").newInstance();
        WizardBeanDescriptor descriptor = (WizardBeanDescriptor)info.getBeanDescriptor();
        WizardCustomizer page = (WizardCustomizer)descriptor.getCustomizerClass().newInstance();
        WizardController pageController = (WizardController)descriptor.getControllerClass().newInstance();
        page.setObject(bean);
        pageController.setModel(bean);
        // The controller ends the page by calling post on this wizard.
        pageController.wizard = this;
        page.setController(pageController);

        // Reset before showing, so a post left from an earlier page cannot end this wait.
        synchronized (this) {
            controller = pageController;
            posted = false;
        }

        cardP.removeAll();
        cardP.add(page, "page");
        ((CardLayout)cardP.getLayout()).show(cardP, "page");

        // A controller that is not a ZG receiver must be a Dev receiver, or the cast fails.
        if (pageController instanceof CannotConnectZGStateReceiver) {
            ((CannotConnectZGStateReceiver)pageController).setState((CannotConnectZGState)state);
        } else {
            ((CannotConnectDevStateReceiver)pageController).setState((CannotConnectDevState)state);
        }

        // Shown only after the state is set, so the page opens with its contents.
        pack();
        WindowUtil.center(this);
        setVisible(true);
        pageController.pageEntered();

        // Blocks the calling thread until post. Must not run on the AWT event thread, which
        // delivers the button presses that lead to post.
        synchronized (this) {
            while (!posted) {
                wait();
            }
        }

        dispose();
        // Only code 0 retries. A null event or any other code counts as cancel.
        return event != null && event.getID() == 0;
    }

    /**
     * Posts an event of the page's controller: code 0 asks to try again;
     * <code>null</code> cancels the wizard.
     */
    public synchronized void post(AWTEvent event) {
        this.event = event;
        posted = true;
        notifyAll();
    }

    public void actionPerformed(ActionEvent e) {
        for (int i = 0; i < navButtons.length; i++) {
            if (e.getSource() == navButtons[i]) {
                press(i);
            }
        }
    }

    /**
     * Hands a press of Back, Next or Cancel to the controller.
     */
    private void press(int button) {
        // Presses before any page is shown, and presses of ignored buttons, do nothing.
        if (controller == null || ignored[button]) {
            return;
        }

        if (button == 0) {
            controller.backPressed();
        } else if (button == 1) {
            controller.nextPressed();
        } else {
            controller.cancelPressed();
        }
    }
}
