package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import app.memory.MemoryCallbacks

class AbstractNornerioApplicationInjector2(val component: KoinComponent) : sf.a_2<MemoryCallbacks> {

    /**
     * Each call passes the MemoryCallbacks class, with two nulls, through component Koin.
     */
    override fun invoke(): MemoryCallbacks = component.getKoin().get(Reflection.getOrCreateKotlinClass(MemoryCallbacks::class.java))
}
