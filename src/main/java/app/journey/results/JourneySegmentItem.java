package app.journey.results;

import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract$JourneySegmentItemType;

/**
 * Base for segment rows; the segment type is fixed at construction.
 */
public abstract class JourneySegmentItem {
    public final JourneyResultsContract$JourneySegmentItemType segmentType;
    public JourneySegmentItem(JourneyResultsContract$JourneySegmentItemType segmentType) {
        this.segmentType = segmentType;
    }
}
