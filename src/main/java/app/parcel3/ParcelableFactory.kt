/*
 * Rebuilds objects of thirty types from an Android Parcel, and the integer kind fixed at
 * construction picks the type. One instance answers both Creator calls: newArray allocates a typed
 * array of nulls and createFromParcel decodes one object, and both switch on the same kind so the
 * pair stays matched. Kinds 0, 1 and 20 to 24 read a framed block of numbered fields through
 * ParcelFieldReader. Every other kind reads values in a fixed order with no field ids. Nested
 * models are decoded inline by calling their own CREATOR, and any kind outside 0 to 28 decodes as
 * ProductVariantModel.
 */
package app.parcel3

import app.util2.ParcelFieldReader
import android.app.PendingIntent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.models_common.activation.ActivationType
import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.money.CurrencyModel
import co.zenbevo.android.lib.models_common.money.MoneyModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownDiscountModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownItemModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownItemType
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownModel
import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.products.ProductTagModel
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.purchase_api.model.BasketItemModel
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.model.CheckoutResponseModel
import co.zenbevo.android.lib.purchase_api.model.CheckoutStatus
import co.zenbevo.android.lib.purchase_api.model.PaymentSessionModel
import co.zenbevo.android.lib.purchase_api.model.request.CheckoutRequestModel
import co.zenbevo.android.lib.purchase_api.model.request.CouponRequestModel
import co.zenbevo.android.lib.purchase_api.model.request.CreateBasketRequestItemModel
import co.zenbevo.android.lib.purchase_api.model.request.CreateBasketRequestModel
import co.zenbevo.android.lib.purchase_api.model.request.PaymentSessionRequestModel
import co.zenbevo.android.lib.travel_tokens.contactless.ContactlessTravelTokenRegistrationRequest
import co.zenbevo.android.lib.travel_tokens.contactless.ContactlessTravelTokenRegistrationResponse
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.zzo
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.google.android.material.badge.BadgeState
import com.google.firebase.perf.session.PerfSession
import com.stripe.hcaptcha.HCaptchaStateListener
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.jvm.functions.Function1
import callback.ZeroArgFunction

// Shared creator for several parcelable types; kind selects the type being read or allocated.
class ParcelableFactory(
	val kind: Int,
) : Parcelable.Creator<Any> {
	/**
	 * Returns an array whose runtime element type matches kind, with every slot null. For example,
	 * kind 4 with size 3 gives a MoneyModel array of three nulls. The cast to Array<Any?>
	 * satisfies the Creator signature, and a kind above 28 or below 0 reaches the else branch.
	 */
	override fun newArray(size: Int): Array<Any?> = when (kind) {
		0 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
		1 -> arrayOfNulls<SignInConfiguration>(size)
		2 -> arrayOfNulls<PerfSession>(size)
		3 -> arrayOfNulls<CurrencyModel>(size)
		4 -> arrayOfNulls<MoneyModel>(size)
		5 -> arrayOfNulls<BasketItemModel>(size)
		6 -> arrayOfNulls<BasketModel>(size)
		7 -> arrayOfNulls<CheckoutResponseModel>(size)
		8 -> arrayOfNulls<PaymentSessionModel>(size)
		9 -> arrayOfNulls<BadgeState.State>(size)
		10 -> arrayOfNulls<PriceBreakdownDiscountModel>(size)
		11 -> arrayOfNulls<PriceBreakdownItemModel>(size)
		12 -> arrayOfNulls<PriceBreakdownModel>(size)
		13 -> arrayOfNulls<CheckoutRequestModel>(size)
		14 -> arrayOfNulls<CouponRequestModel>(size)
		15 -> arrayOfNulls<CreateBasketRequestItemModel>(size)
		16 -> arrayOfNulls<CreateBasketRequestModel>(size)
		17 -> arrayOfNulls<PaymentSessionRequestModel>(size)
		18 -> arrayOfNulls<ContactlessTravelTokenRegistrationRequest>(size)
		19 -> arrayOfNulls<ContactlessTravelTokenRegistrationResponse>(size)
		20 -> arrayOfNulls<ConnectionResult>(size)
		21 -> arrayOfNulls<Feature>(size)
		22 -> arrayOfNulls<zzo>(size)
		23 -> arrayOfNulls<zzq>(size)
		24 -> arrayOfNulls<zzs>(size)
		25 -> arrayOfNulls<HCaptchaStateListener>(size)
		26 -> arrayOfNulls<ProductListModel>(size)
		27 -> arrayOfNulls<ProductModel>(size)
		28 -> arrayOfNulls<ProductTagModel>(size)
		else -> arrayOfNulls<ProductVariantModel>(size)
	} as Array<Any?>

	/**
	 * Reads forward from the parcel's current position. In the sequential branches Kotlin
	 * evaluates constructor arguments left to right, so the argument order is the wire order.
	 * Reordering parameters or reads, or reading one value with the wrong type, shifts every value
	 * after it.
	 */
	override fun createFromParcel(parcel: Parcel): Any = when (kind) {
		0 -> {
			var version = 0
			var apiVersion = 0
			var extraOptions: Bundle? = null
			// beginHeader returns the end position of the framed block, and the loop consumes
			// fields until the data position reaches it. Each field starts with an int header
			// whose low 16 bits, taken by toChar, are the field id, so a header of 0x00040002
			// selects field 2. The defaults declared above remain when an id never appears.
			var _end = ParcelFieldReader.beginHeader(parcel)
			while (parcel.dataPosition() < _end) {
				var _header = parcel.readInt()
				when (_header.toChar()) {
					1.toChar() -> version = ParcelFieldReader.readIntField(parcel, _header)
					2.toChar() -> apiVersion = ParcelFieldReader.readIntField(parcel, _header)
					3.toChar() -> extraOptions = ParcelFieldReader.readBundleField(parcel, _header)
					else -> ParcelFieldReader.skipUnknownField(parcel, _header)
				}
			}
			// Runs only after the loop has consumed or skipped every field up to _end, and it
			// receives that same end position.
			ParcelFieldReader.finishHeader(parcel, _end)
			GoogleSignInOptionsExtensionParcelable(version, apiVersion, extraOptions)
		}
		1 -> {
			var otherPlatformConfigurations: String? = null
			var config: GoogleSignInOptions? = null
			var _end = ParcelFieldReader.beginHeader(parcel)
			while (parcel.dataPosition() < _end) {
				var _header = parcel.readInt()
				when (_header.toChar()) {
					2.toChar() -> otherPlatformConfigurations = ParcelFieldReader.readStringField(parcel, _header)
					// Field 5 is decoded by GoogleSignInOptions.CREATOR. Any id without a branch
					// here, such as 1 or 3, is handed to skipUnknownField instead of stopping the
					// loop.
					5.toChar() -> config = ParcelFieldReader.readParcelableField(parcel, _header, GoogleSignInOptions.CREATOR)
					else -> ParcelFieldReader.skipUnknownField(parcel, _header)
				}
			}
			ParcelFieldReader.finishHeader(parcel, _end)
			SignInConfiguration(otherPlatformConfigurations, config)
		}
		2 -> PerfSession(parcel)
		// Reads two strings in order, and either may be null when a null string was written.
		3 -> CurrencyModel(parcel.readString(), parcel.readString())
		// Reads a serialized BigDecimal, an int and a string, then a CurrencyModel inline with no
		// presence marker, so the currency is always present in the stream. The cast throws if the
		// serialized value is null or is not a BigDecimal.
		4 -> MoneyModel(
			parcel.readSerializable() as BigDecimal,
			parcel.readInt(),
			parcel.readString(),
			CurrencyModel.CREATOR.createFromParcel(parcel),
		)
		// readParcelable reads the element's type from the stream and may return null, unlike the
		// inline CREATOR reads used elsewhere. The class loader given here resolves that type.
		5 -> BasketItemModel(
			parcel.readString(),
			parcel.readString(),
			parcel.readParcelable<ProductVariantModel?>(BasketItemModel::class.java.classLoader),
			parcel.readInt(),
		)
		// The flag after the item list is stored as an int, and any non-zero value, such as 1 or
		// 5, becomes true.
		6 -> BasketModel(
			parcel.readString(),
			parcel.readParcelable<PriceBreakdownModel?>(BasketModel::class.java.classLoader),
			buildList {
				// The count is read once, when the range is built. A count of 0 or any negative
				// number yields an empty list, and each item is read inline through
				// BasketItemModel.CREATOR.
				for (_i in 0 until parcel.readInt()) {
					BasketItemModel.CREATOR.createFromParcel(parcel).let(this::add)
				}
			},
			parcel.readInt() != 0,
			parcel.readString(),
			buildList {
				for (_i in 0 until parcel.readInt()) {
					// Each element carries its own type, is resolved with BasketModel's class
					// loader and may be null.
					parcel.readParcelable(BasketModel::class.java.classLoader).let(this::add)
				}
			},
		)
		// The status is stored by enum name and followed by a long. A null name throws on !!, and
		// an unknown name makes valueOf throw IllegalArgumentException.
		7 -> CheckoutResponseModel(
			CheckoutStatus.valueOf(parcel.readString()!!),
			parcel.readLong(),
		)
		8 -> PaymentSessionModel(
			parcel.readString(),
		)
		// Starts from a fresh instance, assigns a few starting values, then reads every field in a
		// fixed order that must match the writer exactly. Values read with readSerializable are
		// cast to nullable Int, Boolean or Locale, so a written null stays null.
		9 -> BadgeState.State(0).apply {
			x0 = 255
			z0 = -2
			A0 = -2
			B0 = -2
			I0 = true
			t = parcel.readInt()
			X = parcel.readSerializable() as Int?
			Y = parcel.readSerializable() as Int?
			Z = parcel.readSerializable() as Int?
			t0 = parcel.readSerializable() as Int?
			u0 = parcel.readSerializable() as Int?
			v0 = parcel.readSerializable() as Int?
			w0 = parcel.readSerializable() as Int?
			x0 = parcel.readInt()
			y0 = parcel.readString()
			z0 = parcel.readInt()
			A0 = parcel.readInt()
			B0 = parcel.readInt()
			D0 = parcel.readString()
			E0 = parcel.readString()
			F0 = parcel.readInt()
			H0 = parcel.readSerializable() as Int?
			J0 = parcel.readSerializable() as Int?
			K0 = parcel.readSerializable() as Int?
			L0 = parcel.readSerializable() as Int?
			M0 = parcel.readSerializable() as Int?
			N0 = parcel.readSerializable() as Int?
			O0 = parcel.readSerializable() as Int?
			R0 = parcel.readSerializable() as Int?
			P0 = parcel.readSerializable() as Int?
			Q0 = parcel.readSerializable() as Int?
			I0 = parcel.readSerializable() as Boolean?
			C0 = parcel.readSerializable() as Locale?
			S0 = parcel.readSerializable() as Boolean?
		}
		10 -> PriceBreakdownDiscountModel(
			parcel.readString(),
		)
		// Reads the enum name, an inline MoneyModel and a serialized BigDecimal, then two optional
		// parts.
		11 -> PriceBreakdownItemModel(
			PriceBreakdownItemType.valueOf(parcel.readString()!!),
			MoneyModel.CREATOR.createFromParcel(parcel),
			parcel.readSerializable() as BigDecimal,
			(when (parcel.readInt()) {
				// A marker of 0 gives null and nothing more is read for that part. Any other
				// value, for example 1, means a MoneyModel follows inline.
				0 -> null
				else -> MoneyModel.CREATOR.createFromParcel(parcel)
			}),
			(when (parcel.readInt()) {
				// Uses the same marker rule, with a PriceBreakdownDiscountModel following when the
				// marker is non-zero.
				0 -> null
				else -> PriceBreakdownDiscountModel.CREATOR.createFromParcel(parcel)
			}),
		)
		12 -> PriceBreakdownModel(
			MoneyModel.CREATOR.createFromParcel(parcel),
			parcel.readSerializable() as BigDecimal,
			(when (parcel.readInt()) {
				0 -> null
				else -> MoneyModel.CREATOR.createFromParcel(parcel)
			}),
			(when (parcel.readInt()) {
				0 -> null
				else -> buildList {
					for (_i in 0 until parcel.readInt()) {
						PriceBreakdownItemModel.CREATOR.createFromParcel(parcel).let(this::add)
					}
				}
			}),
		)
		// Reads five strings, a serialized ZonedDateTime whose cast throws on null, two more
		// strings, then an optional map.
		13 -> CheckoutRequestModel(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readSerializable() as ZonedDateTime,
			parcel.readString(),
			parcel.readString(),
			(when (parcel.readInt()) {
				0 -> null
				else -> buildMap {
					// The map's presence marker is followed by an entry count. Each entry is a key
					// string then a value string, a repeated key keeps the later value, and a
					// negative count adds nothing.
					repeat(parcel.readInt()) { put(parcel.readString(), parcel.readString()) }
				}
			}),
		)
		14 -> CouponRequestModel(
			parcel.readString(),
		)
		// Follows the same layout as the checkout request but with two strings, an int and the
		// date first. The trailing map uses the same marker, count and entry rule.
		15 -> CreateBasketRequestItemModel(
			parcel.readString(),
			parcel.readString(),
			parcel.readInt(),
			parcel.readSerializable() as ZonedDateTime,
			parcel.readString(),
			parcel.readString(),
			(when (parcel.readInt()) {
				0 -> null
				else -> buildMap {
					repeat(parcel.readInt()) { put(parcel.readString(), parcel.readString()) }
				}
			}),
		)
		// The item list has only a count and no presence marker, so it is never null, and a count
		// of 0 gives an empty list.
		16 -> CreateBasketRequestModel(
			buildList {
				for (_i in 0 until parcel.readInt()) {
					CreateBasketRequestItemModel.CREATOR.createFromParcel(parcel).let(this::add)
				}
			},
		)
		17 -> PaymentSessionRequestModel(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
		)
		18 -> ContactlessTravelTokenRegistrationRequest(
			parcel.readString(),
			parcel.readString(),
		)
		19 -> ContactlessTravelTokenRegistrationResponse(
			parcel.readString(),
		)
		// Reads fields 1 to 4 by id, and the resolution is decoded through PendingIntent.CREATOR.
		// Ints keep 0 and the others stay null when absent.
		20 -> {
			var statusCode = 0
			var errorCode = 0
			var resolution: PendingIntent? = null
			var message: String? = null
			var _end = ParcelFieldReader.beginHeader(parcel)
			while (parcel.dataPosition() < _end) {
				var _header = parcel.readInt()
				when (_header.toChar()) {
					1.toChar() -> statusCode = ParcelFieldReader.readIntField(parcel, _header)
					2.toChar() -> errorCode = ParcelFieldReader.readIntField(parcel, _header)
					3.toChar() -> resolution = ParcelFieldReader.readParcelableField(parcel, _header, PendingIntent.CREATOR)
					4.toChar() -> message = ParcelFieldReader.readStringField(parcel, _header)
					else -> ParcelFieldReader.skipUnknownField(parcel, _header)
				}
			}
			ParcelFieldReader.finishHeader(parcel, _end)
			ConnectionResult(statusCode, errorCode, resolution, message)
		}
		21 -> {
			var name: String? = null
			var version: Int = 0
			// Starts at -1 and keeps that value when field 3 never appears. The constructor takes
			// name, longVersion and then version, an order that differs from the field ids.
			var longVersion: Long = -1
			var _end = ParcelFieldReader.beginHeader(parcel)
			while (parcel.dataPosition() < _end) {
				var _header = parcel.readInt()
				when (_header.toChar()) {
					1.toChar() -> name = ParcelFieldReader.readStringField(parcel, _header)
					// Listing id 3 before id 2 has no effect, because branches match the id's
					// value and not its position.
					3.toChar() -> longVersion = ParcelFieldReader.readLongField(parcel, _header)
					2.toChar() -> version = ParcelFieldReader.readIntField(parcel, _header)
					else -> ParcelFieldReader.skipUnknownField(parcel, _header)
				}
			}
			ParcelFieldReader.finishHeader(parcel, _end)
			Feature(
				name,
				longVersion,
				version,
			)
		}
		// Reads six fields by id. Booleans use readBooleanField and the binder uses
		// readIBinderField, and each keeps false or null when absent.
		22 -> {
			var signChallenge: String? = null
			var _use_via_rehash: Boolean = false
			var sanityCheck: Boolean = false
			var gmsBundle: IBinder? = null
			var forDiscover: Boolean = false
			var isNearbyShare: Boolean = false
			var _end = ParcelFieldReader.beginHeader(parcel)
			while (parcel.dataPosition() < _end) {
				var _header = parcel.readInt()
				when (_header.toChar()) {
					1.toChar() -> signChallenge = ParcelFieldReader.readStringField(parcel, _header)
					2.toChar() -> _use_via_rehash = ParcelFieldReader.readBooleanField(parcel, _header)
					3.toChar() -> sanityCheck = ParcelFieldReader.readBooleanField(parcel, _header)
					4.toChar() -> gmsBundle = ParcelFieldReader.readIBinderField(parcel, _header)
					5.toChar() -> forDiscover = ParcelFieldReader.readBooleanField(parcel, _header)
					6.toChar() -> isNearbyShare = ParcelFieldReader.readBooleanField(parcel, _header)
					else -> ParcelFieldReader.skipUnknownField(parcel, _header)
				}
			}
			ParcelFieldReader.finishHeader(parcel, _end)
			zzo(
				signChallenge,
				_use_via_rehash,
				sanityCheck,
				gmsBundle,
				forDiscover,
				isNearbyShare,
			)
		}
		23 -> {
			var sourceInfo: String? = null
			var version: Int = 0
			var gmsMagicNumber: Int = 0
			var isNearbyShare: Boolean = false
			var _end = ParcelFieldReader.beginHeader(parcel)
			while (parcel.dataPosition() < _end) {
				var _header = parcel.readInt()
				when (_header.toChar()) {
					// Field 1 is the boolean, yet it is passed last to zzq after version,
					// gmsMagicNumber and sourceInfo. Any change must keep the id mapping and the
					// argument order separate.
					1.toChar() -> isNearbyShare = ParcelFieldReader.readBooleanField(parcel, _header)
					2.toChar() -> sourceInfo = ParcelFieldReader.readStringField(parcel, _header)
					3.toChar() -> version = ParcelFieldReader.readIntField(parcel, _header)
					4.toChar() -> gmsMagicNumber = ParcelFieldReader.readIntField(parcel, _header)
					else -> ParcelFieldReader.skipUnknownField(parcel, _header)
				}
			}
			ParcelFieldReader.finishHeader(parcel, _end)
			zzq(
				version,
				gmsMagicNumber,
				sourceInfo,
				isNearbyShare,
			)
		}
		// Here ids 1 to 4 line up with the constructor's argument order.
		24 -> {
			var sanityCheck: String? = null
			var gmsBundle: IBinder? = null
			var isNearbyShare: Boolean = false
			var forDiscover: Boolean = false
			var _end = ParcelFieldReader.beginHeader(parcel)
			while (parcel.dataPosition() < _end) {
				var _header = parcel.readInt()
				when (_header.toChar()) {
					1.toChar() -> sanityCheck = ParcelFieldReader.readStringField(parcel, _header)
					2.toChar() -> gmsBundle = ParcelFieldReader.readIBinderField(parcel, _header)
					3.toChar() -> isNearbyShare = ParcelFieldReader.readBooleanField(parcel, _header)
					4.toChar() -> forDiscover = ParcelFieldReader.readBooleanField(parcel, _header)
					else -> ParcelFieldReader.skipUnknownField(parcel, _header)
				}
			}
			ParcelFieldReader.finishHeader(parcel, _end)
			zzs(
				sanityCheck,
				gmsBundle,
				isNearbyShare,
				forDiscover,
			)
		}
		// Reads three serialized callbacks, and each cast throws unless the value was written as
		// the matching function type.
		25 -> HCaptchaStateListener(
			parcel.readSerializable() as ZeroArgFunction,
			parcel.readSerializable() as Function1<Any?, Unit>,
			parcel.readSerializable() as Function1<Any?, Unit>,
		)
		// Reads a name, an inline ProductModel list, and a list of self-typed elements that may be
		// null. The last value is a ZonedDateTime whose cast throws on null.
		26 -> ProductListModel(
			parcel.readString(),
			buildList {
				for (_i in 0 until parcel.readInt()) {
					ProductModel.CREATOR.createFromParcel(parcel).let(this::add)
				}
			},
			buildList {
				for (_i in 0 until parcel.readInt()) {
					parcel.readParcelable(ProductListModel::class.java.classLoader).let(this::add)
				}
			},
			parcel.readSerializable() as ZonedDateTime,
		)
		// The fifth value is a ValidationType name and follows the same null and unknown-name
		// rules as the other enums. Tags are optional with a marker and a count, while the variant
		// list and the final list use a count only and are never null.
		27 -> ProductModel(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			ValidationType.valueOf(parcel.readString()!!),
			parcel.readString(),
			parcel.readString(),
			(when (parcel.readInt()) {
				0 -> null
				else -> buildList {
					for (_i in 0 until parcel.readInt()) {
						ProductTagModel.CREATOR.createFromParcel(parcel).let(this::add)
					}
				}
			}),
			buildList {
				for (_i in 0 until parcel.readInt()) {
					ProductVariantModel.CREATOR.createFromParcel(parcel).let(this::add)
				}
			},
			buildList {
				for (_i in 0 until parcel.readInt()) {
					parcel.readParcelable(ProductModel::class.java.classLoader).let(this::add)
				}
			},
		)
		28 -> ProductTagModel(
			parcel.readString(),
		)
		else -> ProductVariantModel(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			MoneyModel.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			(when (parcel.readInt()) {
				// The duration is optional with the same 0-means-null marker. The MoneyModel read
				// just before it has no marker and is always present.
				0 -> null
				else -> DurationModel.CREATOR.createFromParcel(parcel)
			}),
			parcel.readSerializable() as ZoneId,
			buildList {
				for (_i in 0 until parcel.readInt()) {
					// Elements carry their own type and are resolved with ProductVariantModel's
					// class loader.
					parcel.readParcelable(ProductVariantModel::class.java.classLoader).let(this::add)
				}
			},
			parcel.readString(),
			ActivationType.valueOf(parcel.readString()!!),
			buildList {
				for (_i in 0 until parcel.readInt()) {
					// Capabilities are read inline with a count only, so an empty stream section
					// gives an empty list.
					CapabilityModel.CREATOR.createFromParcel(parcel).let(this::add)
				}
			},
			buildMap {
				// Unlike the request maps, this map has no presence marker, so it is never null. A
				// count of 0 gives an empty map, and a repeated key keeps the later value.
				repeat(parcel.readInt()) { put(parcel.readString(), parcel.readString()) }
			},
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			buildList {
				for (_i in 0 until parcel.readInt()) {
					// The last list is read with the same self-typed rule as the earlier one and
					// ends this object's data in the stream.
					parcel.readParcelable(ProductVariantModel::class.java.classLoader).let(this::add)
				}
			},
		)
	}
}
