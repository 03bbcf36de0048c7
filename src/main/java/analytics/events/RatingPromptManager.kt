/*
 * Keeps the rating prompt's state in a global preferences store, so it survives restarts. Points
 * come in through addPoints, which stores a running total. The state moves from hidden to "how's
 * it going" only when two limits are met: enough time since the last prompt, and enough points;
 * both grow with the stored multiplier and trigger count. Answers go through handleEvent, which
 * either restarts the cycle through applyMultiplier or switches to leave-feedback. The
 * subscription set up in init writes each state change back to the store.
 */
package analytics.events

import app.config.ConfigRepository
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.points.RatingPoints
import app.store.PreferencesStore
import app.store.StoreFactory
import app.util2.DateTimeUtils
import app.util2.RatingEvent
import app.util2.getString
import app.util2.putString
import co.zenbevo.android.lib.persistence.store.StoreManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.roundToLong
import prefs.getInteger
import prefs.putInteger

class RatingPromptManager(
    val storeProvider: StoreManager,
    val clock: Clock,
    val settingsProvider: ConfigRepository
) : Renderer, EventTag {
    companion object

    /**
     * Restores the last stored state; a missing or unrecognised string falls back to hidden, so a
     * first run starts hidden.
     */
    val stateSubject = store.getString(
        "state"
    )?.let { stateStr ->
        when (stateStr) {
            "hows_it_going" -> HowsItGoingFeedbackState
            "leave_feedback" -> ShowLeaveFeedbackEvent.INSTANCE
            "hidden" -> HiddenFeedbackState
            else -> null
        }
    }.let { state ->
        BehaviorSubject.createDefault(state ?: HiddenFeedbackState)
    }

    /**
     * Stores each distinct state emitted, using the same strings the restore above reads, so the
     * two mappings must be changed together.
     */
    init {
        val disposable = CompositeDisposable()
        disposable.add(
            stateSubject.distinctUntilChanged().subscribeBy { newState ->
                store.putString(
                    "state",
                    when (newState) {
                        is HowsItGoingFeedbackState -> "hows_it_going"
                        is HiddenFeedbackState -> "hidden"
                        is ShowLeaveFeedbackEvent -> "leave_feedback"
                        else -> null
                    }
                )
            }
        )
        // Seeds the timestamp on first run, so the delay in addPoints is measured from then and
        // checkNotNull there finds a value.
        if (lastPrompt == null) {
            store.putString(
                "last_prompt",
                DateTimeUtils.now(clock)
                    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            )
        }
    }

    fun addPoints(e: RatingPoints) {
        val settings = settings

        // The total is stored before any check below, so points still add up while prompts are off
        // or already showing.
        val newPointCount = currentPointCount + e.points
        store.putInteger("current_point_count", newPointCount)

        if (!settings.feedbackEnabled) return
        if (stateSubject.value != HiddenFeedbackState) return
        // A multiplier of 0, or a zero point or day threshold in settings, turns the prompt off
        // instead of making it fire at once.
        if (currentMultiplier == 0) return
        if (settings.feedbackPointsThreshold == 0) return
        if (settings.feedbackTimeThresholdDays.toFloat() == 0f) return

        // Both the waiting time and the point threshold grow with the multiplier and trigger count.
        val promptDelay = (DateTimeUtils.durationOfDays(1).toMillis().toDouble() *
            (settings.feedbackTimeThresholdDays.toFloat() * currentMultiplier * currentTriggerCount)).roundToLong()

        val now = DateTimeUtils.now(clock)

        // With 3 days, multiplier 2 and trigger count 1 the delay is 6 days, so nothing fires
        // until six days after last_prompt.
        if (now.isBefore(checkNotNull(lastPrompt).plus(promptDelay, ChronoUnit.MILLIS)))
            return

        val pointsThreshold =
            settings.feedbackPointsThreshold * currentMultiplier * currentTriggerCount
        // Reads back the total just stored; with a 10-point threshold, multiplier 2 and trigger
        // count 1, at least 20 points are needed.
        if (currentPointCount < pointsThreshold) return

        stateSubject.onNext(HowsItGoingFeedbackState)
    }

    fun applyMultiplier(multi: Int) {
        // After an answer, the new multiplier, a zeroed total and a higher trigger count make the
        // next prompt need more time and points, counted from now.
        store.putInteger("current_multiplier", multi)
        store.putInteger("current_point_count", 0)
        store.putInteger("current_trigger_count", currentTriggerCount + 1)
        store.putString(
            "last_prompt",
            DateTimeUtils.now(clock)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        )

        stateSubject.onNext(HiddenFeedbackState)
    }
    private val settings: RemoteConfigSettings
        get() = (settingsProvider as AppClientConfig).config as RemoteConfigSettings
    val store: PreferencesStore
        get() = (storeProvider as StoreFactory).getStore(
            StoreManager.StoreType.GLOBAL
        )
    /**
     * Defaults of 1 for the multiplier and the trigger count keep the first cycle at the base
     * settings instead of zero.
     */
    private val currentMultiplier: Int
        get() = store.getInteger(
            "current_multiplier"
        ) ?: 1
    private val currentPointCount: Int
        get() = store.getInteger("current_point_count") ?: 0
    private val currentTriggerCount: Int
        get() = store.getInteger("current_trigger_count") ?: 1
    private val lastPrompt: ZonedDateTime?
        get() = store.getString(
            "last_prompt"
        )?.let {
            // Parses with the same ISO offset format used whenever last_prompt is written.
            ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }

    /**
     * The prompt's dialog was dismissed: the prompt state goes back to hidden (if an answer did not
     * already), with no multiplier applied, so it waits for the next points to come up again.
     */
    operator fun plusAssign(event: ratingprompt.DismissEvent) {
        if (stateSubject.value != HiddenFeedbackState) {
            stateSubject.onNext(HiddenFeedbackState)
        }
    }

    /** A points event (the ticket display's, as the ticket onboarding's last step sends it): its points are added ([addPoints]). */
    fun handleEvent(event: RatingPoints) = addPoints(event)

    /** [handleEvent] under the name the rating prompt screen calls. */
    fun dispatch(event: RatingEvent) = handleEvent(event)

    /**
     * Declined, survey and review answers each restart the cycle with their own multiplier from
     * settings; leave-feedback only changes the state and keeps the counters.
     */
    override fun handleEvent(event: RatingEvent) {
        when (event) {
            DeclinedTrigger -> applyMultiplier(settings.feedbackDeclinedMultiplier)
            SurveyTrigger -> applyMultiplier(settings.feedbackSurveyMultiplier)
            ReviewTrigger -> applyMultiplier(settings.feedbackReviewMultiplier)
            LeaveFeedbackTrigger -> stateSubject.onNext(ShowLeaveFeedbackEvent.INSTANCE)
        }
    }
}
