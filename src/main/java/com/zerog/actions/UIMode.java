package com.zerog.actions;

import unnamed.UnknownNameException;

/**
 * The modes the client may interact with the user in.
 *
 */
public final class UIMode {

    public static final UIMode GUI = new UIMode("GUI");
    public static final UIMode CONSOLE = new UIMode("CONSOLE");
    public static final UIMode SILENT = new UIMode("SILENT");

    /**
     * Lookup order for valueOf. A mode left out of this array is never found by name.
     */
    private static final UIMode[] MODES = { GUI, CONSOLE, SILENT };

    private final String name;

    private UIMode(String name) {
        this.name = name;
    }

    /**
     * Returns the mode of the given name.
     *
     * @throws UnknownNameException when no mode has this name.
     */
    public static UIMode valueOf(String name) throws UnknownNameException {
        for (int i = 0; i < MODES.length; i++) {
            if (MODES[i].name.equals(name)) {
                return MODES[i];
            }
        }

        // Matching is exact and case-sensitive, so a null or differently cased name also ends
        // here.
        throw new UnknownNameException("Unknown UI mode: " + name);
    }

    public String toString() {
        return name;
    }
}
