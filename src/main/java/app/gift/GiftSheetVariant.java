/*
 * Two shared instances, primary and secondary, told apart only by identity.
 */
package app.gift;

public final class GiftSheetVariant extends GiftSheetKind {
    public static final GiftSheetVariant primary = new GiftSheetVariant();
    public static final GiftSheetVariant secondary = new GiftSheetVariant();
}
