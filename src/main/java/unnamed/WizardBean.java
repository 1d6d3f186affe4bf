package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Base of the wizard beans: notifies its listeners of property changes.
 */
public class WizardBean {

    /**
     * The bean itself is the source of every event.
     */
    private PropertyChangeSupport changes = new PropertyChangeSupport( this );

    public void addPropertyChangeListener( PropertyChangeListener l ) {
	changes.addPropertyChangeListener( l );
    }

    /**
     * Equal non-null old and new values fire nothing.
     */
    public void firePropertyChange( String name, Object oldValue, Object newValue ) {
	changes.firePropertyChange( name, oldValue, newValue );
    }
}
