package unnamed;

/**
 * An edit of the proxy settings made on a page.
 */
public class ZPUcs {

    public ZPUdc a;

    public ZPUbr b;

    public ZPUcs( ZPUdc page, ZPUbr settings ) {
	a = page;
	b = settings;
    }
}
