package travel.nornerio.app

import analytics.AnalyticsTracker
import kotlin.jvm.internal.Reflection

class AbstractNornerioApplicationInjector8(val component: di.a_2) : sf.a_2 {

    /**
     * Each call passes the AnalyticsTracker class, with two nulls, through component Koin.
     */
    override fun invoke(): Any = component.getKoin().a.d.b(null, null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java))
}
