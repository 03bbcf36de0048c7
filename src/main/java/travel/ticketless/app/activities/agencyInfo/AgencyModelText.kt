package travel.ticketless.app.activities.agencyInfo

import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.BrandingModel

/** The agency's short name as the info screen's title shows it: its display name. */
val AgencyModel.shortName: String? get() = displayName

/** The line under the agency's name: its subtitle. */
val AgencyModel.tagline: String? get() = subtitle

/** The agency's description: its market description. */
val AgencyModel.description: String? get() = marketDescription

/** The picture at the top of the agency's info screen: its branding background image. */
val BrandingModel.headerImageUrl: String? get() = bgImageUrl
