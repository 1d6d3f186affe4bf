package unnamed;

/**
 * Thrown when a name stands for no value of a type.
 */
public class ZPUbv extends Exception {

    public ZPUbv( String message ) {
	super( message );
    }
}
