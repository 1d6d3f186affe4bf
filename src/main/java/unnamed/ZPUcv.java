package unnamed;

import com.zerog.common.properties.CustomPropertyException;

/**
 * Thrown when a required property is missing.
 */
public class ZPUcv extends CustomPropertyException {

    public ZPUcv( String name ) {
	super( "The required property " + name + " is missing." );
    }
}
