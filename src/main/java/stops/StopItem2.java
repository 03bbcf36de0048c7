package stops;

import travel.nornerio.app.activities.reserve.stops.SelectStopsAdapter$StopItemType;

/**
 * Each item's type is fixed once, at construction.
 */
public abstract class StopItem2 {
    public final SelectStopsAdapter$StopItemType type;

    public StopItem2(SelectStopsAdapter$StopItemType type) {
        this.type = type;
    }

    public SelectStopsAdapter$StopItemType getType() {
        return this.type;
    }
}
