/*
 * Rebuilds objects from a Parcel for 30 target types, with the type fixed by the kind value given
 * to the constructor: kinds 0 to 28 each name one type and every other value falls through to
 * MaskedWallet. createFromParcel and newArray switch on the same kind, so both must map each
 * number to the same type. Four kinds hand the whole parcel to the type's own CREATOR. Eight read
 * bare values in a fixed order that must match how they were written. The rest walk a tagged
 * section bounded by ParcelFieldReader.validateObjectHeader and ParcelFieldReader.ensureAtEnd.
 */
package app.parcel.creators

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.versionedparcelable.ParcelImpl

import app.util2.ParcelFieldReader

import co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoTo
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.tickets_api.model.ActivationInfoModel
import co.zenbevo.android.lib.tickets_api.model.payloads.ItsoProduct
import co.zenbevo.android.lib.tickets_api.model.payloads.SmartcardTicketPayload
import co.zenbevo.android.lib.tickets_api.model.request.TicketGiftRequest

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.android.gms.wallet.CardInfo
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.FullWallet
import com.google.android.gms.wallet.InstrumentInfo
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.LoyaltyWalletObject
import com.google.android.gms.wallet.MaskedWallet
import com.google.android.gms.wallet.OfferWalletObject
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodToken
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.ShippingAddressRequirements
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.wobs.LabelValueRow
import com.google.android.gms.wallet.wobs.LoyaltyPoints
import com.google.android.gms.wallet.wobs.TextModuleData
import com.google.android.gms.wallet.wobs.TimeInterval
import com.google.android.gms.wallet.wobs.UriData
import com.google.android.gms.wallet.wobs.WalletObjectMessage
import com.google.android.gms.wallet.zza
import com.google.android.gms.wallet.zzaj
import com.google.android.gms.wallet.zzau
import com.google.firebase.messaging.RemoteMessage

import java.time.ZonedDateTime

import java.util.ArrayList

import travel.nornerio.app.ui.googleMap.model.MapQueryArea

class MultiParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Consumes data from the parcel's current position, so the parcel must sit at the start of an
     * object written in the layout the chosen branch expects. Every branch either returns an
     * object or lets an exception escape. No value falls out of the when, because the final else
     * covers every kind not listed.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // Kinds 0 to 28 are matched one by one. Any other Int, negative ones included, reaches the
        // MaskedWallet branch at the end, so kind 29 and kind -1 both decode a MaskedWallet.
        // Adding a type means adding a branch here and the matching entry in newArray, or the two
        // methods disagree about what a kind means.
        when (kind) {
            /*           androidx.versionedparcelable.ParcelImpl()           */
            0 -> {
                // The whole parcel goes to ParcelImpl's own CREATOR, so the layout read is
                // whatever that creator expects; nothing is read here first.
                return ParcelImpl.CREATOR.createFromParcel(parcel)
            }
            /*           co.zenbevo.android.lib.location.GPSLocationModel()           */
            1 -> {
                // Kotlin evaluates these arguments left to right, so the parcel must hold two
                // doubles, a serialized ZonedDateTime and three more doubles, in exactly this
                // order. Swapping two double arguments would still compile but would silently
                // exchange their values. A null or non-date serializable makes the non-null cast
                // throw.
                return GPSLocationModel(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }
            /*           co.zenbevo.android.lib.location.LocationModel()           */
            2 -> {
                // Two doubles, 16 bytes of parcel data, are read in argument order with no header
                // or length check. A parcel written in a different layout therefore yields wrong
                // numbers rather than an error.
                return LocationModel(parcel.readDouble(), parcel.readDouble())
            }
            /*           zaa()           */
            3 -> {
                // The constructor of zaa is package-private in the served play-services-base, so its
                // own creator reads the fields.
                return zaa.CREATOR.createFromParcel(parcel)
            }
            /*           zag()           */
            4 -> {
                // Both start as null, so an absent field 1 or field 2 reaches the constructor as
                // null rather than as an empty list or string.
                var stringField2: String? = null
                var stringList: ArrayList<String>? = null
                // The returned value serves as the end position of this object's fields, and the
                // loop below reads headers only while dataPosition is before it.
                val zag_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                // Each pass reads one header and then that field's value. Fields may come in any
                // order, and an id seen twice simply overwrites the value from its earlier
                // occurrence.
                while ((parcel.dataPosition()) < zag_SafeParcelReader_validate_int) {
                    // The header is kept whole as a raw int because every ParcelFieldReader call
                    // below takes it back as its second argument.
                    val zag_SafeParcelReader_readHeader_int = parcel.readInt()
                    // toChar keeps only the low 16 bits of the header, and that value alone
                    // selects the branch. A header of 0x00140002, for example, becomes char 2 and
                    // is read as field 2 whatever its upper bits hold.
                    when ((zag_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0001' -> {
                            // Field data is never read inline; the parcel and the header are
                            // passed to ParcelFieldReader, which returns the value for this id.
                            stringList = (ParcelFieldReader.createStringList(parcel, zag_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, zag_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            // Ids other than 1 and 2, including 0, are passed to skipUnknownField
                            // with their header, and their values are not kept.
                            ParcelFieldReader.skipUnknownField(parcel, zag_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                // Runs only after the loop stops, with the same end value from
                // validateObjectHeader. If it throws, no zag is built and the exception reaches
                // the caller.
                ParcelFieldReader.ensureAtEnd(parcel, zag_SafeParcelReader_validate_int)
                // The served zag takes field 1's list first and field 2's string second.
                return zag(stringList, stringField2)
            }
            /*           zai()           */
            5 -> {
                // The constructor of zai is package-private in the served play-services-base, so its
                // own creator reads the fields.
                return zai.CREATOR.createFromParcel(parcel)
            }
            /*           zak()           */
            6 -> {
                // The constructor of zak is package-private in the served play-services-base, so its
                // own creator reads the fields.
                return zak.CREATOR.createFromParcel(parcel)
            }
            /*           com.google.firebase.messaging.RemoteMessage()           */
            7 -> {
                // Stays null when field 2 never appears, and RemoteMessage is then built from a
                // null bundle.
                var bundle: Bundle? = null
                val RemoteMessage_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                // Same bounded walk as the other tagged branches, but only id 2 has a branch of
                // its own.
                while ((parcel.dataPosition()) < RemoteMessage_SafeParcelReader_validate_int) {
                    val RemoteMessage_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((RemoteMessage_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            bundle = (ParcelFieldReader.createBundle(parcel, RemoteMessage_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            // skip other parts
                            ParcelFieldReader.skipUnknownField(parcel, RemoteMessage_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, RemoteMessage_SafeParcelReader_validate_int)
                // The bundle is the only value passed on; whatever other ids the section held are
                // not kept.
                return RemoteMessage(bundle)
            }
            /*           travel.nornerio.app.ui.googleMap.model.MapQueryArea()           */
            8 -> {
                // Reads four doubles and then one float, 36 bytes in all, in constructor order.
                // The float must come last, and changing any of the five writes on the writing
                // side without changing this line misaligns every value after it.
                return MapQueryArea(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readFloat()
                )
            }
            /*           co.zenbevo.android.lib.tickets_api.model.ActivationInfoModel()           */
            9 -> {
                // Both values come from readSerializable, which gives null when null was written.
                // The cast throws for a null (neither date may be null) or for a stored object of
                // another type.
                return ActivationInfoModel(
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readSerializable() as ZonedDateTime
                )
            }
            /*           co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoTo()           */
            10 -> {
                // readString can return null, which the !! rejects: the urn is never null.
                return RenvoTo(parcel.readString()!!)
            }
            /*           co.zenbevo.android.lib.tickets_api.model.payloads.ItsoProduct()           */
            11 -> {
                // Unlike the other date reads here, the cast is to a nullable ZonedDateTime, so a
                // null written for the date is accepted and passed on. A stored object of another
                // type still makes the cast throw. Both strings may also be null.
                return ItsoProduct(parcel.readString(),parcel.readString(),parcel.readSerializable() as ZonedDateTime?)
            }
            /*           co.zenbevo.android.lib.tickets_api.model.payloads.SmartcardTicketPayload()           */
            12 -> {
                // Reads a nullable string, then a string that must not be null, then the product
                // list. The list is prefixed by an int flag: zero gives a null list and reads no
                // count. Any other value is followed by a count n and then n products. For
                // example, flag 1 with count 0 yields an empty list, not null.
                return SmartcardTicketPayload(parcel.readString(),parcel.readString()!!,
                    if(parcel.readInt()!=0){val n=parcel.readInt();ArrayList<ItsoProduct>(n).also { list-> var i=0;while (i!=n ) {
                        // Each product is decoded by ItsoProduct.CREATOR from this same parcel, so
                        // the products must lie back to back right after the count, with nothing
                        // between them.
                        list.add(ItsoProduct.CREATOR.createFromParcel(parcel)); i++;};}}else{null}
                )
            }
            /*           co.zenbevo.android.lib.tickets_api.model.request.TicketGiftRequest()           */
            13 -> {
                // The list comes before the string in the parcel, as the constructor takes them.
                // Neither may be null.
                val stringList = parcel.createStringArrayList()
                val stringValue = parcel.readString()
                // Both reads finish before either !! is checked. A null list therefore still
                // leaves the position past the string when the NullPointerException is thrown.
                return TicketGiftRequest(stringList!!, stringValue!!)
            }
            /*           com.google.android.gms.wallet.PaymentData()           */
            14 -> {
                // Each of fields 1 to 8 starts as null, so any field missing from the section
                // reaches the constructor as null; this branch has no other defaults.
                var stringField1: String? = null
                var cardInfo: CardInfo? = null
                var address: UserAddress? = null
                var token: PaymentMethodToken? = null
                var stringField5: String? = null
                var bundleField6: Bundle? = null
                var stringField7: String? = null
                var bundleField8: Bundle? = null
                val paymentData_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < paymentData_SafeParcelReader_validate_int) {
                    val paymentData_SafeParcelReader_readHeader_int = parcel.readInt()
                    // The char literals are field ids, with '\b' standing for 8. Ids 1 to 8 each
                    // have a branch, and any other id goes to else.
                    when ((paymentData_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0001' -> {
                            stringField1 = (ParcelFieldReader.createString(parcel, paymentData_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0002' -> {
                            // Nested objects are built by passing the type's CREATOR to
                            // createParcelable together with the header. Fields 3 and 4 do the
                            // same with UserAddress.CREATOR and PaymentMethodToken.CREATOR.
                            cardInfo = (ParcelFieldReader.createParcelable(parcel, paymentData_SafeParcelReader_readHeader_int, CardInfo.CREATOR))
                            continue
                        }
                        '\u0003' -> {
                            address = (ParcelFieldReader.createParcelable(parcel, paymentData_SafeParcelReader_readHeader_int, UserAddress.CREATOR))
                            continue
                        }
                        '\u0004' -> {
                            token = (ParcelFieldReader.createParcelable(parcel, paymentData_SafeParcelReader_readHeader_int, PaymentMethodToken.CREATOR))
                            continue
                        }
                        '\u0005' -> {
                            stringField5 = (ParcelFieldReader.createString(parcel, paymentData_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0006' -> {
                            // Fields 6 and 8 are both bundles, and fields 1, 5 and 7 are all
                            // strings. Only the ids keep them apart, so a misnumbered branch would
                            // still compile and would fill the wrong argument.
                            bundleField6 = (ParcelFieldReader.createBundle(parcel, paymentData_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0007' -> {
                            stringField7 = (ParcelFieldReader.createString(parcel, paymentData_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\b' -> {
                            bundleField8 = (ParcelFieldReader.createBundle(parcel, paymentData_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            // Id 0 and any id above 8 land here.
                            ParcelFieldReader.skipUnknownField(parcel, paymentData_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, paymentData_SafeParcelReader_validate_int)
                // The object is built only after ensureAtEnd returns, from fields 1 to 8 in id order.
                return PaymentData(stringField1, cardInfo, address, token, stringField5, bundleField6, stringField7, bundleField8)
            }
            /*           com.google.android.gms.wallet.PaymentDataRequest()           */
            15 -> {
                // Declared out of id order, but each variable is tied to its id by the branch that
                // assigns it, and the constructor call at the end lists them by id. Eight values
                // are nullable objects and four are booleans.
                var cardRequirements: CardRequirements? = null
                var tokenizationParameters: PaymentMethodTokenizationParameters? = null
                var transactionInfo: TransactionInfo? = null
                var stringField10: String? = null
                var bytesField12: ByteArray? = null
                var bundleField11: Bundle? = null
                // Field 9 defaults to true while fields 1, 2 and 4 default to false. A section
                // with no field 9 therefore passes true to the constructor, not false.
                var flagField9: Boolean = true
                var flagField1: Boolean = false
                var flagField2: Boolean = false
                var flagField4: Boolean = false
                var shippingAddressRequirements: ShippingAddressRequirements? = null
                var intListField6: ArrayList<Int>? = null
                val paymentDataRequest_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < paymentDataRequest_SafeParcelReader_validate_int) {
                    val paymentDataRequest_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((paymentDataRequest_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0001' -> {
                            flagField1 = (ParcelFieldReader.readBoolean(parcel, paymentDataRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0002' -> {
                            flagField2 = (ParcelFieldReader.readBoolean(parcel, paymentDataRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            cardRequirements = (ParcelFieldReader.createParcelable(parcel, paymentDataRequest_SafeParcelReader_readHeader_int, CardRequirements.CREATOR))
                            continue
                        }
                        '\u0004' -> {
                            flagField4 = (ParcelFieldReader.readBoolean(parcel, paymentDataRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0005' -> {
                            shippingAddressRequirements = (ParcelFieldReader.createParcelable(parcel, paymentDataRequest_SafeParcelReader_readHeader_int, ShippingAddressRequirements.CREATOR))
                            continue
                        }
                        '\u0006' -> {
                            // Field 6 is read as a list of boxed Int values and stays null when
                            // absent; it is not turned into a primitive array here.
                            intListField6 = (ParcelFieldReader.createIntegerList(parcel, paymentDataRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0007' -> {
                            tokenizationParameters = (ParcelFieldReader.createParcelable(parcel, paymentDataRequest_SafeParcelReader_readHeader_int, PaymentMethodTokenizationParameters.CREATOR))
                            continue
                        }
                        '\b' -> {
                            transactionInfo = (ParcelFieldReader.createParcelable(parcel, paymentDataRequest_SafeParcelReader_readHeader_int, TransactionInfo.CREATOR))
                            continue
                        }
                        '\t' -> {
                            // Assigned only when id 9 appears, and then the parcel's value
                            // replaces the true default.
                            flagField9 = (ParcelFieldReader.readBoolean(parcel, paymentDataRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\n' -> {
                            stringField10 = (ParcelFieldReader.createString(parcel, paymentDataRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u000b' -> {
                            bundleField11 = (ParcelFieldReader.createBundle(parcel, paymentDataRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u000c' -> {
                            // Field 12 is the only byte array in this branch, and it stays null if
                            // absent.
                            bytesField12 = (ParcelFieldReader.createByteArray(parcel, paymentDataRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, paymentDataRequest_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, paymentDataRequest_SafeParcelReader_validate_int)
                // Twelve arguments in id order. With an empty section the call receives false,
                // false, null, false, null, null, null, null, true, null, null, null.
                return PaymentDataRequest(flagField1, flagField2, cardRequirements, flagField4, shippingAddressRequirements, intListField6, tokenizationParameters, transactionInfo, flagField9, stringField10, bundleField11, bytesField12)
            }
            /*           com.google.android.gms.wallet.PaymentMethodToken()           */
            16 -> {
                // Field 2 is an int defaulting to 0, and field 3 is a string defaulting to null.
                // Id 1 has no branch, so a field 1 would go to skipUnknownField.
                var stringField3: String? = null
                var intField2: Int = 0
                val paymentMethodToken_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < paymentMethodToken_SafeParcelReader_validate_int) {
                    val paymentMethodToken_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((paymentMethodToken_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            intField2 = ParcelFieldReader.readInt(parcel, paymentMethodToken_SafeParcelReader_readHeader_int)
                            continue
                        }
                        '\u0003' -> {
                            stringField3 = ParcelFieldReader.createString(parcel, paymentMethodToken_SafeParcelReader_readHeader_int)
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, paymentMethodToken_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, paymentMethodToken_SafeParcelReader_validate_int)
                // With an empty section the result is PaymentMethodToken(0, null).
                return PaymentMethodToken(intField2, stringField3)
            }
            /*           com.google.android.gms.wallet.PaymentMethodTokenizationParameters()           */
            17 -> {
                // Uses the same pair of ids as the token branch: 2 for an int and 3, here, for a
                // bundle rather than a string.
                var bundleField3: Bundle? = null
                var intField2 = 0
                val tokenizationParameters_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < tokenizationParameters_SafeParcelReader_validate_int) {
                    val tokenizationParameters_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((tokenizationParameters_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            intField2 = ParcelFieldReader.readInt(parcel, tokenizationParameters_SafeParcelReader_readHeader_int)
                            continue
                        }
                        '\u0003' -> {
                            bundleField3 = ParcelFieldReader.createBundle(parcel, tokenizationParameters_SafeParcelReader_readHeader_int)
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, tokenizationParameters_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, tokenizationParameters_SafeParcelReader_validate_int)
                // An empty section gives PaymentMethodTokenizationParameters(0, null).
                return PaymentMethodTokenizationParameters(intField2, bundleField3)
            }
            /*           com.google.android.gms.wallet.zzaj()           */
            18 -> {
                // Ids 2 and 3 are strings and ids 4 and 5 are ints; both ints default to 0.
                var intField4: Int = 0
                var stringField2: String? = null
                var stringField3: String? = null
                var intField5: Int = 0
                val zzaj_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < zzaj_SafeParcelReader_validate_int) {
                    val zzaj_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((zzaj_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, zzaj_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            stringField3 = (ParcelFieldReader.createString(parcel, zzaj_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0004' -> {
                            intField4 = (ParcelFieldReader.readInt(parcel, zzaj_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0005' -> {
                            intField5 = (ParcelFieldReader.readInt(parcel, zzaj_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, zzaj_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, zzaj_SafeParcelReader_validate_int)
                // The constructor takes the two ints before the two strings, against id order. A
                // section holding field 2 as "a" and field 4 as 7 gives zzaj(7, 0, "a", null).
                return zzaj(intField4, intField5, stringField2, stringField3)
            }
            /*           com.google.android.gms.wallet.ShippingAddressRequirements()           */
            19 -> {
                // Only field 1, a string list, is kept. It stays null when absent, so the
                // constructor can receive null rather than an empty list.
                var stringList: ArrayList<String>? = null
                val shippingAddressRequirements_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < shippingAddressRequirements_SafeParcelReader_validate_int) {
                    val shippingAddressRequirements_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((shippingAddressRequirements_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0001' -> {
                            stringList = ParcelFieldReader.createStringList(parcel, shippingAddressRequirements_SafeParcelReader_readHeader_int)
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, shippingAddressRequirements_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, shippingAddressRequirements_SafeParcelReader_validate_int)
                return ShippingAddressRequirements(stringList)
            }
            /*           com.google.android.gms.wallet.TransactionInfo()           */
            20 -> {
                // Field 1 is an int defaulting to 0, and fields 2 and 3 are strings defaulting to
                // null.
                var stringField2: String? = null
                var intField1 = 0
                var stringField3: String? = null
                val transactionInfo_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < transactionInfo_SafeParcelReader_validate_int) {
                    val transactionInfo_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((transactionInfo_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0001' -> {
                            intField1 = (ParcelFieldReader.readInt(parcel, transactionInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, transactionInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            stringField3 = (ParcelFieldReader.createString(parcel, transactionInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, transactionInfo_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, transactionInfo_SafeParcelReader_validate_int)

                // Arguments follow id order 1, 2, 3, so an empty section gives TransactionInfo(0,
                // null, null).
                return TransactionInfo(intField1, stringField2, stringField3)
            }
            /*           com.google.android.gms.wallet.zzau()           */
            21 -> {
                // Field 2 is a string and field 3 a bundle; no other ids are kept.
                var bundleField3: Bundle? = null
                var stringField2: String? = null
                val zzau_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < zzau_SafeParcelReader_validate_int) {
                    val zzau_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((zzau_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, zzau_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            bundleField3 = (ParcelFieldReader.createBundle(parcel, zzau_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, zzau_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, zzau_SafeParcelReader_validate_int)
                // An empty section gives zzau(null, null).
                return zzau(stringField2, bundleField3)
            }
            /*           com.google.android.gms.wallet.zza()           */
            22 -> {
                // Ten string fields and one boolean: ids 2 to 10 and 12 are strings, and id 11 is
                // the boolean, which defaults to false.
                var stringField2: String? = null
                var stringField4: String? = null
                var stringField5: String? = null
                var stringField6: String? = null
                var stringField7: String? = null
                var stringField8: String? = null
                var stringField9: String? = null
                var stringField10: String? = null
                var stringField12: String? = null
                var flagField11: Boolean = false
                var stringField3: String? = null
                val zza_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < zza_SafeParcelReader_validate_int) {
                    val zza_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((zza_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            stringField3 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0004' -> {
                            stringField4 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0005' -> {
                            stringField5 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0006' -> {
                            stringField6 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0007' -> {
                            stringField7 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\b' -> {
                            stringField8 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\t' -> {
                            stringField9 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\n' -> {
                            stringField10 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u000b' -> {
                            flagField11 = (ParcelFieldReader.readBoolean(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u000c' -> {
                            stringField12 = (ParcelFieldReader.createString(parcel, zza_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, zza_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, zza_SafeParcelReader_validate_int)
                // The constructor takes fields 2 to 12 in id order, the boolean from field 11 among
                // them.
                return zza(stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, stringField9, stringField10, flagField11, stringField12)
            }
            /*           com.google.android.gms.wallet.CardInfo()           */
            23 -> {
                // Fields 1 to 3 are strings, field 4 is an int defaulting to 0, and field 5 is a
                // nested UserAddress read through UserAddress.CREATOR.
                var stringField1: String? = null
                var stringField3: String? = null
                var address: UserAddress? = null
                var intField4: Int = 0
                var stringField2: String? = null
                val cardInfo_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < cardInfo_SafeParcelReader_validate_int) {
                    val cardInfo_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((cardInfo_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0001' -> {
                            stringField1 = (ParcelFieldReader.createString(parcel, cardInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, cardInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            stringField3 = (ParcelFieldReader.createString(parcel, cardInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0004' -> {
                            intField4 = (ParcelFieldReader.readInt(parcel, cardInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0005' -> {
                            address = (ParcelFieldReader.createParcelable(parcel, cardInfo_SafeParcelReader_readHeader_int, UserAddress.CREATOR))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, cardInfo_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, cardInfo_SafeParcelReader_validate_int)
                // Arguments follow id order 1 to 5, so an empty section gives CardInfo(null, null,
                // null, 0, null).
                return CardInfo(stringField1, stringField2, stringField3, intField4, address)
            }
            /*           com.google.android.gms.wallet.CardRequirements()           */
            24 -> {
                // Field 3 defaults to false and field 2 to true. An empty section therefore gives
                // CardRequirements(null, true, false, 0).
                var flagField3: Boolean = false
                var flagField2: Boolean = true
                var intListField1: ArrayList<Int>? = null
                var intField4: Int = 0
                val cardRequirements_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < cardRequirements_SafeParcelReader_validate_int) {
                    val cardRequirements_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((cardRequirements_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0001' -> {
                            intListField1 = (ParcelFieldReader.createIntegerList(parcel, cardRequirements_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0002' -> {
                            flagField2 = (ParcelFieldReader.readBoolean(parcel, cardRequirements_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            flagField3 = (ParcelFieldReader.readBoolean(parcel, cardRequirements_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0004' -> {
                            intField4 = (ParcelFieldReader.readInt(parcel, cardRequirements_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, cardRequirements_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, cardRequirements_SafeParcelReader_validate_int)
                // The constructor takes fields 1 to 4 in id order, from the int list to the int.
                return CardRequirements(intListField1, flagField2, flagField3, intField4)
            }
            /*           com.google.android.gms.wallet.FullWallet()           */
            25 -> {
                // Eleven fields with ids 2 to 12, all starting as null. Fields 4, 6, 7, 9, 10 and
                // 12 are single nested objects decoded through the CREATOR of their class, and
                // field 11 is an array of InstrumentInfo.
                var stringField2: String? = null
                var stringField3: String? = null
                var zzajField4: zzaj? = null
                var stringField5: String? = null
                var zzaField6: zza? = null
                var zzaField7: zza? = null
                var stringArrayField8: Array<String>? = null
                var addressField9: UserAddress? = null
                var addressField10: UserAddress? = null
                var instrumentInfos: Array<InstrumentInfo>? = null
                var token: PaymentMethodToken? = null
                val fullWallet_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < fullWallet_SafeParcelReader_validate_int) {
                    val fullWallet_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((fullWallet_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, fullWallet_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            stringField3 = (ParcelFieldReader.createString(parcel, fullWallet_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0004' -> {
                            zzajField4 = (ParcelFieldReader.createParcelable(parcel, fullWallet_SafeParcelReader_readHeader_int, zzaj.CREATOR))
                            continue
                        }
                        '\u0005' -> {
                            stringField5 = (ParcelFieldReader.createString(parcel, fullWallet_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0006' -> {
                            // Fields 6 and 7 both hold a zza, and fields 9 and 10 both hold a
                            // UserAddress. Only the id decides which argument each lands in.
                            zzaField6 = (ParcelFieldReader.createParcelable(parcel, fullWallet_SafeParcelReader_readHeader_int, zza.CREATOR))
                            continue
                        }
                        '\u0007' -> {
                            zzaField7 = (ParcelFieldReader.createParcelable(parcel, fullWallet_SafeParcelReader_readHeader_int, zza.CREATOR))
                            continue
                        }
                        '\b' -> {
                            // Field 8 is a string array rather than a list, read through
                            // createStringArray.
                            stringArrayField8 = (ParcelFieldReader.createStringArray(parcel, fullWallet_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\t' -> {
                            addressField9 = (ParcelFieldReader.createParcelable(parcel, fullWallet_SafeParcelReader_readHeader_int, UserAddress.CREATOR))
                            continue
                        }
                        '\n' -> {
                            addressField10 = (ParcelFieldReader.createParcelable(parcel, fullWallet_SafeParcelReader_readHeader_int, UserAddress.CREATOR))
                            continue
                        }
                        '\u000b' -> {
                            // The array's elements are built with InstrumentInfo.CREATOR. The
                            // variable stays null, not an empty array, when field 11 is absent.
                            instrumentInfos = (ParcelFieldReader.createTypedArray(parcel, fullWallet_SafeParcelReader_readHeader_int, InstrumentInfo.CREATOR))
                            continue
                        }
                        '\u000c' -> {
                            token = (ParcelFieldReader.createParcelable(parcel, fullWallet_SafeParcelReader_readHeader_int, PaymentMethodToken.CREATOR))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, fullWallet_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, fullWallet_SafeParcelReader_validate_int)
                // The constructor takes fields 2 to 12 in id order, so inserting a field shifts every
                // later argument.
                return FullWallet(stringField2, stringField3, zzajField4, stringField5, zzaField6, zzaField7, stringArrayField8, addressField9, addressField10, instrumentInfos, token)
            }
            /*           com.google.android.gms.wallet.InstrumentInfo()           */
            26 -> {
                // Strings at ids 2 and 3, and an int at id 4 defaulting to 0.
                var intField4: Int = 0
                var stringField2: String? = null
                var stringField3: String? = null
                val instrumentInfo_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < instrumentInfo_SafeParcelReader_validate_int) {
                    val instrumentInfo_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((instrumentInfo_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, instrumentInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            stringField3 = (ParcelFieldReader.createString(parcel, instrumentInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0004' -> {
                            intField4 = (ParcelFieldReader.readInt(parcel, instrumentInfo_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, instrumentInfo_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, instrumentInfo_SafeParcelReader_validate_int)
                // Arguments follow id order, so an empty section gives InstrumentInfo(null, null,
                // 0).
                return InstrumentInfo(stringField2, stringField3, intField4)
            }
            /*           com.google.android.gms.wallet.IsReadyToPayRequest()           */
            27 -> {
                // Ids 2 and 4 to 8 are kept, while ids 1 and 3 have no branch and go to
                // skipUnknownField. Both int lists and all strings default to null, and field 7
                // defaults to false.
                var intListField2: ArrayList<Int>? = null
                var stringField5: String? = null
                var intListField6: ArrayList<Int>? = null
                var stringField8: String? = null
                var flagField7: Boolean = false
                var stringField4: String? = null
                val isReadyToPayRequest_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < isReadyToPayRequest_SafeParcelReader_validate_int) {
                    val isReadyToPayRequest_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((isReadyToPayRequest_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            intListField2 = (ParcelFieldReader.createIntegerList(parcel, isReadyToPayRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0004' -> {
                            stringField4 = (ParcelFieldReader.createString(parcel, isReadyToPayRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0005' -> {
                            stringField5 = (ParcelFieldReader.createString(parcel, isReadyToPayRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0006' -> {
                            intListField6 = (ParcelFieldReader.createIntegerList(parcel, isReadyToPayRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0007' -> {
                            flagField7 = (ParcelFieldReader.readBoolean(parcel, isReadyToPayRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\b' -> {
                            stringField8 = (ParcelFieldReader.createString(parcel, isReadyToPayRequest_SafeParcelReader_readHeader_int))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, isReadyToPayRequest_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, isReadyToPayRequest_SafeParcelReader_validate_int)
                // Six arguments in id order: 2, 4, 5, 6, 7, 8.
                return IsReadyToPayRequest(intListField2, stringField4, stringField5, intListField6, flagField7, stringField8)
            }
            /*           com.google.android.gms.wallet.LoyaltyWalletObject()           */
            28 -> {
                // The six lists start as empty ArrayLists, unlike the nullable lists in other
                // branches. A section without id 13, 15, 18, 20, 21 or 22 therefore passes an
                // empty list for that argument, not null.
                var messages: ArrayList<WalletObjectMessage>? = ArrayList()
                var locations: ArrayList<LatLng>? = ArrayList()
                var labelValueRows: ArrayList<LabelValueRow>? = ArrayList()
                var uriDataField20: ArrayList<UriData>? = ArrayList()
                var textModules: ArrayList<TextModuleData>? = ArrayList()
                var uriDataField22: ArrayList<UriData>? = ArrayList()
                // Field 12 is an int defaulting to 0 and field 19 a boolean defaulting to false;
                // the remaining non-list fields default to null.
                var intField12 = 0
                var flagField19 = false
                var stringField2: String? = null
                var stringField3: String? = null
                var stringField4: String? = null
                var stringField5: String? = null
                var stringField6: String? = null
                var stringField7: String? = null
                var stringField8: String? = null
                var stringField9: String? = null
                var stringField10: String? = null
                var stringField11: String? = null
                var timeInterval: TimeInterval? = null
                var stringField16: String? = null
                var stringField17: String? = null
                var loyaltyPoints: LoyaltyPoints? = null
                val loyaltyWalletObject_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < loyaltyWalletObject_SafeParcelReader_validate_int) {
                    val loyaltyWalletObject_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((loyaltyWalletObject_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            stringField3 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0004' -> {
                            stringField4 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0005' -> {
                            stringField5 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0006' -> {
                            stringField6 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0007' -> {
                            stringField7 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\b' -> {
                            stringField8 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\t' -> {
                            stringField9 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\n' -> {
                            stringField10 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u000b' -> {
                            stringField11 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u000c' -> {
                            intField12 = (ParcelFieldReader.readInt(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\r' -> {
                            // '\r' is id 13. When field 13 is present, its list replaces the empty
                            // default rather than being appended to it.
                            messages = (ParcelFieldReader.createTypedList(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int, WalletObjectMessage.CREATOR))
                            continue
                        }
                        '\u000e' -> {
                            timeInterval = (ParcelFieldReader.createParcelable(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int, TimeInterval.CREATOR))
                            continue
                        }
                        '\u000f' -> {
                            // Locations at id 15 are LatLng values decoded with LatLng.CREATOR.
                            locations = (ParcelFieldReader.createTypedList(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int, LatLng.CREATOR))
                            continue
                        }
                        '\u0010' -> {
                            stringField16 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0011' -> {
                            stringField17 = (ParcelFieldReader.createString(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0012' -> {
                            labelValueRows = (ParcelFieldReader.createTypedList(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int, LabelValueRow.CREATOR))
                            continue
                        }
                        '\u0013' -> {
                            flagField19 = (ParcelFieldReader.readBoolean(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0014' -> {
                            // Ids 20 and 22 both hold UriData lists, so only the id decides which
                            // constructor argument receives each.
                            uriDataField20 = (ParcelFieldReader.createTypedList(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int, UriData.CREATOR))
                            continue
                        }
                        '\u0015' -> {
                            textModules = (ParcelFieldReader.createTypedList(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int, TextModuleData.CREATOR))
                            continue
                        }
                        '\u0016' -> {
                            uriDataField22 = (ParcelFieldReader.createTypedList(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int, UriData.CREATOR))
                            continue
                        }
                        '\u0017' -> {
                            // Id 23 is the highest one handled; larger ids go to else.
                            loyaltyPoints = (ParcelFieldReader.createParcelable(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int, LoyaltyPoints.CREATOR))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, loyaltyWalletObject_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, loyaltyWalletObject_SafeParcelReader_validate_int)
                // Twenty-two arguments in id order from 2 to 23. Because runs of String parameters
                // sit next to each other, a reordered argument here would still compile and would
                // put a value in the wrong place.
                return LoyaltyWalletObject(
                stringField2,
                stringField3,
                stringField4,
                stringField5,
                stringField6,
                stringField7,
                stringField8,
                stringField9,
                stringField10,
                stringField11,
                intField12,
                messages,
                timeInterval,
                locations,
                stringField16,
                stringField17,
                labelValueRows,
                flagField19,
                uriDataField20,
                textModules,
                uriDataField22,
                loyaltyPoints
                )
            }
            /*           com.google.android.gms.wallet.MaskedWallet()           */
            else -> {
                // Reached for every kind not matched above. Ids 2 to 12 are read, and all of them
                // default to null.
                var stringField2: String? = null
                var stringField3: String? = null
                var stringArrayField4: Array<String>? = null
                var stringField5: String? = null
                var zzaField6: zza? = null
                var zzaField7: zza? = null
                // Fields 8 and 9 are arrays of LoyaltyWalletObject and OfferWalletObject, each
                // element built by that class's CREATOR.
                var loyaltyObjects: Array<LoyaltyWalletObject>? = null
                var offerObjects: Array<OfferWalletObject>? = null
                var addressField10: UserAddress? = null
                var addressField11: UserAddress? = null
                var instrumentInfos: Array<InstrumentInfo>? = null
                val maskedWallet_SafeParcelReader_validate_int = ParcelFieldReader.validateObjectHeader(parcel)
                while ((parcel.dataPosition()) < maskedWallet_SafeParcelReader_validate_int) {
                    val maskedWallet_SafeParcelReader_readHeader_int = parcel.readInt()
                    when ((maskedWallet_SafeParcelReader_readHeader_int).toChar()) {
                        '\u0002' -> {
                            stringField2 = (ParcelFieldReader.createString(parcel, maskedWallet_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0003' -> {
                            stringField3 = (ParcelFieldReader.createString(parcel, maskedWallet_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0004' -> {
                            // Field 4 is a string array here, while the FullWallet branch keeps
                            // its string array at id 8. The two branches therefore cannot share
                            // one id-to-field map.
                            stringArrayField4 = (ParcelFieldReader.createStringArray(parcel, maskedWallet_SafeParcelReader_readHeader_int))

                            continue
                        }
                        '\u0005' -> {
                            stringField5 = (ParcelFieldReader.createString(parcel, maskedWallet_SafeParcelReader_readHeader_int))
                            continue
                        }
                        '\u0006' -> {
                            zzaField6 = (ParcelFieldReader.createParcelable(parcel, maskedWallet_SafeParcelReader_readHeader_int, zza.CREATOR))
                            continue
                        }
                        '\u0007' -> {
                            zzaField7 = (ParcelFieldReader.createParcelable(parcel, maskedWallet_SafeParcelReader_readHeader_int, zza.CREATOR))
                            continue
                        }
                        '\b' -> {
                            loyaltyObjects = (ParcelFieldReader.createTypedArray(parcel, maskedWallet_SafeParcelReader_readHeader_int, LoyaltyWalletObject.CREATOR))
                            continue
                        }
                        '\t' -> {
                            offerObjects = (ParcelFieldReader.createTypedArray(parcel, maskedWallet_SafeParcelReader_readHeader_int, OfferWalletObject.CREATOR))
                            continue
                        }
                        '\n' -> {
                            addressField10 = (ParcelFieldReader.createParcelable(parcel, maskedWallet_SafeParcelReader_readHeader_int, UserAddress.CREATOR))
                            continue
                        }
                        '\u000b' -> {
                            addressField11 = (ParcelFieldReader.createParcelable(parcel, maskedWallet_SafeParcelReader_readHeader_int, UserAddress.CREATOR))
                            continue
                        }
                        '\u000c' -> {
                            instrumentInfos = (ParcelFieldReader.createTypedArray(parcel, maskedWallet_SafeParcelReader_readHeader_int, InstrumentInfo.CREATOR))
                            continue
                        }
                        else -> {
                            ParcelFieldReader.skipUnknownField(parcel, maskedWallet_SafeParcelReader_readHeader_int)
                            continue
                        }
                    }
                }
                // As in every tagged branch, the end check runs before the constructor, so if
                // ensureAtEnd throws, no MaskedWallet is built.
                ParcelFieldReader.ensureAtEnd(parcel, maskedWallet_SafeParcelReader_validate_int)
                // The constructor takes fields 2 to 12 in id order.
                return MaskedWallet(stringField2, stringField3, stringArrayField4, stringField5, zzaField6, zzaField7, loyaltyObjects, offerObjects, addressField10, addressField11, instrumentInfos)
            }
        }

    }
    /**
     * Returns an array of nulls whose element type matches the type createFromParcel builds for
     * the same kind, so filled arrays can be used as arrays of that type. A size of 0 gives an
     * empty array, and a negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        // The mapping must match createFromParcel branch for branch. Kind 23 gives an
        // Array<CardInfo?>, and any kind outside 0 to 28 gives an Array<MaskedWallet?>, as the
        // else branch there does.
        return when(kind) {
            // Every element starts as null; the caller fills the slots after creating the array.
            0-> arrayOfNulls<ParcelImpl>(size)
            1-> arrayOfNulls<GPSLocationModel>(size)
            2-> arrayOfNulls<LocationModel>(size)
            // Kinds 3, 5 and 6 hand their parsing to the type's own CREATOR, but their array
            // element type is still chosen here.
            3-> arrayOfNulls<zaa>(size)
            4-> arrayOfNulls<zag>(size)
            5-> arrayOfNulls<zai>(size)
            6-> arrayOfNulls<zak>(size)
            7-> arrayOfNulls<RemoteMessage>(size)
            8-> arrayOfNulls<MapQueryArea>(size)
            9-> arrayOfNulls<ActivationInfoModel>(size)
            10-> arrayOfNulls<RenvoTo>(size)
            11-> arrayOfNulls<ItsoProduct>(size)
            12-> arrayOfNulls<SmartcardTicketPayload>(size)
            13-> arrayOfNulls<TicketGiftRequest>(size)
            14-> arrayOfNulls<PaymentData>(size)
            15-> arrayOfNulls<PaymentDataRequest>(size)
            16-> arrayOfNulls<PaymentMethodToken>(size)
            17-> arrayOfNulls<PaymentMethodTokenizationParameters>(size)
            18-> arrayOfNulls<zzaj>(size)
            19-> arrayOfNulls<ShippingAddressRequirements>(size)
            20-> arrayOfNulls<TransactionInfo>(size)
            21-> arrayOfNulls<zzau>(size)
            22-> arrayOfNulls<zza>(size)
            23-> arrayOfNulls<CardInfo>(size)
            24-> arrayOfNulls<CardRequirements>(size)
            25-> arrayOfNulls<FullWallet>(size)
            26-> arrayOfNulls<InstrumentInfo>(size)
            27-> arrayOfNulls<IsReadyToPayRequest>(size)
            // Kind 28 is the highest numbered entry; the else after it covers every other value.
            28-> arrayOfNulls<LoyaltyWalletObject>(size)
            else-> arrayOfNulls<MaskedWallet>(size)
        }
    }
}
