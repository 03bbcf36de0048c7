/*
 * Shows a success dialog with a message and one primary button, built from state stored in the
 * arguments bundle. onCreate unpacks that state, and onCreateView inflates the layout and assigns
 * the binding. populateViews, applyWindowInsets and setupListeners all read that binding, so they
 * depend on onCreateView having run first. The button's first tap goes to SuccessActionConsumer
 * along with this content.
 */
package co.zenbevo.android.lib.dialog_manager.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import bindings.ProgressDialogBinding
import co.zenbevo.android.lib.dialog_manager.DialogKind
import com.google.android.material.button.MaterialButton
import dialogs.SuccessActionConsumer
import io.reactivex.rxjava3.kotlin.plusAssign
import app.util3.ViewFinder
import viewutil.BundleReader
import app.util2.ViewClicks
import androidx.core.view.WindowInsetsCompat as WindowInsets2

class SuccessDialogContent : BaseDialogContent<DialogKind.Success>() {

    companion object {}

    lateinit var binding: ProgressDialogBinding
    internal lateinit var dialogState: DialogKind.Success

    override fun getDialogState(): DialogKind.Success = dialogState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558492, container, false)
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = 2131361884
        // Lookups are nested so each runs only after the previous one succeeded. missingId is
        // advanced just before each lookup, so a found button but an absent image leaves it at the
        // image id for the error below.
        val alertPrimaryButton = ViewFinder.findChildViewById<MaterialButton>(view, 2131361884)
        if (alertPrimaryButton != null) {
            val root = view as ConstraintLayout
            missingId = 2131363174
            // The image is only checked for presence; the binding does not keep it.
            if (ViewFinder.findChildViewById<ImageView>(view, 2131363174) != null) {
                missingId = 2131363175
                val message = ViewFinder.findChildViewById<TextView>(view, 2131363175)
                if (message != null) {
                    binding = ProgressDialogBinding(root, alertPrimaryButton, root, message, 1)
                    return binding.root
                }
            }
        }
        // The id is turned into its resource name so the exception text names the view rather than
        // a raw number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the class loader lets the bundle unmarshal DialogKind.Success. requireNotNull
        // throws IllegalArgumentException with the message below if the arguments or the stored
        // state are missing.
        dialogState =
            requireNotNull(
                arguments?.also { it.classLoader = DialogKind.Success::class.java.classLoader }
                    ?.run {
                        BundleReader.getParcelable(this,
                            "success_dialog_state",
                            DialogKind.Success::class.java)
                    }) {
                "Unable to set up the dialog due to missing arguments"
            }
    }

    override fun populateViews() {
        binding.alertPrimaryButton.text = dialogState.primaryAction.label
        binding.message.text = dialogState.message
    }


    override fun applyWindowInsets(insets: WindowInsets2): WindowInsets2 {

        // Padding by the navigation bar's bottom inset keeps the button above that bar; returning
        // the insets unchanged leaves them for other views.
        binding.alertSuccessViewLayout.updatePadding(
            bottom = insets.getInsets(WindowInsets2.Type.navigationBars()).bottom
        )

        return insets
    }

    override fun setupListeners() {
        // Only the first tap reaches the consumer, so repeated taps cannot repeat the action.
        compositeDisposable += ViewClicks.clicks(binding.alertPrimaryButton)
            .take(1)
            .subscribe(SuccessActionConsumer(this))
    }
}
