/*
 * Stacks one Label per newline-separated line in a one-column grid; StringTokenizer merges
 * adjacent newlines, so blank lines vanish.
 */
package unnamed;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.StringTokenizer;

/**
 * Read-only text of several lines.
 */
public class MultiLineLabel extends Panel {

    public MultiLineLabel( String text ) {
	super( new GridLayout(0, 1) );
	StringTokenizer lines = new StringTokenizer( text, "\n" );
	while( lines.hasMoreTokens() ) {
	    add( new Label(lines.nextToken()) );
	}
    }
}
