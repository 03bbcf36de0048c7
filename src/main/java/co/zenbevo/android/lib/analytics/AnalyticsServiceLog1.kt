package co.zenbevo.android.lib.analytics

import tracking.AnalyticsEventBuilder

// Builder block that adds nothing to a logged event.
@JvmField internal val emptyLogBlock: AnalyticsEventBuilder.() -> Unit = {}
