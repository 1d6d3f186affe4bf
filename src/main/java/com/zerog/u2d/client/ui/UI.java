package com.zerog.u2d.client.ui;

import java.awt.Font;

import unnamed.ResourceException;
import unnamed.ResourceReader;

/**
 * The texts and fonts of the client's user interface.
 *
 */
public class UI {

    /**
     * Fonts of the controls, texts, border titles, page titles and labels.
     */
    public static Font controlFont = new Font("Dialog", Font.PLAIN, 12);
    /**
     * Shared statics, so changing one affects every page built afterwards.
     */
    public static Font textFont = new Font("Dialog", Font.PLAIN, 12);
    public static Font borderTitleFont = new Font("Dialog", Font.BOLD, 12);
    public static Font pageTitleFont = new Font("Dialog", Font.BOLD, 16);
    public static Font labelFont = new Font("Dialog", Font.PLAIN, 12);

    /**
     * Returns the text of the key from the resource beside the object's
     * class, or the default when there is none.
     */
    public static String getString(Object o, String key, String def) {
        try {
            // A missing key or resource gives the default instead of an error.
            return ResourceReader.getString(o, key);
        } catch (ResourceException e) {
            return def;
        }
    }
}
