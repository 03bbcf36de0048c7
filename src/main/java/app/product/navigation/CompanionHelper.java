/*
 * Empty final class; Settings2.Companion holds one instance of it.
 */
package app.product.navigation;

public final class CompanionHelper {
}
