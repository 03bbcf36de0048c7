package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import preferences.PreferenceRepository

class AbstractNornerioApplicationInjector7(val component: di.a_2) : sf.a_2 {

    /**
     * Each call passes the PreferenceRepository class, with two nulls, through component Koin.
     */
    override fun invoke(): Any = component.getKoin().a.d.b(null, null, Reflection.getOrCreateKotlinClass(PreferenceRepository::class.java))
}
