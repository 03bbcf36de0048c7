package app.journey.results;

import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract$JourneyResultItemType;

/**
 * The item type is fixed at construction; subclasses supply the title.
 */
public abstract class JourneyResultItem2 {
    public final JourneyResultsContract$JourneyResultItemType
    itemType;
    public abstract String title();

    public JourneyResultItem2(final
                              JourneyResultsContract$JourneyResultItemType itemType) {
        this.itemType = itemType;
    }
}
