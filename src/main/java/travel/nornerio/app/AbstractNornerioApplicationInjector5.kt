/*
 * Each invoke resolves FatTransitDatabaseHelper by its Kotlin class from the component's Koin
 * container, with no qualifier and no parameters given.
 */
package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import app.storage.transit.FatTransitDatabaseHelper

class AbstractNornerioApplicationInjector5(val component: KoinComponent) : sf.a_2<FatTransitDatabaseHelper> {

    override fun invoke(): FatTransitDatabaseHelper = component.getKoin().get(Reflection.getOrCreateKotlinClass(FatTransitDatabaseHelper::class.java))
}
