package unnamed;

import com.zerog.u2d.client.DownloadClassException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Downloads classes from a code base.
 */
public class ClassDownloader {

    /**
     * Loads the class from the code base and returns a new instance.
     * The class file is fetched here, so that a missing file or an
     * unreachable server is reported by its own exception; the classes
     * and resources it uses come from the same code base.
     * 
     * @param className - name of the class
     * @param url - code base, a folder URL ending with '/'
     */
    public Object download( final String className, URL url ) throws DownloadClassException {
	try {
	    // Path from the class name, for example a.b.C gives a/b/C.class, relative to the code
	    // base.
	    InputStream in = new URL( url, className.replace('.', '/') + ".class" ).openStream();
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    byte[] buf = new byte[4096];
	    // Reads the whole class file into memory before anything is defined.
	    for( int n; (n = in.read(buf)) > 0; ) {
		out.write( buf, 0, n );
	    }
	    in.close();
	    final byte[] bytes = out.toByteArray();
	    // The parent is this class's loader, so shared types such as Action resolve to the
	    // client's own classes and the casts in PowerUpdate succeed.
	    ClassLoader loader =
		new URLClassLoader( new URL[] { url }, getClass().getClassLoader() ) {
		    protected Class findClass( String name ) throws ClassNotFoundException {
			return name.equals( className ) ? defineClass( name, bytes, 0, bytes.length )
			    : super.findClass( name );
		    }
		};
	    return loader.loadClass( className ).newInstance();
	}
	catch( Throwable t ) {
	    // Every Throwable is caught, so link errors and missing files alike surface as
	    // DownloadClassException.
	    throw new DownloadClassException( t );
	}
    }
}
