/*
 * Abstract base for segment items; each carries a segment type set once in the constructor and
 * final afterward.
 */
package app.journey.results;

import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract;

public abstract class JourneySegmentItem {
    public final JourneyResultsContract.JourneySegmentItemType segmentType;
    public JourneySegmentItem(JourneyResultsContract.JourneySegmentItemType segmentType) {
        this.segmentType = segmentType;
    }
}
