/*
 * Packs many unrelated behaviours into one class: an integer type code picks the role an instance
 * plays, and value holds the object that role needs. Each interface method or helper casts value
 * to the type its role expects, so calling a method outside the instance's role fails with
 * ClassCastException. The Bundle readers are layered: getString resolves key aliases, and the
 * boolean, number, JSON, light, vibration and localization readers all build on it, logging a
 * warning and returning null instead of throwing on bad input. apply switches on type to build
 * view states, map disruption models, wire connectivity streams, report errors or log a worker
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.list.diff

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.compose.animation.FlingCalculator
import androidx.compose.animation.platformFlingScrollFriction
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.core.view.ContentInfoCompat
import androidx.work.ListenableWorker

import android.content.ClipData
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketWorker

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.zxing.common.reedsolomon.ReedSolomonException

import connectivity.ConnectivityMapper

import diagnostics.StackTraces

import app.journey.Mobility
import app.journey.SegmentDetailViewHolder
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyDisruptionModel

import errors.ErrorReportingSource

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers

import galois.GaloisField
import galois.GaloisPolynomial

import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.MissingFormatArgumentException
import java.util.Optional
import java.util.concurrent.CancellationException

import logs.LogDispatcher
import logs.LogRecord

import org.json.JSONArray
import org.json.JSONException

import planner.JourneyPresenter
import planner.JourneyViewState

import support.LoggingClasses
import support.TaskResults

import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption
import travel.nornerio.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment
import disruptions.DisruptionsPresenter

class NotificationParams(
    @JvmField val type: Int,
    @JvmField var value: Any?
) : Function<Any, Any>, MenuPresenter.Callback, MenuBuilder.Callback, Animations, Factory<Any>, OnSuccessListener<Any>, Predicate<Any>, OnCompleteListener<Any> {

    /**
     * Fills value from initialValue(type): codes 6, 13 and 17 get a prepared object, 26 throws
     * IllegalStateException, and every other code starts with null.
     */
    constructor(type: Int) : this(type, initialValue(type))

    /**
     * Needs the ClipData constructor (type 20); the setters c, j and f only affect the result if
     * they are called before this.
     */
    fun build(): ContentInfoCompat {
        return ContentInfoCompat.toContentInfoCompat((value as ContentInfo.Builder).build())
    }

    fun cancelRequests(exception: CancellationException) {
        val requests = value as MutableVector<*>
        // size is read once, so the snapshot covers exactly the requests present on entry. The
        // final check expects the cancellations themselves to have emptied the vector, which is
        // why the loop walks the copied array rather than the vector.
        val size = requests.size
        // Collect the continuations before cancelling them
        val continuations = Array(size) { index -> (requests.content[index] as ContentInViewNode.Request).continuation }
        for (continuation in continuations) {
            continuation.cancel(exception)
        }
        // Throws IllegalStateException with this message when requests.isEmpty() is still false after
        // every continuation has received the exception.
        check(requests.isEmpty()) { "uncancelled requests present" }
    }

    fun resumeAll() {
        val requests = value as MutableVector<*>
        // The range is evaluated once, so any request added while the loop runs is not resumed but
        // is still dropped by clear below.
        for (index in 0 until requests.size) {
            (requests.content[index] as ContentInViewNode.Request).continuation.resumeWith(Result.success(Unit))
        }
        // clear() runs only after every continuation has been resumed.
        requests.clear()
    }

    override fun test(t: Any): Boolean {
        // Passes only while the fragment's buttonDayNext is VISIBLE; the element t is ignored, so
        // the result depends only on the UI state at the moment of the test.
        val buttonDayNext = (value as JourneyTimePickerDialogFragment).requireBinding().buttonDayNext
        return buttonDayNext.visibility == View.VISIBLE
    }

    override fun apply(input: Any): Any {
        // Dispatches on type, not on input: only codes 15 and 16 read input, as a Boolean and a
        // Throwable; codes 0 to 3 and 5 ignore it and derive a result from the presenter or view
        // holder in value.
        return when (type) {
            0 -> {
                val model = (value as DetailsPresenter).model
                DetailsViewState(model)
            }
            1 -> {
                // The cast only checks that value is a SummaryPresenter; this branch then always
                // throws, so code 1 never yields a result.
                value as SummaryPresenter
                throw UninitializedPropertyAccessException("lateinit property model has not been initialized")
            }
            2 -> {
                val model = (value as OptionsPresenter).model as OptionsModel
                OptionsViewState(model)
            }
            3 -> {
                // Each JourneyDisruptionModel becomes a Disruption with its fields copied in
                // order; a null routes list becomes an empty list of route names rather than null.
                val model = ((value as SegmentDetailViewHolder).item as Mobility).segmentModel
                (model.disruptions as List<JourneyDisruptionModel>).map { disruption ->
                    Disruption(
                        disruption.disruptionId,
                        disruption.startTime,
                        disruption.endTime,
                        disruption.title,
                        disruption.severity,
                        disruption.body,
                        disruption.externalUrl,
                        disruption.routes?.map { route -> route.routeName } ?: emptyList()
                    )
                }
            }
            5 -> {
                val model = (value as JourneyPresenter).model
                JourneyViewState(model)
            }
            15 -> {
                // Each distinct app state (repeats are dropped by distinctUntilChanged) is
                // switched to a new ConnectivityMapper stream built with the flag; switchMap drops
                // the previous inner stream when a new state arrives, and subscription happens on
                // the io scheduler.
                val isConnected = input as Boolean
                val provider = value as co.zenbevo.android.lib.utils.network.NetworkStatusProvider
                (provider.appStateSource as co.zenbevo.android.lib.lifecycle_utx.appState.AppStateSource).states.distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
                    .switchMap(ConnectivityMapper(isConnected, 2, provider))
            }
            16 -> {
                // Reports the throwable through the crashlytics helper with the flag false, then
                // returns Optional.empty() as the mapped value.
                val error = input as Throwable
                co.zenbevo.android.lib.firebase_utx.crashlytics.CrashlyticsLogger.logException(
                    (value as ErrorReportingSource).crashlytics, error, false
                )
                Optional.empty<Any>()
            }
            else -> {
                // Any other code treats value as the ticket worker: it logs a debug record only
                // when that level is enabled and returns a successful worker Result either way.
                val loggingClass = LoggingClasses.classOf(value as ZenbeVoTicketWorker)
                val level = LogLevel.DEBUG
                if (LogDispatcher.isLoggable(level)) {
                    // With 3 frames the element is index 2; with 9 frames it is index 4; an empty
                    // trace gives null, which the record turns into method "n/a" and line -1.
                    val stackTrace = StackTraces.capture("stackTrace")
                    // Fifth frame, or the last one when the stack is shorter
                    val element: StackTraceElement? = if (stackTrace.isEmpty()) {
                        null
                    } else if (stackTrace.size <= 4) {
                        stackTrace[stackTrace.size - 1]
                    } else {
                        stackTrace[4]
                    }
                    val message = "Tickets refreshed successfully!"
                    LogDispatcher.log(
                        LogRecord(
                            message,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            loggingClass,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
                ListenableWorker.Result.success()
            }
        }
    }

    /**
     * Type 10 wraps delegate as value; label is not stored.
     */
    constructor(delegate: Any, label: String) : this(10, delegate)

    /**
     * Copies the bundle so later changes to the caller's Bundle do not reach the getters; a null
     * bundle throws NullPointerException with message "data". getString and every reader built on
     * it expect this type 19 value.
     */
    constructor(bundle: Bundle?) : this(19, Bundle(bundle ?: throw NullPointerException("data")))

    /**
     * Starts as type 9 with null, then replaces value with a FlingCalculator built from the
     * platform scroll friction and the given density.
     */
    constructor(forUnacknowledgedMessages: Density) : this(9, null) {
        val friction = platformFlingScrollFriction
        value = FlingCalculator(friction, forUnacknowledgedMessages)
    }

    /**
     * Base64-decodes nameApp with flag 0, loads the bytes into a fresh Parcel and rewinds it;
     * without setDataPosition(0) readLongValue would start reading at the end of the data.
     */
    constructor(nameApp: String) : this(12, Parcel.obtain()) {
        val parcel = value as Parcel
        val bytes = Base64.decode(nameApp, 0)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }

    /**
     * Type 22: the emitter that onComplete signals.
     */
    constructor(emitter: CompletableEmitter) : this(22, emitter)

    /**
     * Type 20: the ContentInfo.Builder that c, j, f and build operate on.
     */
    constructor(clipData: ClipData, flags: Int) : this(20, ContentInfo.Builder(clipData, flags))

    /**
     * Type 11: a FloatSpringSpec from the two floats plus a fixed visibility threshold of 0.01f,
     * returned by get(index).
     */
    constructor(buckets: Float, bucketWidth: Float) : this(11, FloatSpringSpec(buckets, bucketWidth, 0.01f))

    /**
     * This and the other menu callbacks, except onMenuItemSelected, throw IllegalStateException
     * when invoked.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        throw IllegalStateException("menu callback: AppCompat internal (AppCompatDelegateImpl), not created by the app")
    }

    /**
     * Always throws IllegalStateException; none of its arguments are read.
     */
    fun d(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>>?) {
        throw IllegalStateException("kind 10: play-services-measurement internal, not created by the app")
    }

    /**
     * Throws for any result; onComplete is the task listener that does work here.
     */
    override fun onSuccess(result: Any?) {
        throw IllegalStateException("task success listener: play-services-tasks internal, not created by the app")
    }

    /**
     * c, j and f set extras, flags and link URI on the type 20 builder; each returns nothing, so
     * calls are made one by one before build().
     */
    fun c(extras: Bundle?) {
        (value as ContentInfo.Builder).setExtras(extras)
    }

    fun j(flags: Int) {
        (value as ContentInfo.Builder).setFlags(flags)
    }

    fun f(linkUri: Uri?) {
        (value as ContentInfo.Builder).setLinkUri(linkUri)
    }

    /**
     * Any Exception thrown by throwIfFailed is routed to onError instead of propagating; otherwise
     * onComplete is signalled, so the emitter gets one terminal event per call.
     */
    override fun onComplete(task: Task<Any>) {
        val completableEmitter = value as CompletableEmitter
        try {
            TaskResults.throwIfFailed(task)
            completableEmitter.onComplete()
        } catch (e: Exception) {
            completableEmitter.onError(e)
        }
    }

    /**
     * value must be a Factory, as set for type 13, whose product is cast to a nullable Clock.
     */
    override fun get(): Any {
        val sendBandwidthEstimator = (value as Factory<*>).get() as Clock?
        val configs = HashMap<Priority, SchedulerConfig.ConfigValue>()
        // HIGHEST waits 1000 against DEFAULT's 30000, while VERY_LOW uses 86400000 for both delta
        // and maximum delay and also requires DEVICE_IDLE; all three share the same maximum delay.
        configs[Priority.DEFAULT] = configValue(30000L, 86400000L, Collections.emptySet())
        configs[Priority.HIGHEST] = configValue(1000L, 86400000L, Collections.emptySet())
        configs[Priority.VERY_LOW] = configValue(
            86400000L,
            86400000L,
            Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulerConfig.Flag.DEVICE_IDLE)))
        )
        // The clock is checked only after the map is built, so a missing clock reports the "clock"
        // message before the priority check runs.
        if (sendBandwidthEstimator == null) {
            throw NullPointerException("missing required property: clock")
        }
        // With the three entries above, the build proceeds only when Priority has no more than
        // three constants.
        if (configs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return SchedulerConfig.builder().setClock(sendBandwidthEstimator).also { builder -> configs.forEach { (priority, config) -> builder.addConfig(priority, config) } }.build()
    }

    /**
     * Ignores index and returns the same spring spec on every call; value must come from the
     * two-float constructor.
     */
    override fun get(index: Int): FloatAnimationSpec {
        return value as FloatSpringSpec
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        throw IllegalStateException("menu callback: AppCompat internal (ToolbarActionBar), not created by the app")
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        throw IllegalStateException("menu callback: AppCompat internal (AppCompatDelegateImpl), not created by the app")
    }

    /**
     * Returns false for every item, reporting it as not handled, and leaves the menu unchanged.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /** Reads a key, falling back to its "gcm.notification." form when only that one is present. */
    fun getString(key: String): String? {
        var resolvedKey = key
        val bundle = value as Bundle
        // For "gcm.n.title" missing but "gcm.notification.title" present, resolvedKey becomes the
        // longer form; if neither is present the original key is read and null comes back. Keys
        // without the "gcm.n." prefix are never rewritten.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val replaced = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(replaced)) {
                resolvedKey = replaced
            }
        }
        return bundle.getString(resolvedKey)
    }

    fun getBoolean(key: String): Boolean {
        val string = getString(key)
        // True for "1" or, through parseBoolean, any letter case of "true"; null, "0" and other
        // text give false.
        return "1" == string || java.lang.Boolean.parseBoolean(string)
    }

    fun getVibrateTimings(): LongArray? {
        // A missing, empty or malformed array gives null through getJsonArray. Only arrays longer
        // than one element are accepted: [0, 200, 100] yields those three longs, while [500]
        // throws inside the try and is logged and dropped.
        val jsonArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
        try {
            if (jsonArray.length() > 1) {
                val length = jsonArray.length()
                val timings = LongArray(length)
                for (index in 0 until length) {
                    // optLong yields 0 for entries that are not numbers instead of failing, so
                    // ["a", 100] becomes [0, 100].
                    timings[index] = jsonArray.optLong(index)
                }
                return timings
            }
            throw JSONException("vibrateTimings have invalid length")
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.")
            return null
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.")
            return null
        }
    }

    fun getInteger(key: String): Int? {
        val string = getString(key)
        // Null or empty text returns null without a warning; text such as "12x" is logged with the
        // key's "gcm.n." prefix stripped and also returns null.
        if (!TextUtils.isEmpty(string)) {
            try {
                return Integer.parseInt(string)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + string + ") into an int")
                return null
            }
        }
        return null
    }

    fun filterExtras(): Bundle {
        // Removes keys from the copy while iterating the original's key set, so the set being
        // walked is never modified. Only "from" and keys starting with "google.c.a." survive; for
        // example {from, google.c.a.e, gcm.n.title} keeps the first two.
        val bundle = value as Bundle
        val filtered = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                filtered.remove(key)
            }
        }
        return filtered
    }

    fun getLocKey(key: String): String? {
        // For "gcm.n.title" this reads "gcm.n.title_loc_key", with the same "gcm.notification."
        // fallback as getString.
        return getString(key + "_loc_key")
    }

    fun getLocArgs(key: String): Array<out Any?>? {
        val jsonArray = getJsonArray(key + "_loc_args") ?: return null
        val length = jsonArray.length()
        // Every element is turned into a String by optString, so numbers become their text form;
        // getLocalizedString spreads this array as format arguments.
        return Array<String>(length) { index -> jsonArray.optString(index) }
    }

    fun getEventTime(): Long? {
        // Same rules as getInteger, but the text is parsed as a Long.
        val string = getString("gcm.n.event_time")
        if (!TextUtils.isEmpty(string)) {
            try {
                return java.lang.Long.parseLong(string)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + string + ") into a long")
                return null
            }
        }
        return null
    }

    fun getLightSettings(): IntArray? {
        // Requires exactly three entries: a colour string for Color.parseColor, then two ints read
        // with optInt. For ["red", 100, 200] the result is the parsed red colour, 100 and 200; two
        // or four entries throw JSONException and return null after a warning.
        val jsonArray = getJsonArray("gcm.n.light_settings") ?: return null
        val settings = IntArray(3)
        try {
            if (jsonArray.length() == 3) {
                val parseColor = Color.parseColor(jsonArray.optString(0))
                // This parsed value is refused; the IllegalArgumentException, like one from an
                // unparseable colour string, is caught below and logged with its message.
                if (parseColor == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                settings[0] = parseColor
                settings[1] = jsonArray.optInt(1)
                settings[2] = jsonArray.optInt(2)
                return settings
            }
            throw JSONException("lightSettings don't have all three fields")
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings")
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.message + ". Skipping setting LightSettings")
        }
        return null
    }

    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // A literal value for key wins; otherwise the _loc_key names a string resource in
        // packageName, formatted with _loc_args when they exist. Each failing step (no loc key,
        // unknown resource, too few arguments) returns null so the caller uses its default.
        val string = getString(key)
        if (TextUtils.isEmpty(string)) {
            val locKey = getLocKey(key)
            if (TextUtils.isEmpty(locKey)) {
                return null
            }
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            // getIdentifier returns 0 when no resource of that name and type exists.
            if (identifier == 0) {
                Log.w("NotificationParams", stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
                return null
            }
            // Without _loc_args the resource is returned unformatted; with them, fewer arguments
            // than the format needs raise MissingFormatArgumentException.
            val locArgs = getLocArgs(key) ?: return resources.getString(identifier)
            try {
                return resources.getString(identifier, *locArgs)
            } catch (e: MissingFormatArgumentException) {
                Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(locArgs) + " Default value will be used.", e)
                return null
            }
        }
        return string
    }

    /** Reed-Solomon decoding: corrects the errors found in [received] in place. */
    @Throws(ReedSolomonException::class)
    fun decode(twoS: Int, received: IntArray) {
        // coefficients is used only for the syndromes; corrections are written to received itself,
        // indexed from its end, so removed leading zeros do not shift positions.
        var coefficients = received
        if (received.size == 0) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // For example [0, 0, 5, 3] becomes [5, 3] and [0, 0] becomes [0]; a single [0] is kept as
        // is.
        if (length > 1 && received[0] == 0) {
            // Strip leading zero coefficients
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val count = length - firstNonZero
                coefficients = IntArray(count)
                System.arraycopy(received, firstNonZero, coefficients, 0, count)
            }
        }
        // Evaluates the polynomial at expTable[generatorBase + i] for i below twoS; if every
        // syndrome is zero, received is left untouched.
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        val field = value as GaloisField
        for (index in 0 until twoS) {
            val point = field.expTable[field.generatorBase + index]
            var evaluation: Int
            // A zero point yields the constant term, the last coefficient; a point of one yields
            // the xor of every coefficient; otherwise Horner's rule runs from coefficients[0], the
            // highest-degree term.
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                evaluation = 0
                for (coefficient in coefficients) {
                    evaluation = evaluation xor coefficient
                }
            } else {
                evaluation = coefficients[0]
                for (next in 1 until coefficients.size) {
                    evaluation = field.multiply(point, evaluation) xor coefficients[next]
                }
            }
            // Syndromes are stored in reverse, so the one for i = twoS - 1 lands first, matching
            // the highest-first layout used above.
            syndromeCoefficients[twoS - 1 - index] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        if (noError) {
            return
        }
        // The syndrome polynomial and the degree-twoS monomial start the Euclidean algorithm; the
        // swap orders them so the loop's own first swap leaves the higher-degree one in rLast.
        var r = GaloisPolynomial(field, syndromeCoefficients)
        var rLast = field.buildMonomial(twoS, 1)
        if (rLast.degree() >= r.degree()) {
            val swap = rLast
            rLast = r
            r = swap
        }
        val zero = field.zero
        var t = field.one
        var tLast = zero
        // Euclidean algorithm until the remainder degree drops below twoS / 2
        while (true) {
            val swap = rLast
            rLast = r
            r = swap
            // With twoS = 4 the loop stops at the first remainder of degree below 2. Each pass
            // divides rLast by r, leaving the remainder in rLast and the quotient in q, and sets t
            // to q·t + tLast.
            if (r.degree() < twoS / 2) {
                break
            }
            if (r.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            // Inverse of r's leading coefficient, used to scale each quotient term so rLast's
            // leading term cancels.
            val dltInverse = field.inverse(r.getCoefficient(r.degree()))
            var q = zero
            while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                val degreeDiff = rLast.degree() - r.degree()
                val scale = field.multiply(rLast.getCoefficient(rLast.degree()), dltInverse)
                q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale))
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale))
            }
            val nextT = q.multiply(t).addOrSubtract(tLast)
            // After division rLast must have a lower degree than r; otherwise the loop could not
            // make progress.
            if (rLast.degree() >= r.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            tLast = t
            t = nextT
        }
        // Dividing t and r by t(0) gives sigma with constant term 1 and omega scaled by the same
        // factor; sigma's degree is taken as the error count.
        val sigmaTildeAtZero = t.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = field.inverse(sigmaTildeAtZero)
        val sigmaOmega = arrayOf(t.multiply(inverse), r.multiply(inverse))
        val sigma = sigmaOmega[0]
        val omega = sigmaOmega[1]
        val numErrors = sigma.degree()
        val errorLocations: IntArray
        // A single error is taken straight from sigma.getCoefficient(1) without searching for roots.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.getCoefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            // Each candidate that is a root of sigma contributes its inverse as an error location.
            var candidate = 1
            // Tries every candidate below field.size and stops as soon as numErrors roots are found.
            while (candidate < field.size && found < numErrors) {
                if (sigma.evaluateAt(candidate) == 0) {
                    errorLocations[found] = field.inverse(candidate)
                    found++
                }
                candidate++
            }
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        val locationCount = errorLocations.size
        val errorMagnitudes = IntArray(locationCount)
        // Each magnitude is omega at the inverse location divided by the product of (1 +
        // X_j·X_i^-1) over the other locations; with generatorBase non-zero it is also multiplied
        // by X_i^-1.
        for (index in 0 until locationCount) {
            val xiInverse = field.inverse(errorLocations[index])
            var denominator = 1
            for (other in 0 until locationCount) {
                if (index != other) {
                    val term = field.multiply(errorLocations[other], xiInverse)
                    // The term with its lowest bit flipped, which equals term xor 1, adding 1 to
                    // term.
                    denominator = field.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            val magnitude = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator))
            errorMagnitudes[index] = magnitude
            if (field.generatorBase != 0) {
                errorMagnitudes[index] = field.multiply(magnitude, xiInverse)
            }
        }
        for (index in errorLocations.indices) {
            val lastPosition = received.size - 1
            val location = errorLocations[index]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // The log of a location counts back from the last element: with received.size 10 and
            // log 3 the correction goes to index 6; a log above 9 gives a negative index and is
            // rejected.
            val position = lastPosition - field.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // Adding the magnitude by xor cancels the error in place.
            received[position] = received[position] xor errorMagnitudes[index]
        }
    }

    /**
     * Returns null for a missing or empty value and for text JSONArray cannot parse, logging only
     * the latter.
     */
    fun getJsonArray(key: String): JSONArray? {
        val string = getString(key)
        if (!TextUtils.isEmpty(string)) {
            try {
                return JSONArray(string)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + string + ", falling back to default")
                return null
            }
        }
        return null
    }

    /** Reads a unit type byte and, unless unspecified, a float value from the parcel. */
    fun readLongValue(): Long {
        // Byte 1 and byte 2 select two unit types and any other byte yields type 0; when the type
        // equals Unspecified no float is read, so the parcel only advances past the byte.
        val parcel = value as Parcel
        val readByte = parcel.readByte()
        val unitType: Long = if (readByte.toInt() == 1) {
            4294967296L
        } else if (readByte.toInt() == 2) {
            8589934592L
        } else {
            0L
        }
        if (TextUnitType(unitType) == TextUnitType.Unspecified) {
            return TextUnit.Unspecified.packedValue
        }
        // Only a specified unit is followed by a float in the parcel; the TextUnit is returned as
        // its packed Long.
        return TextUnit(parcel.readFloat(), TextUnitType(unitType)).packedValue
    }

    companion object {

        /** One priority's scheduling: base delay, longest allowed delay and job flags. */
        private fun configValue(delta: Long, maxAllowedDelay: Long, flags: Set<SchedulerConfig.Flag>): SchedulerConfig.ConfigValue =
            SchedulerConfig.ConfigValue.builder().setDelta(delta).setMaxAllowedDelay(maxAllowedDelay).setFlags(flags).build()

        /**
         * Code 6 gets a LinkedHashMap with access order on, so reads move entries to the end; code
         * 17 gets a vector with room for 16 requests and size 0, which cancelRequests and
         * resumeAll use.
         */
        private fun initialValue(type: Int): Any? {
            return when (type) {
                6 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
                13 -> TimeModule_EventClockFactory.create()
                17 -> MutableVector(arrayOfNulls<ContentInViewNode.Request>(16), 0)
                26 -> throw IllegalStateException("kind 26: play-services-tasks internal, not created by the app")
                else -> null
            }
        }

        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            // Drops the six characters of "gcm.n.", so "gcm.n.event_time" becomes "event_time" in
            // log messages; other keys are returned unchanged.
            if (key.startsWith("gcm.n.")) {
                return key.substring(6)
            }
            return key
        }

        @JvmStatic
        fun isSilentMessage(bundle: Bundle): Boolean {
            // Silent when either "gcm.n.e" or "gcm.notification.e" holds exactly "1"; "true" or
            // absent keys give false.
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun checkFirst(list: List<*>) {
            // An empty list returns normally; a non-empty one always ends with
            // NullPointerException, from requireNonNull when the first element is null and from
            // the explicit throw otherwise.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                java.util.Objects.requireNonNull(iterator.next())
                throw NullPointerException()
            }
        }
    }
}
