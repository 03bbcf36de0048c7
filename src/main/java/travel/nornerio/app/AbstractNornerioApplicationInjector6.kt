/*
 * Each invoke resolves TicketNotificationService by its Kotlin class from the component's Koin
 * container, with no qualifier and no parameters given.
 */
package travel.nornerio.app

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import tickets.TicketNotificationService

class AbstractNornerioApplicationInjector6(val component: KoinComponent) : sf.a_2<TicketNotificationService> {

    override fun invoke(): TicketNotificationService = component.getKoin().get(Reflection.getOrCreateKotlinClass(TicketNotificationService::class.java))
}
