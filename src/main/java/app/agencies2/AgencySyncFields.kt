/*
 * Exposes the fields of the agency, branding, presence, link, custom location, icon, product and
 * config models as internal extension properties. Most properties read one field under a new name.
 * The agency's website, phone and email are looked up in its presences list by kind. Some
 * properties have no source field and return null on every read.
 */
package app.agencies2

import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.BrandingModel
import co.zenbevo.android.lib.agencies_api.PresenceKind
import co.zenbevo.android.lib.agencies_api.PresenceModel
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.networking.model.LinkModel

// The agency models' fields under the names the agency sync (CallbackHandler kind 27) stores them by.

internal val AgencyModel.id: String get() = agencyId
internal val AgencyModel.shortName: String? get() = displayName
internal val AgencyModel.description: String? get() = marketDescription
internal val AgencyModel.location get() = centreLocation
internal val AgencyModel.links: List<LinkModel> get() = _links
/**
 * Each of these three searches the agency's presences by kind, so an agency with no presence of
 * that kind gives null.
 */
internal val AgencyModel.websiteUrl: String? get() = presence(PresenceKind.WebPage)
internal val AgencyModel.phoneNumber: String? get() = presence(PresenceKind.Telephone)
internal val AgencyModel.email: String? get() = presence(PresenceKind.Email)

/**
 * Only the first match counts: with presences Telephone "123" then Telephone "456", phoneNumber is
 * "123".
 */
private fun AgencyModel.presence(kind: PresenceKind): String? = presences.firstOrNull { it.kind == kind }?.value

/**
 * The complement colours fill textColour and backgroundColour; of the five colours, only primary
 * and text are declared non-null.
 */
internal val BrandingModel.primaryColour: String get() = primaryColor
internal val BrandingModel.secondaryColour: String? get() = secondaryColor
internal val BrandingModel.textColour: String get() = primaryColorCompliment
internal val BrandingModel.backgroundColour: String? get() = secondaryColorCompliment
/**
 * Always null, as are a custom location's address and reference and an icon's url.
 */
internal val BrandingModel.accentColour: String? get() = null

internal val PresenceModel.type: PresenceKind get() = kind
internal val PresenceModel.label: String? get() = modifier

internal val LinkModel.id: String get() = rel
internal val LinkModel.title: String get() = href
internal val LinkModel.url: String? get() = method

internal val AgencyCustomLocationModel.id: String get() = journeyNodeId
internal val AgencyCustomLocationModel.description: String get() = body
internal val AgencyCustomLocationModel.address: String? get() = null
internal val AgencyCustomLocationModel.validFrom get() = displayStartDate
internal val AgencyCustomLocationModel.validUntil get() = displayEndDate
internal val AgencyCustomLocationModel.reference: String? get() = null

internal val CustomLinkModel.title: String get() = label

internal val IconModel.density get() = stopDensity
internal val IconModel.name: String? get() = iconKey
internal val IconModel.colour: String get() = backgroundColorHexCode
internal val IconModel.url: String? get() = null

/** A product's categories: its tags (CallbackHandler kind 16). */
internal val co.zenbevo.android.lib.models_common.products.ProductModel.categories get() = tags

/** The agency the app is for, which the operator list leaves out (OperatorListFilter). */
internal val app.config4.RemoteConfigSettings.selectedAgencyId: String get() = agencyId
