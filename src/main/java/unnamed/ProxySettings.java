package unnamed;

/**
 * HTTP proxy settings.
 */
public class ProxySettings implements Cloneable {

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
	if( !(o instanceof ProxySettings) ) {
	    return false;
	}
	ProxySettings other = (ProxySettings)o;
	return a == other.a && b.equals( other.b ) && c.equals( other.c );
    }
}
