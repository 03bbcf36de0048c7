/*
 * Supplies one default value per numeric id as a one-argument function, so a settings object can
 * hold a separate instance for each setting. Every id except 16 ignores its argument and returns a
 * fixed constant, and the type it returns differs by id. Id 16 reads a stored string, turns it
 * into a ticketing type, and checks it against the owner's supported types.
 */
package app.config4

import app.util2.ListUtils

import java.time.ZoneId

import remoteconfig.PreferenceSource

import travel.nornerio.app.usecase.ticketingType.fromCode
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType

/**
 * Only id 16 reads owner. Any id outside 0..28 reaches the else branch and gets a string.
 */
class AuthAndTicketingDefaults(private val owner: RemoteConfigSettings, private val id: Int) :
    Function1<Any, Any> {
    override fun invoke(t: Any): Any {
        when (id) {
            0 -> return 8
            1 -> return 336L
            2 -> return 120L
            3 -> return ZoneId.of("Europe/London")
            4 -> return 30L
            5 -> return emptyList<Any>()
            6 -> return false
            7 -> return "examplehub"
            8 -> return 3L
            9 -> return false
            10 -> return "YOUR_OIDC_CLIENT_ID"
            11 -> return true
            12 -> return 1L
            13 -> return 5L
            14 -> return false
            15 -> return ListUtils.listOf(TicketingType.Mobile)
            16 -> {
                // This cast means id 16 must receive a PreferenceSource, or it throws
                // ClassCastException. A missing string, a null from fromCode, or a type not in
                // supportedTicketingTypes all end as null.
                val code = (t as PreferenceSource)
                    .stringValue()
                    ?.let { TicketingType.fromCode(it) }
                    ?.let { if (owner.supportedTicketingTypes.contains(it)) it else null }

                // For example, a stored code whose type the owner does not support ends here and
                // yields Mobile instead of that type.
                if (code == null) return TicketingType.Mobile

                return code
            }
            17 -> return TicketingType.Mobile
            18 -> return 50
            19 -> return false
            20 -> return false
            21 -> return false
            22 -> return "exampletransit.clients.android.local"
            23 -> return "openid profile email offline_access api"
            24 -> return 604800000L
            25 -> return false
            26 -> return false
            27 -> return 86400000L
            28 -> return 300L
            else -> return "transit_stops"
        }
    }
}
