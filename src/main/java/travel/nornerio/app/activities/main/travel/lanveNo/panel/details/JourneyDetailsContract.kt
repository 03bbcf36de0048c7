package travel.nornerio.app.activities.main.travel.lanveNo.panel.details

interface JourneyDetailsContract {
    /** A journey details row's kind; value is the details adapter's view type. */
    enum class JourneySegmentDetailItemType(val value: Int) {
        DISRUPTIONS(0), SPACER(1), MOBILITY(2), TRANSIT(3), DESTINATION(4)
    }
}
