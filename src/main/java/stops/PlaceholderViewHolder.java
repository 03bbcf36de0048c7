/*
 * Abstract BaseStopItem subclass whose constructor passes null for both base arguments.
 */
package stops;

public abstract class PlaceholderViewHolder extends BaseStopItem {
    protected PlaceholderViewHolder() {
        super(null, null);
    }
}
