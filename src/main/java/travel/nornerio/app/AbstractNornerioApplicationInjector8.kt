/*
 * Each invoke looks up AnalyticsTracker by its class in the component's Koin container, passing no
 * qualifier or parameters.
 */
package travel.nornerio.app

import analytics.AnalyticsTracker
import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent

class AbstractNornerioApplicationInjector8(val component: KoinComponent) : sf.a_2<AnalyticsTracker> {

    override fun invoke(): AnalyticsTracker = component.getKoin().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java))
}
