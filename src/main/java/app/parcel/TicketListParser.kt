/*
 * Converts a decoded JSON-like map into a TicketListModel through the Resolver/Descriptor pair, so
 * a codec layer can call resolve with a raw map. resolve passes the map to parseTicketList, which
 * walks the "tickets" array and builds each TicketModel field by field, calling parseMoney for
 * every money object and mapping numeric codes to enum constants. A missing required ticket or
 * list field makes the whole parse return null, while a failure inside a price breakdown only
 * drops that ticket's purchase price. Each ticket's timezone comes from the device default zone,
 * not from the payload. The object holds no state.
 */
package app.parcel

import app.util2.JsonConverter
import codec2.Descriptor
import codec2.Resolver
import co.zenbevo.android.lib.models_common.activation.ActivationStatus
import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.duration.DurationUnit
import co.zenbevo.android.lib.models_common.money.CurrencyModel
import co.zenbevo.android.lib.models_common.money.MoneyModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownDiscountModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownItemModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownItemType
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionType
import co.zenbevo.android.lib.models_common.restrictions.detail.CustomerTypeRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.ExpirationRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.JourneyRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.ValidityRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.ZoneRestrictionDetailModel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.models_common.tickets.TicketMetadataModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import java.math.BigDecimal
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

object TicketListParser : Resolver, Descriptor {

	/**
	 * Reports format version 0, and resolve ignores the version it is given.
	 */
	override fun getVersion(): Int = 0

	override fun resolve(map: Map<*, *>, version: Int): TicketListModel? {
		// The cast is unchecked, so the keys are never checked to be strings; fields are then read
		// by name.
		return parseTicketList(map as Map<String, Any?>)
	}

	/**
	 * Returns null rather than a partial model when any of value, unit_value, display_value or
	 * currency code is missing or unusable.
	 */
	private fun parseMoney(obj: Any?): MoneyModel? {
		val moneyMap = obj as? Map<String, Any?> ?: return null
		// Parsing the text with BigDecimal keeps the exact decimal digits, so "2.50" stays at
		// scale 2 rather than going through a double.
		val value = moneyMap["value"]?.toString()?.let { BigDecimal(it) } ?: return null
		// unit_value must be whole-number text: "250" gives 250, but "2.5" gives null, which voids
		// the whole money object.
		val unitValue = moneyMap["unit_value"]?.toString()?.toIntOrNull() ?: return null
		val displayValue = moneyMap["display_value"]?.toString() ?: return null
		val currencyMap = moneyMap["currency"] as? Map<String, Any?> ?: return null
		val code = currencyMap["code"]?.toString() ?: return null
		// The symbol is the only optional part of the currency.
		val symbol = currencyMap["symbol"]?.toString()
		return MoneyModel(value, unitValue, displayValue, CurrencyModel(code, symbol))
	}

	/**
	 * Only the map-to-model direction is supported, so serialising a ticket list through this
	 * object throws.
	 */
	override fun toMap(item: Any): Map<*, *> {
		throw UnsupportedOperationException()
	}

	private fun parseTicketList(listMap: Map<String, Any?>): TicketListModel? {
		// map is inline, so each bare return null in these lambdas leaves parseTicketList itself.
		// One null or non-map ticket, or one missing required field, yields null for the entire
		// list. An absent or non-list "tickets" value does the same.
		val tickets = (listMap["tickets"] as? List<Any?>)?.map { ticketItem ->
			ticketItem ?: return null
			val ticketMap: Map<String, Any?> = ticketItem as? Map<String, Any?> ?: return null
			TicketModel(
				ticketId = ticketMap["ticket_id"]?.toString() ?: return null,
				title = ticketMap["title"]?.toString() ?: return null,
				subTitle = ticketMap["subtitle"]?.toString() ?: return null,
				description = ticketMap["description"]?.toString(),
				ticketRef = ticketMap["ticket_ref"]?.toString(),
				bundleId = ticketMap["bundle_id"]?.toString(),
				agencyId = ticketMap["agency_id"]?.toString() ?: return null,
				productVariantPrice = parseMoney(ticketMap["product_variant_price"]),
				purchasePrice = run {
					// return@run only leaves this run block. A missing purchase_price, a bad
					// gross_amount or any bad breakdown entry sets purchasePrice to null but keeps
					// the ticket.
					val priceBreakdownMap = ticketMap["purchase_price"] as? Map<String, Any?> ?: return@run null
					PriceBreakdownModel(
						grossAmount = parseMoney(priceBreakdownMap["gross_amount"]) ?: return@run null,
						taxRate = priceBreakdownMap["tax_rate"]?.toString()?.let { BigDecimal(it) },
						taxAmount = parseMoney(priceBreakdownMap["tax_amount"]),
						breakdown = (priceBreakdownMap["breakdown"] as? List<Any?>)?.map { breakdownItem ->
							breakdownItem ?: return@run null
							val breakdownItemMap = breakdownItem as? Map<String, Any?> ?: return@run null
							PriceBreakdownItemModel(
								type = breakdownItemMap["type"]?.toString()?.toIntOrNull()?.let { value ->
									if (value == 0) {
										// Type code 0 is the product's own price line.
										PriceBreakdownItemType.ProductPrice
									} else {
										// Codes 1 to 4 select fee and discount kinds, and any
										// other integer becomes Unknown. A non-numeric type voids
										// the purchase price through the return@run below.
										when (value) {
											1 -> PriceBreakdownItemType.HandlingFee
											2 -> PriceBreakdownItemType.ApplicationFee
											3 -> PriceBreakdownItemType.MicrotransactionFee
											4 -> PriceBreakdownItemType.Discount
											else -> PriceBreakdownItemType.Unknown
										}
									}
								} ?: return@run null,
								grossAmount = parseMoney(breakdownItemMap["gross_amount"]) ?: return@run null,
								taxRate = breakdownItemMap["tax_rate"]?.toString()?.toBigDecimal(),
								taxAmount = parseMoney(breakdownItemMap["tax_amount"]),
								discount = (breakdownItemMap["discount"] as? Map<String, Any?>)?.let { discountObj ->
									PriceBreakdownDiscountModel(
										couponCode = discountObj["coupon_code"]?.toString(),
									)
								}
							)
						}
					)
				},
				productId = ticketMap["product_id"]?.toString(),
				productVariantId = ticketMap["product_variant_id"]?.toString(),
				timezone = Clock.systemDefaultZone().zone,
				restrictions = (ticketMap["restrictions"] as? List<Any?>)?.map { restriction ->
					restriction ?: return null
					// A null or non-map restriction entry, or one without a "values" list, returns
					// null for the whole list. Each value string becomes its own RestrictionModel
					// and the per-entry lists are flattened, so an entry of type 3 with values
					// ["A","B"] yields two Zone restrictions.
					val restrictionMap = restriction as? Map<String, Any?> ?: return null
					// Values with an unrecognised restriction type are skipped
					(restrictionMap["values"] as? List<Any?>)?.mapNotNull { rawValue ->
						val value = rawValue as String
						// The type is read again for each value. Codes outside 0 to 4, or a
						// non-numeric type, give null, and those values are dropped.
						val type = restrictionMap["type"]?.toString()?.toIntOrNull()?.let { value ->
							when (value) {
								0 -> RestrictionType.CustomerType
								1 -> RestrictionType.Validity
								2 -> RestrictionType.Expiration
								3 -> RestrictionType.Zone
								4 -> RestrictionType.Journey
								else -> null
							}
						}
						return@mapNotNull when (type) {
							RestrictionType.CustomerType -> RestrictionModel.CustomerType(CustomerTypeRestrictionDetailModel(value))
							// Validity and Expiration details receive only the raw value string,
							// and their other detail fields are set to null.
							RestrictionType.Validity -> RestrictionModel.Validity(RestrictionType.Validity, ValidityRestrictionDetailModel(value, null))
							RestrictionType.Expiration -> RestrictionModel.Expiration(RestrictionType.Expiration, ExpirationRestrictionDetailModel(value, null, null, null))
							RestrictionType.Zone -> RestrictionModel.Zone(RestrictionType.Zone, ZoneRestrictionDetailModel(value))
							RestrictionType.Journey -> RestrictionModel.Journey(RestrictionType.Journey, JourneyRestrictionDetailModel(value))
							null -> null
							else -> RestrictionModel.Unknown
						}
					} ?: return null
				}?.flatten() ?: return null,
				validationType = (ticketMap["validation_type"]?.toString()?.toIntOrNull())?.let { value ->
					when (value) {
						// Codes 0 to 6 map to specific validation types and other integers to
						// Unknown. A missing or non-numeric validation_type voids the whole list.
						0 -> ValidationType.BarcodeImage
						1 -> ValidationType.AgencyVisualValidation
						2 -> ValidationType.RenvoToVisualValidation
						3 -> ValidationType.TicketerBarcode
						4 -> ValidationType.UTBarcode
						5 -> ValidationType.Smartcard
						6 -> ValidationType.LothianVisualValidation
						else -> ValidationType.Unknown
					}
				} ?: return null,
				validationPayload = ticketMap["validation_payload"]?.toString(),
				productCode = ticketMap["product_code"]?.toString(),
				purchaseTimestamp = ticketMap["purchase_timestamp"]?.toString()?.let(ZonedDateTime::parse) ?: return null,
				retrievedTimestamp = ticketMap["retrieved_timestamp"]?.toString()?.let(ZonedDateTime::parse) ?: return null,
				expiry = ticketMap["expiry"]?.toString()?.let(ZonedDateTime::parse),
				startTime = ticketMap["start_time"]?.toString()?.let(ZonedDateTime::parse),
				duration = (ticketMap["duration"] as? Map<String, Any?>)?.let { durationMap ->
					val value = durationMap["value"].toString().toIntOrNull()
					// The value is turned into text without a null check, so a missing value
					// becomes "null" and toIntOrNull gives null. Unit codes 0 to 6 run from
					// seconds up to years.
					val unit = durationMap["unit"]?.toString()?.toIntOrNull()?.let { value ->
						when (value) {
							0 -> DurationUnit.Second
							1 -> DurationUnit.Minute
							2 -> DurationUnit.Hour
							3 -> DurationUnit.Day
							4 -> DurationUnit.Week
							5 -> DurationUnit.Month
							6 -> DurationUnit.Year
							else -> null
						}
					}
					// Both parts are needed. Otherwise the duration is null and the ticket is
					// still kept.
					if (value != null && unit != null) {
						DurationModel(value, unit)
					} else {
						null
					}
				},
				giftedBy = ticketMap["gifted_by"]?.toString(),
				metadata = (ticketMap["metadata"] as? Map<String, Any?>)?.let { metadataMap ->
					TicketMetadataModel(
						priceLevel = metadataMap["price_level"]?.toString(),
						inspectionTitle = metadataMap["inspection_title"]?.toString(),
						inspectionSubtitle = metadataMap["inspection_subtitle"]?.toString(),
					)
				},
				paymentMethod = ticketMap["payment_method"]?.toString(),
				transactionId = ticketMap["transaction_id"]?.toString(),
				activationStatus = ticketMap["activation_status"]?.toString()?.toIntOrNull()?.let { value ->
					when (value) {
						// Only codes 0 to 2 are accepted. Any other integer, or an absent or
						// non-numeric status, reaches return null and voids the whole list.
						0 -> ActivationStatus.Unactivated
						1 -> ActivationStatus.Activated
						2 -> ActivationStatus.Cancelled
						else -> null
					}
				} ?: return null,
				primaryColorHexCode = ticketMap["primary_color"]?.toString(),
				secondaryColorHexCode = ticketMap["secondary_color"]?.toString(),
				capabilities = (ticketMap["capabilities"] as? List<Any?>).orEmpty().mapNotNull { item ->
					item as Map<String, Any?>
					// Capability entries without a key are dropped, and a missing capabilities
					// list gives an empty list.
					val key = item["key"]?.toString() ?: return@mapNotNull null
					val confData = item["configuration"]?.toString()
					CapabilityModel(key, confData)
				},
				_links = ticketMap["_links"]?.let(JsonConverter::parseLinks) ?: emptyList(),
			)
		} ?: return null
		// Links at list level are optional and fall back to an empty list.
		val links = listMap["_links"]?.let(JsonConverter::parseLinks) ?: emptyList()
		// The list timestamp is required, and its absence returns null even when every ticket
		// parsed.
		val timestamp = listMap["timestamp"]?.toString() ?: return null
		// The timestamp is read as epoch milliseconds and fixed to UTC, so "1500" becomes 1.5
		// seconds past the epoch at offset Z.
		return TicketListModel(tickets, links, ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp.toLong()), ZoneOffset.UTC))
	}
}
