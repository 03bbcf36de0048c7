package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import android.content.ComponentCallbacks2

class AbstractNornerioApplicationInjector2(val component: KoinComponent) : sf.a_2<ComponentCallbacks2> {

    /**
     * Each call passes the ComponentCallbacks2 class, with two nulls, through component Koin.
     */
    override fun invoke(): ComponentCallbacks2 = component.getKoin().get(Reflection.getOrCreateKotlinClass(ComponentCallbacks2::class.java))
}
