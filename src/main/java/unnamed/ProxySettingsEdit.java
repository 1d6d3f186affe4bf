package unnamed;

/**
 * An edit of the proxy settings made on a page.
 */
public class ProxySettingsEdit {

    public WizardCustomizer page;

    public ProxySettings settings;

    /**
     * Both values are stored as given, not copied.
     */
    public ProxySettingsEdit( WizardCustomizer page, ProxySettings settings ) {
	this.page = page;
	this.settings = settings;
    }
}
