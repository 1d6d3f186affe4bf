package unnamed;

import com.zerog.common.properties.CustomPropertyException;

/**
 * Thrown when a property holds an invalid value.
 */
public class ZPUa1 extends CustomPropertyException {

    public ZPUa1( String name, String value ) {
	super( "The property " + name + " holds the invalid value: " + value );
    }
}
