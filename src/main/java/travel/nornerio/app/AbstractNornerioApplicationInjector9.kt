/*
 * Each invoke looks up SecurityProvider by its Kotlin class in the component's Koin container,
 * passing no qualifier or parameters.
 */
package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import app.components.SecurityProvider

class AbstractNornerioApplicationInjector9(val component: KoinComponent) : sf.a_2<SecurityProvider> {

    override fun invoke(): SecurityProvider = component.getKoin().get(Reflection.getOrCreateKotlinClass(SecurityProvider::class.java))
}
