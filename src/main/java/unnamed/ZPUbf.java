package unnamed;

/**
 * Hands a state to the ZG "Cannot Connect" page's controller.
 */
public interface ZPUbf {

    public void a( ZPUch state );
}
