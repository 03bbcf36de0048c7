package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import preferences.PreferenceStore

class AbstractNornerioApplicationInjector1(val component: KoinComponent) : sf.a_2<PreferenceStore> {

    /**
     * Each call passes the PreferenceStore class, with two nulls, through component Koin.
     */
    override fun invoke(): PreferenceStore = component.getKoin().get(Reflection.getOrCreateKotlinClass(PreferenceStore::class.java))
}
