package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import startup.StartupInitializer

class AbstractNornerioApplicationInjector1(val component: KoinComponent) : sf.a_2<StartupInitializer> {

    /**
     * Each call passes the StartupInitializer class, with two nulls, through component Koin.
     */
    override fun invoke(): StartupInitializer = component.getKoin().get(Reflection.getOrCreateKotlinClass(StartupInitializer::class.java))
}
