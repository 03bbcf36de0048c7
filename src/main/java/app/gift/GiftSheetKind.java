/*
 * Empty base type for the two GiftSheetVariant instances.
 */
package app.gift;

public abstract class GiftSheetKind {
}
