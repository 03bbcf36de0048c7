/*
 * Packs several unrelated roles into one class, and the integer `kind` chosen at construction
 * selects how each role behaves. The roles are window-insets padding, tab labels, mapping an error
 * to a session state, crash-report encoding, JSON parsing of crash threads and binary images, and
 * a pair of piecewise number curves. `onApplyWindowInsets`, `apply`, `parse` and `transfer` switch
 * on `kind`, and their else branch covers every kind not named. The crash-thread parser builds its
 * frame list by handing `OperatorListAction.parseList` a new kind-2 instance, whose `parse` falls
 * through to `OperatorListAction.parseFrame`.
 */
package app.report.adapters

import android.media.MediaFormat
import android.util.Base64
import android.util.JsonReader
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.firebase.components.ComponentContainer
import app.graphics.DayComparator
import app.network2.InsetsListener
import app.network2.ViewCompat2
import androidx.core.view.WindowInsetsCompat
import app.payment.stripe.DividerItem
import app.payment.stripe.StripeStepFactory
import app.provider.Supplier2
import app.render.DrawReadyCheck
import app.report.BinaryImage
import app.report.CrashReport
import app.report.CrashThread
import app.serialization.Codec
import app.session.SignedInState
import app.session.SignedOutState
import app.tabs.TabInfo
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import io.reactivex.rxjava3.functions.Function
import java.io.IOException
import java.nio.charset.Charset
import travel.nornerio.app.R
import travel.nornerio.app.activities.splashScreen.SplashScreenActivity
import co.zenbevo.android.lib.payment.stripe.card.StripeCardAddActivity
import travel.nornerio.app.activities.main.reservations.ReservationsFragment
import travel.nornerio.app.activities.main.search.SearchFragment
import travel.nornerio.app.activities.main.search.results.SearchResultsFragment
import travel.nornerio.app.activities.purchase.postPurchase.PostPurchaseFragment
import com.stripe.android.core.networking.AnalyticsRequestFactory

/**
 * `kind` is fixed for the instance's lifetime. `get` and `create` use it only in their exception
 * messages, and `onConfigureTab`, `isPending` and `onFailure` ignore it.
 */
class TypeAdapters(val kind: Int) :
    TicketNoteItem,
    TabConfigurationStrategy,
    InsetsListener,
    DividerItem,
    Function<Any, Any>,
    DayComparator,
    Supplier2,
    StripeStepFactory,
    DrawReadyCheck {

    /**
     * The `MediaFormat` argument is never read. Kind 19 matches no named branch, so this instance
     * takes every else branch: top padding from insets type 7, `SignedInState` from `apply`,
     * `parseFrame` from `parse`, and the identity from `transfer`.
     */
    constructor(format: MediaFormat) : this(19)

    /**
     * Each branch overwrites one padding side, or the height, with the inset value rather than
     * adding to it, so repeated dispatches do not accumulate. Most branches return `insets`
     * unchanged, but kinds 7 and 11 return the result of `ViewCompat2.onApplyWindowInsets`.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        when (this.kind) {
            4 -> {
                // Kind 4 sizes the view itself to the bottom inset of type 7, e.g. a 48 px bottom
                // inset makes the view 48 px tall.
                view.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = insets.getInsets(7).bottom
                }
                insets
            }

            7 -> {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    insets.getInsets(8).bottom
                )
                ViewCompat2.onApplyWindowInsets(view, insets)
            }

            11 -> {
                val impl = insets
                // Top padding is replaced only when the inset is positive, so with a top inset of
                // 0 a view padded 12 px on top keeps its 12 px.
                if (impl.getInsets(7).top > 0) {
                    view.setPadding(
                        view.paddingLeft,
                        impl.getInsets(7).top,
                        view.paddingRight,
                        view.paddingBottom
                    )
                }
                ViewCompat2.onApplyWindowInsets(view, insets)
            }

            16 -> {
                view.setPadding(
                    view.paddingLeft,
                    insets.getInsets(1).top,
                    view.paddingRight,
                    view.paddingBottom
                )
                insets
            }

            17 -> {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    insets.getInsets(2).bottom
                )
                insets
            }

            25 -> {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    insets.getInsets(15).bottom
                )
                insets
            }

            else -> {
                // This fallback serves every kind not listed above, including kind 19 from the
                // `MediaFormat` constructor.
                view.setPadding(
                    view.paddingLeft,
                    insets.getInsets(7).top,
                    view.paddingRight,
                    view.paddingBottom
                )
                insets
            }
        }

    /**
     * Only positions 0 and 1 are handled; any other `styleType` leaves the tab untouched.
     */
    override fun onConfigureTab(dialog: TabInfo, styleType: Int) {
        when (styleType) {
            0 -> dialog.setText(R.style.PillDialog)
            1 -> dialog.setText(R.style.ReviewDialog)
        }
    }

    /**
     * Every kind except 5 and 6 returns a new `SignedInState`, whatever the input.
     */
    override fun apply(pGhostRequest: Any): Any =
        when (this.kind) {
            // Only an `IllegalStateException` maps to signed out; any other value, including other
            // exception types, maps to signed in.
            6 -> if (pGhostRequest is IllegalStateException) SignedOutState() else SignedInState()
            5 -> {
                // The input must be a `CrashReport`; anything else fails this cast with
                // `ClassCastException`.
                pGhostRequest as CrashReport
                Codec.instance.javaClass
                // The encoder's string output is returned as UTF-8 bytes, so kind 5 yields a
                // `ByteArray`, not a `String`.
                OperatorListAction.encoder.encode(pGhostRequest).toByteArray(Charset.forName("UTF-8"))
            }

            15 -> SignedInState()
            20 -> SignedInState()
            21 -> SignedInState()
            else -> SignedInState()
        }

    /**
     * Kinds 0 and 1 each read one JSON object with keys in any order and skip unknown keys. They
     * throw `IllegalStateException` naming every missing required key. All other kinds hand the
     * value to `OperatorListAction.parseFrame`.
     */
    @Throws(IOException::class)
    override fun parse(jsonReader: JsonReader): Any =
        when (this.kind) {
            0 -> {
                var name: String? = null
                jsonReader.beginObject()
                var importance = 0
                var frames: List<*>? = null
                // Bit 1 of `mask` records that importance was read, since an absent int would
                // otherwise look the same as an importance of 0.
                var mask = 0.toByte()
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "frames" -> {
                            // A null list from `parseList` becomes a `NullPointerException` rather
                            // than a missing-property error.
                            frames = OperatorListAction.parseList(
                                jsonReader,
                                TypeAdapters(2)
                            ) ?: throw NullPointerException("Null frames")
                        }

                        "name" -> name =
                            jsonReader.nextString() ?: throw NullPointerException("Null name")
                        "importance" -> {
                            importance = jsonReader.nextInt()
                            mask = (mask.toInt() or 1).toByte()
                        }

                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // All three fields are required, so an object holding only `name` reaches the else
                // branch.
                if (mask.toInt() == 1
                    && name != null && frames != null
                ) {
                    CrashThread(importance, name, frames)
                } else {
                    // Missing keys are listed in the fixed order name, importance, frames, each
                    // with a leading space. An object holding only `importance` throws "Missing
                    // required properties: name frames".
                    val sb = StringBuilder()
                    if (name == null) {
                        sb.append(" name")
                    }
                    if ((mask.toInt() and 1) == 0) {
                        sb.append(" importance")
                    }
                    if (frames == null) {
                        sb.append(" frames")
                    }
                    throw IllegalStateException("Missing required properties:$sb")
                }
            }

            1 -> {
                jsonReader.beginObject()
                var name2: String? = null
                var uuidStr: String? = null
                // Bit 1 of `mask2` marks `baseAddress` and bit 2 marks `size`, so a value of 3
                // means both longs were read.
                var mask2 = 0.toByte()
                var size = 0L
                var baseAddress = 0L
                while (jsonReader.hasNext()) {
                    when (jsonReader.nextName()) {
                        "uuid" -> {
                            // The uuid is Base64 text whose decoded bytes are read as a UTF-8
                            // string. It is optional and stays null when the key is absent.
                            val decode = Base64.decode(jsonReader.nextString(), 2)
                            uuidStr = String(decode, Charsets.UTF_8)
                        }

                        "baseAddress" -> {
                            baseAddress = jsonReader.nextLong()
                            mask2 = (mask2.toInt() or 1).toByte()
                        }

                        "size" -> {
                            size = jsonReader.nextLong()
                            mask2 = (mask2.toInt() or 2).toByte()
                        }

                        "name" -> name2 =
                            jsonReader.nextString() ?: throw NullPointerException("Null name")
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // uuid is not checked here, so a `BinaryImage` can be built with a null `uuidStr`.
                if (mask2.toInt() == 3 && name2 != null) {
                    BinaryImage(baseAddress, size, name2, uuidStr)
                } else {
                    // For example, an object with only `name` and `size` leaves `mask2` at 2 and
                    // throws "Missing required properties: baseAddress".
                    val sb = StringBuilder()
                    if ((mask2.toInt() and 1) == 0) {
                        sb.append(" baseAddress")
                    }
                    if ((mask2.toInt() and 2) == 0) {
                        sb.append(" size")
                    }
                    if (name2 == null) {
                        sb.append(" name")
                    }
                    throw IllegalStateException("Missing required properties:$sb")
                }
            }

            else -> OperatorListAction.parseFrame(jsonReader)
        }

    /**
     * Returns true for every kind.
     */
    override fun isPending(): Boolean {
        val flag = SplashScreenActivity.INITIAL_STATE
        return true
    }

    override fun onFailure(e: Exception) {
        // Failures are ignored.
    }

    // Piecewise power curves with a linear segment near zero; the sign of the input is kept.
    override fun transfer(value: Double): Double =
        when (this.kind) {
            // `copySign` restores the input's sign, so the curve is applied to the magnitude only.
            // At or above the threshold: (abs^0.41667 − 0.05213) / 0.94787, so 1.0 maps to 1.0.
            // Below it: abs / 0.07740, so −0.001 maps to about −0.0129. The threshold 0.0031308
            // maps to about 0.04045.
            12 -> {
                val negative = value < 0.0
                var abs = if (negative) -value else value
                val divisor: Double
                if (abs >= 0.0031308049535603718) {
                    abs = Math.pow(abs, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                Math.copySign(abs / divisor, value)
            }

            // Kind 13 is the inverse of kind 12, with its threshold at 0.04045. For example, 0.5
            // gives (0.94787·0.5 + 0.05213)^2.4 = 0.52607^2.4 ≈ 0.214, and 0.02 gives 0.02·0.07740
            // ≈ 0.00155.
            13 -> {
                val negative = value < 0.0
                val abs = if (negative) -value else value
                Math.copySign(
                    if (abs >= 0.04045) Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4) else abs * 0.07739938080495357,
                    value
                )
            }

            else -> value
        }

    /**
     * `get` and `create` both throw `IllegalStateException` for every kind, with the kind included
     * in the message.
     */
    override fun get(): Any = throw IllegalStateException("kind $kind: Stripe internal, not created by the app")

    override fun create(containerData: ComponentContainer): Any =
        when (this.kind) {
            else -> throw IllegalStateException("kind $kind: Firebase registrar internal, not created by the app")
        }
}
