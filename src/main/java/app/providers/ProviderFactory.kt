/*
 * Turns an integer kind into a newly built value of an unrelated type, returned as Any?, so each
 * caller must know which type its kind produces. The only state is kind, so one instance can be
 * invoked any number of times. Mutable results such as number formats, the paint, lists, bitmap
 * and handler are new on every call, while kinds 10 to 15 return properties of
 * kotlinx.serialization singleton objects. The file-level Suppress and OptIn are what allow calls
 * to serializer constructors and JSON serializers that the library marks internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.providers

import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import app.density.IconResource
import app.functions.ZeroArgFunction
import app.journey.results.DividerDefaultItem
import app.journey.results.LoadingItem
import app.util5.appendInt
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import java.text.NumberFormat
import java.time.Clock
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import travel.nornerio.app.widget.favourites.model.WidgetArrivalListItem
import app.dispatch.ItemDispatcher

/** Creates the value selected by [kind] each time it is invoked. */
class ProviderFactory(val kind: Int) : ZeroArgFunction<Any?> {
    /**
     * Every branch either returns or throws, and any kind outside 0 to 28 reaches the else branch
     * and fails with the kind in the message.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Serializer for the Unknown singleton: it carries the given serial name and an empty
            // annotation array, and it always resolves to that same object.
            0 -> return ObjectSerializer(
                "co.zenbevo.android.lib.models_common.restrictions.RestrictionModel.Unknown",
                RestrictionModel.Unknown,
                arrayOf(),
            )
            1 -> return Unit
            2 -> {
                // Uses the default locale at call time, and maximumFractionDigits 2 keeps at most
                // two decimals, so 0.1234 formats as 12.34% in an English locale.
                val percentInstance = NumberFormat.getPercentInstance()
                percentInstance.maximumFractionDigits = 2
                return percentInstance
            }
            3 -> return DateTimeFormatter.ofPattern("E d MMM")
            4 -> {
                // A fresh ArrayList of 44 name and resource-id pairs, built in this fixed order on
                // every invoke.
                val list = ArrayList<IconResource>()
                list.add(IconResource("subway_uk_tnds_noc_sptu", 2131231503))
                list.add(IconResource("tram_uk_tnds_noc_mdmt", 2131231540))
                list.add(IconResource("tram_uk_tnds_noc_scst", 2131231543))
                list.add(IconResource("tram_uk_tnds_noc_next", 2131231542))
                list.add(IconResource("tram_uk_tnds_noc_metl", 2131231541))
                list.add(IconResource("token_smartcard_swift", 2131231534))
                list.add(IconResource("rail_nationalrail", 2131231336))
                list.add(IconResource("rail_tfl_overground", 2131231338))
                list.add(IconResource("tram_uk_tnds_noc_edtr", 2131231539))
                list.add(IconResource("subway_uk_tnds_noc_nxmt", 2131231502))
                list.add(IconResource("subway_tfl_dlr", 2131231501))
                list.add(IconResource("subway_tfl", 2131231500))
                list.add(IconResource("token_ticket", 2131231535))
                list.add(IconResource("token_renvoto", 2131231531))
                list.add(IconResource("token_qrcode", 2131231533))
                list.add(IconResource("token_qr", 2131231532))
                list.add(IconResource("tram_tfl_tram", 2131231538))
                list.add(IconResource("custom_location_default", 2131230944))
                list.add(IconResource("token_contactless", 2131231506))
                list.add(IconResource("token_contactless_applepay", 2131231509))
                list.add(IconResource("token_contactless_discover", 2131231512))
                list.add(IconResource("token_contactless_eway", 2131231514))
                list.add(IconResource("token_contactless_worldpay", 2131231530))
                list.add(IconResource("token_contactless_wepay", 2131231528))
                list.add(IconResource("token_contactless_ebay", 2131231513))
                list.add(IconResource("token_contactless_amazon", 2131231507))
                list.add(IconResource("token_contactless_visaelectron", 2131231527))
                list.add(IconResource("token_contactless_cirrus", 2131231510))
                list.add(IconResource("token_contactless_skrill", 2131231522))
                list.add(IconResource("token_contactless_shopify", 2131231521))
                list.add(IconResource("token_contactless_jcb", 2131231516))
                list.add(IconResource("token_contactless_switch", 2131231525))
                list.add(IconResource("token_contactless_amex", 2131231508))
                list.add(IconResource("token_contactless_solo", 2131231524))
                list.add(IconResource("token_contactless_westernunion", 2131231529))
                list.add(IconResource("token_contactless_mastercard", 2131231518))
                list.add(IconResource("token_contactless_dinersclub", 2131231511))
                list.add(IconResource("token_contactless_skrillmoneybookers", 2131231523))
                list.add(IconResource("token_contactless_sagepay", 2131231520))
                list.add(IconResource("token_contactless_visa", 2131231526))
                list.add(IconResource("rail_tfl_elizabeth_line", 2131231337))
                list.add(IconResource("token_contactless_paypal", 2131231519))
                list.add(IconResource("token_contactless_maestro", 2131231517))
                list.add(IconResource("token_contactless_googlepay", 2131231515))
                return list
            }
            5 -> return ObjectSerializer(
                "co.zenbevo.android.lib.search_api.impl.model.SearchItemModel.Unknown",
                SearchItemModel.Unknown,
                arrayOf(),
            )
            // ANTI_ALIAS_FLAG smooths edges and FILL paints shape interiors without stroking
            // outlines.
            6 -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.FILL
                return paint
            }
            // Sealed serializer for the widget list item type, built with empty subclass,
            // subclass-serializer and annotation arrays.
            7 -> return SealedClassSerializer(
                "travel.nornerio.app.widget.favourites.model.WidgetArrivalListItem",
                WidgetArrivalListItem::class,
                arrayOf(),
                arrayOf(),
                arrayOf(),
            )
            // The clock is bound to the system default zone as it is when this kind is invoked.
            8 -> return Clock.systemDefaultZone()
            9 -> return ItemDispatcher()
            // Kinds 10 to 14 return serial descriptors rather than serializers, while kind 15
            // returns the serializer object itself.
            10 -> return JsonPrimitiveSerializer.descriptor
            11 -> return JsonNullSerializer.descriptor
            12 -> return JsonLiteralSerializer.descriptor
            13 -> return JsonObjectSerializer.descriptor
            14 -> return JsonArraySerializer.descriptor
            15 -> return JsonNullSerializer
            // Kinds 16, 21, 23, 25 and 28 all build the same short localized time formatter, which
            // uses the locale current at call time.
            16 -> return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            17 -> return DateTimeFormatter.ofPattern("d MMMM")
            18 -> return DateTimeFormatter.ofPattern("d MMMM yyyy")
            19 -> {
                // Locale.ROOT keeps the output independent of the device locale, and equal minimum
                // and maximum force exactly two decimals, so 3.5 formats as 3.50.
                val numberInstance = NumberFormat.getNumberInstance(Locale.ROOT)
                numberInstance.minimumFractionDigits = 2
                numberInstance.maximumFractionDigits = 2
                return numberInstance
            }
            // Tied to the main looper, so anything posted through this handler runs on the main
            // thread whichever thread invoked the factory.
            20 -> return Handler(Looper.getMainLooper())
            21 -> return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            // Kind 22 never produces a value and always throws IllegalStateException.
            22 -> throw IllegalStateException("No DialogManager provided")
            23 -> return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            24 -> {
                // Placeholder rows shown while results are loading.
                val placeholders = buildList<Any> {
                    // Four passes each add a loading row and then a divider, giving eight
                    // alternating entries. Each id is built by appendInt from the index and its
                    // prefix, so ids stay distinct across rows.
                    for (i in 0 until 4) {
                        add(LoadingItem(appendInt(i, "loading_")))
                        add(DividerDefaultItem(appendInt(i, "divider_")))
                    }
                }
                return placeholders
            }
            25 -> return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            // A single-pixel ARGB_8888 bitmap, newly allocated on each call.
            26 -> return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            // Medium-style localized date formatter that uses the locale current at call time.
            27 -> return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            28 -> return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
