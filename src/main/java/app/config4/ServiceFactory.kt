package app.config4

import app.config2.ServiceLocator
import app.crashlytics.NetworkErrorInterceptor
import app.network.ClockAwareInterceptor
import app.reservation.ReservationSource
import travel.nornerio.app.client.NornerioApplication

class ServiceFactory(private val owner: ServiceLocator, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // The clock interceptor gets a kind-2 factory rather than a value, so the lifecycle holder
        // is looked up whenever it calls it. Kind 2 gives null when the application context isn't
        // a NornerioApplication.
        0 -> run {
            listOf(
                ClockAwareInterceptor(
                    owner.clock.value,
                    ServiceFactory(owner, 2)
                ),
                NetworkErrorInterceptor(owner.context, StopsUrlSanitizer())
            )
        }
        1 -> run { ReservationSource(owner.configProvider.componentHolder()) }
        else -> run { owner.context.applicationContext.let { it as? NornerioApplication }?.lifecycleHolder?.value }
    }
}
