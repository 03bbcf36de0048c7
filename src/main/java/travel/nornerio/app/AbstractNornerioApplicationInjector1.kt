package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import startup.StartupInitializer

class AbstractNornerioApplicationInjector1(val component: di.a_2) : sf.a_2 {

    /**
     * Each call passes the StartupInitializer class, with two nulls, through component Koin.
     */
    override fun invoke(): Any = component.getKoin().a.d.b(null, null, Reflection.getOrCreateKotlinClass(StartupInitializer::class.java))
}
