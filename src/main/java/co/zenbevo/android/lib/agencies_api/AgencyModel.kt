package co.zenbevo.android.lib.agencies_api

import android.os.Parcelable
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AgencyModel(

        /**
         * ID of the Agency.
         */
        val agencyId: String,

        /**
         * The human readable name of the Agency.
         */
        val name: String,

        val branding: BrandingModel,

        val presences: List<PresenceModel>,

        /**
         * Name to be displayed to the user.
         */
        val displayName: String? = null,

        /**
         * A subtitle associated with the Agency.
         */
        @SerialName("subTitle")
        val subtitle: String? = null,

        /**
         * A short description of the travel available with this Agency.
         */
        @SerialName("marketingDescription")
        val marketDescription: String? = null,

        /**
         * The name of the area covered by the Agency.
         */
        val operatingAreaName: String? = null,

        val operatingArea: String? = null,

        /**
         * The centre point of the agency's operation area.
         */
        val centreLocation: LocationModel? = null,

        val customLinks: List<AgencyCustomLinkModel>,

        val customLocations: List<AgencyCustomLocationModel>? = null,

        val _links: List<LinkModel>

): Parcelable
