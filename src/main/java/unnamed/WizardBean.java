package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Base of the wizard beans: notifies its listeners of property changes.
 */
public class WizardBean {

    private PropertyChangeSupport a = new PropertyChangeSupport( this );

    public void a( PropertyChangeListener l ) {
	a.addPropertyChangeListener( l );
    }

    public void a( String name, Object oldValue, Object newValue ) {
	a.firePropertyChange( name, oldValue, newValue );
    }
}
