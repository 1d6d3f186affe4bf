package unnamed;

/**
 * Thrown when a resource or one of its keys is missing.
 */
public class ZPUa8 extends Exception {

    public ZPUa8( String message ) {
	super( message );
    }
}
