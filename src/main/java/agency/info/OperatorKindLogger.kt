/*
 * Writes the detail model's kind label under "kind"; index 0 must come with a ConnectDetail and
 * any other index with a ContactDetail, or the cast throws.
 */
package agency.info

import analytics.AnalyticsEventBuilder
import app.util2.label

class OperatorKindLogger(private val action: PresenceDetail, private val caseIndex: Int) : (AnalyticsEventBuilder) -> Unit {
    override fun invoke(builder: AnalyticsEventBuilder) {
        when(caseIndex) {
            0 -> builder.put("kind", (action as ConnectDetail).model.kind.label)
            else -> builder.put("kind", (action as ContactDetail).model.kind.label)
        }
    }
}
