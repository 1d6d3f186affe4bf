package unnamed;

/**
 * HTTP proxy settings.
 */
public class ZPUbr implements Cloneable {

    public boolean a = false;

    public String b = "";

    public String c = "";

    public Object clone() {
	try {
	    return super.clone();
	}
	catch( CloneNotSupportedException e ) {
	    throw new InternalError( e.toString() );
	}
    }

    public boolean equals( Object o ) {
	if( !(o instanceof ZPUbr) ) {
	    return false;
	}
	ZPUbr other = (ZPUbr)o;
	return a == other.a && b.equals( other.b ) && c.equals( other.c );
    }
}
