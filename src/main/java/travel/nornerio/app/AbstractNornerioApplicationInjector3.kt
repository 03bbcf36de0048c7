package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import shortcuts.ShortcutsManager

class AbstractNornerioApplicationInjector3(val component: di.a_2) : sf.a_2 {

    /**
     * Each call passes the ShortcutsManager class, with two nulls, through component Koin.
     */
    override fun invoke(): Any = component.getKoin().a.d.b(null, null, Reflection.getOrCreateKotlinClass(ShortcutsManager::class.java))
}
