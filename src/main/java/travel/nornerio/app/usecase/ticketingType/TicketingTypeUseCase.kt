package travel.nornerio.app.usecase.ticketingType

import android.os.Parcelable
import app.config2.AppConfig
import components.ComponentHolder
import kotlinx.parcelize.Parcelize

/**
 * The ticketing types: [settingsManager]'s supported types, each available or not for the app's
 * [clientConfig] (DeferredTask kind 16 lists the available ones).
 */
class TicketingTypeUseCase(val settingsManager: ComponentHolder, val clientConfig: AppConfig) {
    /**
     * code is the value saved to preferences and matched by fromCode, so changing it loses saved
     * selections.
     */
    sealed class TicketingType(val code: String) : Parcelable {
        companion object {}
        abstract fun isAvailable(clientConfig: AppConfig): Boolean

        @Parcelize
        data object Smartcard : TicketingType("itso") {
            override fun isAvailable(clientConfig: AppConfig): Boolean {
                return false
            }
        }

        @Parcelize
        data object Mobile : TicketingType("mobile") {
            override fun isAvailable(clientConfig: AppConfig): Boolean {
                return true
            }
        }
    }
}
