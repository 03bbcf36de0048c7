/*
 * Each invoke looks up PreferenceRepository by its Kotlin class in the component's Koin container,
 * passing no qualifier or parameters.
 */
package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import preferences.PreferenceRepository

class AbstractNornerioApplicationInjector7(val component: KoinComponent) : sf.a_2<PreferenceRepository> {

    override fun invoke(): PreferenceRepository = component.getKoin().get(Reflection.getOrCreateKotlinClass(PreferenceRepository::class.java))
}
