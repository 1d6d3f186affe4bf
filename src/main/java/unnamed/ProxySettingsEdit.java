package unnamed;

/**
 * An edit of the proxy settings made on a page.
 */
public class ProxySettingsEdit {

    public WizardCustomizer a;

    public ProxySettings b;

    public ProxySettingsEdit( WizardCustomizer page, ProxySettings settings ) {
	a = page;
	b = settings;
    }
}
