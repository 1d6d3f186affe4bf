package unnamed;

/**
 * Hands a state to the Dev "Cannot Connect" page's controller.
 */
public interface ZPUcj {

    public void a( ZPUci state );
}
