/*
 * Single shared Base subclass instance, reachable through INSTANCE.
 */
package app.product.navigation;

public final class SharedInstance extends Base {

    public static final SharedInstance INSTANCE = new SharedInstance();
}
