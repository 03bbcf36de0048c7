/*
 * Each invoke looks up ShortcutsManager by its class in the component's Koin container, passing no
 * qualifier or parameters.
 */
package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import shortcuts.ShortcutsManager

class AbstractNornerioApplicationInjector3(val component: KoinComponent) : sf.a_2<ShortcutsManager> {

    override fun invoke(): ShortcutsManager = component.getKoin().get(Reflection.getOrCreateKotlinClass(ShortcutsManager::class.java))
}
