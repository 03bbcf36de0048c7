/*
 * Turns a loosely typed map, as parsed from JSON, into a ProductListModel with its products and
 * their variants, and accepts only format version 0. resolve walks the map from the top down: the
 * list, then each product, then each variant, and inside a variant its price, restrictions and
 * capabilities. Inside those lambdas a plain return null is a non-local return that abandons the
 * whole list, while return@mapNotNull null drops only the current tag, variant or capability.
 * Numeric codes are read through toString and toIntOrNull, so "3" and 3 both work.
 */
package welvelio

import co.zenbevo.android.lib.models_common.activation.ActivationType
import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.money.CurrencyModel
import co.zenbevo.android.lib.models_common.money.MoneyModel
import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.products.ProductTagModel
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionType
import co.zenbevo.android.lib.models_common.restrictions.detail.CustomerTypeRestrictionDetailModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import codec2.Descriptor
import codec2.Resolver
import app.util2.JsonConverter.parseLinks
import java.math.BigDecimal
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object ProductListMapper : Descriptor, Resolver {

    override fun getVersion(): Int
        = 0

    override fun toMap(item: Any): Map<*, *> {
        throw UnsupportedOperationException()
    }

    /**
     * Returns null for any version other than 0, when the products list or the timestamp is
     * absent, and when any product lacks an id, name, agency id, validation type or variants list.
     */
    override fun resolve(map: Map<*, *>, version: Int): ProductListModel? {
        if (version != 0) {
            return null
        }

        // The top-level agency id is optional and stays null when absent, unlike the per-product
        // agency id.
        val agencyId = map["agency_id"]?.toString()
        val products = (map["products"] as? List<*>)?.map { value ->
            val productMap = value as? Map<*, *> ?: return null
            // Arguments are positional, so their order must match the ProductModel constructor.
            ProductModel(
                productMap["product_id"]?.toString() ?: return null,
                productMap["name"]?.toString() ?: return null,
                productMap["description"]?.toString(),
                productMap["agency_id"]?.toString() ?: return null,
                when (productMap["validation_type"]?.toString()?.toIntOrNull() ?: return null) {
                    // An integer outside 0 to 6 maps to Unknown rather than failing, but a
                    // non-numeric value rejects the list; for example "x" makes toIntOrNull return
                    // null.
                    0 -> ValidationType.BarcodeImage
                    1 -> ValidationType.AgencyVisualValidation
                    2 -> ValidationType.RenvoToVisualValidation
                    3 -> ValidationType.TicketerBarcode
                    4 -> ValidationType.UTBarcode
                    5 -> ValidationType.Smartcard
                    6 -> ValidationType.LothianVisualValidation
                    else -> ValidationType.Unknown
                },
                productMap["primary_color"]?.toString(),
                productMap["secondary_color"]?.toString(),
                (productMap["tags"] as? List<*>)?.mapNotNull {
                    it as Map<*, *>

                    // A tag without a name is dropped, and the rest of the product is kept.
                    ProductTagModel(it["name"]?.toString() ?: return@mapNotNull null)
                },
                // Incomplete variants are skipped, but a malformed restriction rejects the whole list
                (productMap["variants"] as? List<*>)?.mapNotNull {
                    it as Map<*, *>

                    // A variant is dropped when its ids, name, country code, activation type,
                    // capabilities or any part of its price (value, unit value, display value,
                    // currency code) is missing; its zone comes from the device's default clock.
                    ProductVariantModel(
                        it["product_id"]?.toString() ?: return@mapNotNull null,
                        it["variant_id"]?.toString() ?: return@mapNotNull null,
                        it["name"]?.toString() ?: return@mapNotNull null,
                        it["description"]?.toString(),
                        (it["price"] as? Map<*, *>)?.let { priceMap ->
                            MoneyModel(
                                value = BigDecimal(priceMap["value"]?.toString() ?: return@mapNotNull null),
                                unitValue = priceMap["unit_value"]?.toString()?.toIntOrNull() ?: return@mapNotNull null,
                                displayValue = priceMap["display_value"]?.toString() ?: return@mapNotNull null,
                                currency = (priceMap["currency"] as? Map<*, *>)?.let { currencyMap ->
                                    CurrencyModel(
                                        code = currencyMap["code"]?.toString() ?: return@mapNotNull null,
                                        symbol = currencyMap["symbol"]?.toString()
                                    )
                                } ?: return@mapNotNull null
                            )
                        } ?: return@mapNotNull null,
                        it["country_code"]?.toString() ?: return@mapNotNull null,
                        null,
                        Clock.systemDefaultZone().zone,
                        (it["restrictions"] as? List<*> ?: return null).map { restriction ->
                            val restrictionMap = restriction as? Map<*, *> ?: return null

                            // Each restriction entry yields one restriction per value, and flatten
                            // merges them. For type 0 with values ["a","b"] the variant gets two
                            // CustomerType restrictions, while types 1 to 4 and unknown codes each
                            // give RestrictionModel.Unknown per value. The type is read again for
                            // each value, and an unparseable type drops that value only.
                            @Suppress("UNCHECKED_CAST")
                            (restrictionMap["values"] as? List<String>)?.mapNotNull { restrictionValue ->
                                val type = when (restrictionMap["type"]?.toString()?.toIntOrNull() ?: return@mapNotNull null) {
                                    0 -> RestrictionType.CustomerType
                                    1 -> RestrictionType.Validity
                                    2 -> RestrictionType.Expiration
                                    3 -> RestrictionType.Zone
                                    4 -> RestrictionType.Journey
                                    else -> RestrictionType.Unknown
                                }
                                when (type) {
                                    RestrictionType.CustomerType -> RestrictionModel.CustomerType(CustomerTypeRestrictionDetailModel(restrictionValue))
                                    else -> RestrictionModel.Unknown
                                }
                            } ?: return null
                        }.flatten(),
                        it["product_code"]?.toString(),
                        when (it["activation_type"]?.toString()?.toIntOrNull() ?: return@mapNotNull null) {
                            // Codes other than 0 and 1 become Unknown, and a missing code drops
                            // the variant.
                            0 -> ActivationType.OnPurchase
                            1 -> ActivationType.ManualActivation
                            else -> ActivationType.Unknown
                        },
                        ((it["capabilities"] ?: return@mapNotNull null) as? List<*>)?.mapNotNull { capability ->
                            capability as Map<*, *>

                            // Capabilities with no key are skipped, and configuration is optional.
                            // Metadata defaults to an empty map, and _links defaults to an empty
                            // list at every level.
                            CapabilityModel(capability["key"]?.toString() ?: return@mapNotNull null, capability["configuration"]?.toString())
                        } ?: return@mapNotNull null,
                        @Suppress("UNCHECKED_CAST") (it["metadata"] as? Map<String, String>) ?: mapOf(),
                        null,
                        null,
                        null,
                        it["_links"]?.let { links -> parseLinks(links) } ?: listOf(),
                    )
                } ?: return null,
                productMap["_links"]?.let { links -> parseLinks(links) } ?: listOf(),
            )
        } ?: return null

        return ProductListModel(
            agencyId,
            products,
            map["_links"]?.let { links -> parseLinks(links) } ?: listOf(),
            map["timestamp"]?.toString()?.let {
                // The timestamp must carry a zone offset to match ISO_OFFSET_DATE_TIME; text
                // without one makes ZonedDateTime.parse throw rather than return null.
                ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            } ?: return null
        )
    }
}
