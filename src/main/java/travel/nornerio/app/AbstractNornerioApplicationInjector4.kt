package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import lifecycle.LifecycleMonitor

class AbstractNornerioApplicationInjector4(val component: di.a_2) : sf.a_2 {

    /**
     * Each call passes the LifecycleMonitor class, with two nulls, through component Koin.
     */
    override fun invoke(): Any = component.getKoin().a.d.b(null, null, Reflection.getOrCreateKotlinClass(LifecycleMonitor::class.java))
}
