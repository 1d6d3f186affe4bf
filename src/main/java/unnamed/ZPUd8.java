package unnamed;

import java.beans.BeanDescriptor;

/**
 * Describes a wizard bean, its customizer and its controller, whose class
 * is the descriptor's value {@link #a}.
 */
public class ZPUd8 extends BeanDescriptor {

    public static final String a = "controllerClass";

    public ZPUd8( Class bean, Class customizer, Class controller ) {
	super( bean, customizer );
	setValue( a, controller );
    }
}
