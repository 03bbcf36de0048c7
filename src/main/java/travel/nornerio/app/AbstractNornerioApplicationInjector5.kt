package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import app.storage.transit.FatTransitDatabaseHelper

class AbstractNornerioApplicationInjector5(val component: di.a_2) : sf.a_2 {

    /**
     * Each call passes the FatTransitDatabaseHelper class, with two nulls, through component Koin.
     */
    override fun invoke(): Any = component.getKoin().a.d.b(null, null, Reflection.getOrCreateKotlinClass(FatTransitDatabaseHelper::class.java))
}
