package unnamed;

/**
 * The client's log.
 */
public class Log {

    /**
     * Writes a log line.
     */
    public static void b( String line ) {
	System.err.println( line );
    }
}
