/*
 * Abstract base holding an integer typeId passed up by each subclass: for example, 7 for Divider
 * and 12 for QuantityPicker.
 */
package checkout;

public abstract class TypedBase {
    public static final UiStateCompanion Companion = new UiStateCompanion();
    public final int typeId;

    public TypedBase(int typeId) {
        this.typeId = typeId;
    }
}
