/*
 * Holds a single shared CompanionHelper instance in its Companion field.
 */
package app.product.navigation;

public abstract class Settings2 {

    public static final CompanionHelper Companion = new CompanionHelper();
}
