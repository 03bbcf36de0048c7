/*
 * Converts lists read from the Room cache into API models, as an RxJava Function whose behaviour
 * is picked by an integer mode. Mode 0 rebuilds each AgencyView into an AgencyModel, nesting
 * branding, presences, centre location, links and custom locations. Every other mode maps a
 * CustomLocationEntity list to custom location models. The companion holds one shared instance per
 * mode, and the repository applies customLocationListMapper to its custom_location query results.
 */
package agency.cache

import app.util3.toCustomLinkModel
import app.util3.toCustomLocationModel
import app.util3.toPresenceKind

import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.BrandingModel
import co.zenbevo.android.lib.agencies_api.PresenceModel
import co.zenbevo.android.lib.agencies_api.PresenceNature
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.networking.model.LinkModel

import io.reactivex.rxjava3.functions.Function

/**
 * The type parameters run output first: T is the result and R is the input. Because the casts in
 * apply are unchecked, an input of the wrong type surfaces as a ClassCastException during mapping.
 */
internal class RoomModelMapper<T: Any, R: Any>(
    private val mode: Int
) : Function<R, T> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: R): T {
        // Modes 1, 2, 3 and any other value besides 0 all give the same custom location mapping,
        // so only mode 0 differs.
        return when (mode) {
            1 -> (t as List<CustomLocationEntity>).map { it.toCustomLocationModel() } as T
            2 -> (t as List<CustomLocationEntity>).map { it.toCustomLocationModel() } as T
            0 -> (t as List<AgencyView>).map { agencyView ->
                val (agency, customLocations) = agencyView
                // The seven colour and image fields move unchanged from the row into one
                // BrandingModel.
                val branding = BrandingModel(
                    logoUrl = agency.logoUrl,
                    iconUrl = agency.iconUrl,
                    bgImageUrl = agency.bgImageUrl,
                    primaryColor = agency.primaryColor,
                    primaryColorCompliment = agency.primaryColorCompliment,
                    secondaryColor = agency.secondaryColor,
                    secondaryColorCompliment = agency.secondaryColorCompliment
                )
                val presences = agency.presences.map { presence ->
                    PresenceModel(
                        kind = presence.kind.toPresenceKind(),
                        nature = when (presence.nature) {
                            // Stored nature codes 0 to 8 map in this fixed order. Any other code,
                            // such as 9 or -1, becomes Unsupported instead of failing.
                            0 -> PresenceNature.CustomerServices
                            1 -> PresenceNature.LostProperty
                            2 -> PresenceNature.Disruptions
                            3 -> PresenceNature.FareEnquiries
                            4 -> PresenceNature.TimetableEnquries
                            5 -> PresenceNature.RouteEnquiries
                            6 -> PresenceNature.GeneralEnquiries
                            7 -> PresenceNature.Sales
                            8 -> PresenceNature.Corporate
                            else -> PresenceNature.Unsupported
                        },
                        value = presence.value,
                        modifier = presence.modifier
                    )
                }
                // A null centre location stays null; otherwise only latitude and longitude carry
                // over into the LocationModel.
                val centreLocation = agency.centreLocation?.let {
                    LocationModel(
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }
                // customLocations come from the AgencyView's joined entity list, not from the
                // agency row itself.
                AgencyModel(
                    agencyId = agency.agencyId,
                    name = agency.name,
                    branding = branding,
                    presences = presences,
                    displayName = agency.displayName,
                    subtitle = agency.subtitle,
                    marketDescription = agency.marketDescription,
                    operatingAreaName = agency.operatingAreaName,
                    operatingArea = agency.operatingArea,
                    centreLocation = centreLocation,
                    customLinks = agency.customLinks.map { it.toCustomLinkModel() },
                    customLocations = customLocations.map { it.toCustomLocationModel() },
                    _links = agency._links?.map {
                        // Each stored link keeps rel, href and method. A null _links list becomes
                        // an empty list, so AgencyModel never receives null here.
                        LinkModel(
                            rel = it.rel,
                            href = it.href,
                            method = it.method
                        )
                    } ?: emptyList()
                )
            } as T
            else -> (t as List<CustomLocationEntity>).map { it.toCustomLocationModel() } as T
        }
    }

    /**
     * The instances keep no state beyond their mode, so one of each can be shared across all
     * queries.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        val customLocationMapper =
            RoomModelMapper<List<*>, List<CustomLocationEntity>>(1)

        /**
         * This is the instance the repository's observeCustomLocations maps its query results
         * with.
         */
        @Suppress("UNCHECKED_CAST")
        val customLocationListMapper =
            RoomModelMapper<List<*>, List<CustomLocationEntity>>(2)

        /**
         * This is the only mode 0 instance. It is typed over Iterable, but apply casts its input
         * to a List, so the value passed in must be a List.
         */
        @Suppress("UNCHECKED_CAST")
        val agencyViewMapper =
            RoomModelMapper<Iterable<AgencyModel>, Iterable<AgencyView>>(0)

        /**
         * Mode 3 has no case of its own and falls to the else branch, mapping custom locations
         * like modes 1 and 2.
         */
        val locationEntityListMapper =
            RoomModelMapper<List<*>, List<CustomLocationEntity>>(3)

    }

}
