package unnamed;

/**
 * The client's log.
 */
public class Log {

    /**
     * Writes a log line.
     */
    public static void write( String line ) {
	// Log lines go to standard error, which keeps them out of standard output.
	System.err.println( line );
    }
}
