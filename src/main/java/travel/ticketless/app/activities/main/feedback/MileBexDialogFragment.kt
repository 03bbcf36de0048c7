package travel.ticketless.app.activities.main.feedback

import app.account.BaseViewModel
import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.milebex.MileBexActions
import app.milebex.FeedbackStateObserver
import app.milebex.FeedbackViewModelHolder
import milebex.PromptSettings
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ratingprompt.DismissEvent
import analytics.events.EventTag
import analytics.events.RatingPromptManager
import travel.ticketless.app.activities.BaseNornerioDialogFragment

/**
 * Both constructor values are required: they feed the actions helper and the state observer.
 */
class MileBexDialogFragment(
    val feedbackFlow: EventTag,
    private val promptSettings: PromptSettings
) : BaseNornerioDialogFragment() {

    /** The feedback view model, lazily retrieved by koin's delegates. */
    private val feedbackViewModel by activityViewModel<FeedbackViewModelHolder>()

    /** Second view model shared with the host activity. */
    private val secondaryViewModel by activityViewModel<BaseViewModel>()

    /**
     * Built on first use, so the activity-scoped view models resolve only after the fragment is
     * attached. dismiss is passed in as the close callback.
     */
    private val lazyHelper by lazy {
        MileBexActions(feedbackViewModel, promptSettings, feedbackFlow, ::dismiss, secondaryViewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets only the Compose content's own shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    /**
     * Listens to the prompt state for the fragment's lifetime through disposables.
     * feedbackFlow must be a RatingPromptManager, or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (feedbackFlow as RatingPromptManager).stateSubject.subscribeBy(
            onNext = FeedbackStateObserver(secondaryViewModel, feedbackFlow, promptSettings)
        ).addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FeedbackDialogContent(lazyHelper)
            }
        }
    }

    /**
     * Runs on every dismissal path, including the callback given to the helper, so the manager
     * always receives DismissEvent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // tell the prompt flow that the dialog was dismissed
        (feedbackFlow as RatingPromptManager).plusAssign(DismissEvent)
    }
}
