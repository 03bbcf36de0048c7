/*
 * Stop list item for dividers, with one shared DIVIDER instance. The constructor still accepts any
 * item type.
 */
package stops;

import stops.StopsAdapter;

public final class DividerStopItem extends StopItem2 {
    public static final DividerStopItem DIVIDER = new DividerStopItem(StopsAdapter.StopItemType.DIVIDER);

    public DividerStopItem(StopsAdapter.StopItemType type) {
        super(type);
    }
}
