/*
 * Checked exception with no state of its own, so callers must declare or catch it.
 */
package co.zenbevo.android.lib.iap.model.error;

public class IAPException extends Exception {
}
