package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import lifecycle.LifecycleMonitor

class AbstractNornerioApplicationInjector4(val component: KoinComponent) : sf.a_2<LifecycleMonitor> {

    /**
     * Each call passes the LifecycleMonitor class, with two nulls, through component Koin.
     */
    override fun invoke(): LifecycleMonitor = component.getKoin().get(Reflection.getOrCreateKotlinClass(LifecycleMonitor::class.java))
}
