/*
 * Supplies the feedback dialog's actions as one lambda class chosen by kind: kind 1 asks Play for
 * an in-app review, 2 reports a decline, 3 opens feedback once user info arrives, and any other
 * kind reports the prompt closed. Every kind but 0 dispatches its event to the fragment's rating
 * prompt manager and returns Unit.
 */
package app.milebex

import analytics.events.FeedbackRequestedEvent
import analytics.events.PromptClosedEvent
import analytics.events.PromptDeclinedEvent
import analytics.events.RatingPromptManager
import analytics.events.ReviewRequestedEvent
import app.viewmodel.MainViewModelImpl
import co.zenbevo.android.lib.lifecycle_utx.livedata.observeNonNull
import com.google.android.play.core.review.ReviewManagerFactory
import travel.nornerio.app.activities.main.feedback.MileBexDialogFragment

// Kind 0 creates the review manager; the other kinds handle the prompt's actions.
class MileBexActions(
    val fragment: MileBexDialogFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return ReviewManagerFactory.create(fragment.requireContext())
            }
            1 -> {
                // The review request completes asynchronously; the flow launches only if the
                // request succeeded and the fragment still has an activity.
                fragment.reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    val activity = fragment.activity
                    if (task.isSuccessful && activity != null) {
                        fragment.reviewManager.launchReviewFlow(activity, task.result)
                    }
                }
                (fragment.feedbackFlow as RatingPromptManager).dispatch(ReviewRequestedEvent)
                return Unit
            }
            2 -> {
                (fragment.feedbackFlow as RatingPromptManager).dispatch(PromptDeclinedEvent)
                return Unit
            }
            3 -> {
                val userInfoEvent = (fragment.viewModel as MainViewModelImpl).userInfoEvent
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The observer is bound to the view lifecycle, so it stops receiving once the
                // dialog's view is destroyed.
                userInfoEvent.observeNonNull(viewLifecycleOwner, FeedbackStateObserver(fragment, 1))
                (fragment.feedbackFlow as RatingPromptManager).dispatch(FeedbackRequestedEvent)
                return Unit
            }
            else -> {
                (fragment.feedbackFlow as RatingPromptManager).dispatch(PromptClosedEvent)
                return Unit
            }
        }
    }
}
