/*
 * Separator segment item with a shared instance of type SEPARATOR. Equality goes by class alone,
 * so the type argument given to the constructor never affects equals or hashCode.
 */
package app.journey.results;

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract;

public final class SeparatorSegmentItem extends JourneySegmentItem {
    public SeparatorSegmentItem(JourneyResultsContract.JourneySegmentItemType type) {
        super(type);
    }

    public static final SeparatorSegmentItem
    instance = new SeparatorSegmentItem(JourneyResultsContract.JourneySegmentItemType.SEPARATOR);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeparatorSegmentItem)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed value is required because every SeparatorSegmentItem equals every other.
     */
    @Override
    public final int hashCode() {
        return -184242463;
    }

    @Override
    public final String toString() {
        return "Separator";
    }
}
