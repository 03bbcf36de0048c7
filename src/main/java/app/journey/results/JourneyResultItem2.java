package app.journey.results;

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract;

/**
 * The item type is fixed at construction; subclasses supply the id, which is also the title.
 */
public abstract class JourneyResultItem2 implements IdentifiedItem {
    public final JourneyResultsContract.JourneyResultItemType
    itemType;
    public String title() { return getId(); }

    public JourneyResultItem2(final
                              JourneyResultsContract.JourneyResultItemType itemType) {
        this.itemType = itemType;
    }
}
