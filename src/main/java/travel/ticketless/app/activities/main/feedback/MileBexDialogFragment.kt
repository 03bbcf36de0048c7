package travel.ticketless.app.activities.main.feedback

import app.account.BaseViewModel
import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.navigation.MainNavigator
import app.viewmodels.ComposeContentLambda
import com.google.android.play.core.review.ReviewManager
import travel.nornerio.app.activities.main.MainActivity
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
    val feedbackViewModel = activityViewModel<FeedbackViewModelHolder>()

    /** Second view model shared with the host activity. */
    private val secondaryViewModel by activityViewModel<BaseViewModel>()

    /** Play's in-app review manager (MileBexActions kind 0), built on first use. */
    val reviewManager: ReviewManager by lazy {
        MileBexActions(this, 0).invoke() as ReviewManager
    }

    /** The activity's account view model, whose user info the feedback link reads. */
    val viewModel: BaseViewModel
        get() = secondaryViewModel

    /** The main screen's navigator (the prompt is shown on the main screen). */
    val navigator: MainNavigator
        get() = (requireActivity() as MainActivity).navigator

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
            onNext = FeedbackStateObserver(this, 0)
        ).addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeContentLambda(5, this@MileBexDialogFragment).invoke(currentComposer, 0)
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
