package unnamed;

import java.awt.CardLayout;

/**
 * The card layout of the wizard pages.
 */
public class ZPUd2 extends CardLayout {
}
