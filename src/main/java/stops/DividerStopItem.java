package stops;

import travel.nornerio.app.activities.reserve.stops.SelectStopsAdapter$StopItemType;

public final class DividerStopItem extends StopItem2 {
    /**
     * Shared instance; a divider carries nothing beyond its type.
     */
    public static final DividerStopItem DIVIDER = new DividerStopItem(SelectStopsAdapter$StopItemType.DIVIDER);

    public DividerStopItem(SelectStopsAdapter$StopItemType type) {
        super(type);
    }
}
