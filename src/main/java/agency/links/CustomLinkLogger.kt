/*
 * Fills an analytics event for a custom link: "where" is "folder" when kind is 0 and "operator"
 * for any other kind, and "type" is "folder" when the link has children, else "link".
 */
package agency.links

import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel

import analytics.AnalyticsEventBuilder

class CustomLinkLogger(
    val customLink: AgencyCustomLinkModel,
    val kind: Int
) : Function1<AnalyticsEventBuilder, Unit> {
    override fun invoke(event: AnalyticsEventBuilder) {
        event.put(
            "where",
            when (kind) {
                0 -> "folder"
                else -> "operator"
            }
        )
        event.put(
            "type",
            when {
                customLink.children != null -> "folder"
                else -> "link"
            }
        )
    }
}
