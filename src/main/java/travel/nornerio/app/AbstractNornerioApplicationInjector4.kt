package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import androidx.lifecycle.LifecycleOwner

class AbstractNornerioApplicationInjector4(val component: KoinComponent) : sf.a_2<LifecycleOwner> {

    /**
     * Each call passes the LifecycleOwner class, with two nulls, through component Koin.
     */
    override fun invoke(): LifecycleOwner = component.getKoin().get(Reflection.getOrCreateKotlinClass(LifecycleOwner::class.java))
}
