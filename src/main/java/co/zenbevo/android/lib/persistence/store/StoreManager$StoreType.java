/*
 * Two store scopes; GLOBAL has ordinal 0 and USER has ordinal 1.
 */
package co.zenbevo.android.lib.persistence.store;

public enum StoreManager$StoreType {
    GLOBAL,
    USER
}
