/*
 * Decides whether an interstitial may be shown, returning either a ready FalseAvailabilityCheck or
 * the loader's interstitial result. Construction stores the first launch time once.
 * canShowInterstitial first blocks ads during the configured free hours after that launch. It then
 * blocks them while the last show, recorded by InterstitialGate, is within the minimum interval.
 * lastAdShownTime lives only in memory, so a new instance starts with no interval limit.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.config.ComponentHolder
import app.config4.AppClientConfig
import app.debug.AppHelpers
import app.feature.checks.FalseAvailabilityCheck
import app.logging2.LogMessage
import app.logging2.Logger2
import app.parcel3.TaskHandler
import app.util2.DateTimeUtils
import app.util3.getAppPreferences
import co.zenbevo.android.lib.logging.LogLevel
import io.reactivex.rxjava3.core.Single
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

class InterstitialPolicy(
        private val context: Context,
        private val adLoader: MainViewModelHolder,
        val settings: ComponentHolder,
        val clock: Clock) {
    companion object
    var lastAdShownTime: ZonedDateTime? = null

    init {
        // Record the first launch time once
        val string = getAppPreferences(context).getString("first_launch", null)
        // A stored value that is not ISO offset text makes parse throw here. Only a missing value
        // triggers the write below, so an existing launch time is never replaced.
        if ((let {
                    if (string == null) null else ZonedDateTime.parse(string,
                            DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                } ?: null) == null) {
            val preferences = getAppPreferences(context)
            val time = DateTimeUtils.zonedNow(clock)
            val editor = preferences.edit()
            editor.putString("first_launch", time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            editor.apply()
        }
    }

    fun canShowInterstitial(activity: Activity
    ): Single<*> {
        val string = getAppPreferences(context).getString("first_launch", null)
        val time = if (string == null) null else ZonedDateTime.parse(string,
                DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val level = LogLevel.DEBUG
        val c1: ComponentHolder = settings
        val d: Clock = clock
        if (time != null) {
            // Counts whole hours, truncated. With 24 free hours, a launch 24 h 59 min ago gives 24
            // and is still blocked, while one 25 hours ago passes.
            val between = ChronoUnit.HOURS.between(time, DateTimeUtils.zonedNow(d))
            // settings must be an AppClientConfig, otherwise this cast throws.
            val k1 = (c1 as AppClientConfig).config
            if (between <= k1.initialInterstitialFreeHours) {
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.getStackTraceChecked("stackTrace")
                    var element: StackTraceElement? = null
                    if (!elements.isEmpty()) {
                        // Picks the frame to report: the last frame when there are at most four,
                        // otherwise elements[4].
                        element = elements.takeIf { it.size <= 4 }?.let { it[elements.size - 1] }
                                ?: elements[4]
                    }
                    val s = "Ad not shown due to interstitial free time"
                    val s1 = s
                    val date = Date()
                    val id = Thread.currentThread().id
                    val name = Thread.currentThread().name
                    val methodName = element?.methodName ?: "n/a"
                    val i = element?.lineNumber ?: -1
                    Logger2.log(LogMessage(s1, level, date, id, name, null, null,
                            InterstitialPolicy::class.java,
                            methodName, Integer.valueOf(i)))
                }
                // Nothing is loaded while blocked; adLoader is not touched.
                return Single.just(FalseAvailabilityCheck())
            }
        }
        val e = lastAdShownTime
        val after = if (e != null) {
            val time1 = DateTimeUtils.zonedNow(d)
            val k1 = (c1 as AppClientConfig).config
            // Blocked while the last show falls after now minus the interval. With 120 s, a show
            // 90 s ago is blocked and one 150 s ago passes. A show exactly 120 s ago is not after
            // the cutoff, so it passes.
            e.isAfter(time1.minusSeconds(
                    k1.minimumInterstitialIntervalSeconds.toLong()))
        } else {
            false
        }
        return if (after) {
            if (Logger2.isLoggable(level)) {
                val elements = AppHelpers.getStackTraceChecked("stackTrace")
                var element: StackTraceElement? = null
                if (!elements.isEmpty()) {
                    element = if (elements.size <= 4) (elements[elements.size - 1]) else elements[4]
                }
                val s = "Ad not shown due to minimum interval"
                val s1 = s
                val date = Date()
                val id = Thread.currentThread().id
                val name = Thread.currentThread().name
                val methodName = element?.methodName ?: "n/a"
                val i = element?.lineNumber ?: -1
                Logger2.log(LogMessage(s1, level, date, id, name, null, null, InterstitialPolicy::class.java, methodName, Integer.valueOf(i)))
            }
            Single.just(FalseAvailabilityCheck())
        } else {
            // Reached only when both checks pass. The loaded result is mapped by TaskHandler with
            // this policy.
            adLoader.loadInterstitial(activity)
                    .map(TaskHandler(13, this))
        }
    }
}
