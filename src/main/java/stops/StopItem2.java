/*
 * Base for stop list items. It holds the StopItemType given at construction, and getType returns
 * it unchanged.
 */
package stops;

import stops.StopsAdapter;

public abstract class StopItem2 {
    public final StopsAdapter.StopItemType type;

    public StopItem2(StopsAdapter.StopItemType type) {
        this.type = type;
    }

    public StopsAdapter.StopItemType getType() {
        return this.type;
    }
}
