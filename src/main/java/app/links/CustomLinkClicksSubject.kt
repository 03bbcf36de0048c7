package app.links

import travel.nornerio.app.ui.views.JourneySegmentDetailsMobilityView
import travel.nornerio.app.ui.views.JourneySegmentDetailsTransitView

/**
 * Passes a tapped custom link's id on to the segment view's click subject: kind 11 the mobility
 * segment's, any other kind the transit segment's (a mismatched target throws ClassCastException).
 */
class CustomLinkClicksSubject(val kind: Int, val target: Any) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            11 -> (target as JourneySegmentDetailsMobilityView).customLinkClicksSubject.onNext(id)
            else -> (target as JourneySegmentDetailsTransitView).customLinkClicksSubject.onNext(id)
        }
    }
}
