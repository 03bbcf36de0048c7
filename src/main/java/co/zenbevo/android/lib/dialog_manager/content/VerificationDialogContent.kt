/*
 * Shows a verification dialog with an optional title, a message, a labelled switch, a primary
 * button and an optional secondary button, all read from state in the arguments bundle. onCreate
 * unpacks the parcelable state. onCreateView inflates the layout and builds the binding after
 * checking that each required child exists. populateViews, applyWindowInsets and setupListeners
 * read that binding, so they depend on onCreateView having run. Taps on the switch background and
 * changes of the switch both go to SwitchToggleOrEnableConsumer, while each button's first tap
 * goes to its own consumer together with this content.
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
import co.zenbevo.android.lib.dialog_manager.DialogKind
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import dialogs.SwitchToggleOrEnableConsumer
import dialogs.VerificationPrimaryConsumer
import dialogs.VerificationSecondaryConsumer
import com.jakewharton.rxbinding4.widget.checkedChanges
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.binding.CollectionBinding
import app.util3.ViewFinder
import viewutil.BundleReader
import app.util2.ViewClicks
import androidx.core.view.WindowInsetsCompat as WindowInsets2

class VerificationDialogContent : BaseDialogContent<DialogKind.Verification>() {

    companion object {}

    lateinit var binding: CollectionBinding
    internal lateinit var dialogState: DialogKind.Verification

    override fun getDialogState(): DialogKind.Verification = dialogState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558493, container, false)
        // The cast happens before any lookup, so a layout whose root is not a ConstraintLayout
        // fails with ClassCastException rather than with the missing-view error.
        val root = view as ConstraintLayout
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = 2131361884
        // Lookups are nested so each runs only after the previous one succeeded. missingId is
        // advanced just before each lookup, so the thrown message names the first absent view: a
        // missing title, for example, leaves it at the title's id after the button and message ids
        // have already passed.
        val alertPrimaryButton = ViewFinder.findChildViewById<MaterialButton>(view, 2131361884)
        if (alertPrimaryButton != null) {
            missingId = 2131361886
            val alertSecondaryButton = ViewFinder.findChildViewById<MaterialButton>(view, 2131361886)
            if (alertSecondaryButton != null) {
                missingId = 2131363430
                // The view at this id, the image below and the view at the last id are only
                // checked for presence and are not stored in the binding.
                if (ViewFinder.findChildViewById<View>(view, 2131363430) != null) {
                    missingId = 2131363431
                    if (ViewFinder.findChildViewById<ImageView>(view, 2131363431) != null) {
                        missingId = 2131363432
                        val verificationDialogMessage = ViewFinder.findChildViewById<TextView>(view, 2131363432)
                        if (verificationDialogMessage != null) {
                            missingId = 2131363433
                            val verificationDialogTitle = ViewFinder.findChildViewById<TextView>(view, 2131363433)
                            if (verificationDialogTitle != null) {
                                missingId = 2131363434
                                val verificationDialogToggle =
                                    ViewFinder.findChildViewById<SwitchMaterial>(view, 2131363434)
                                if (verificationDialogToggle != null) {
                                    missingId = 2131363435
                                    val verificationDialogToggleBackground =
                                        ViewFinder.findChildViewById<View>(view, 2131363435)
                                    if (verificationDialogToggleBackground != null) {
                                        missingId = 2131363436
                                        val verificationDialogToggleLabel =
                                            ViewFinder.findChildViewById<TextView>(view, 2131363436)
                                        if (verificationDialogToggleLabel != null) {
                                            missingId = 2131363437
                                            if (ViewFinder.findChildViewById<View>(view, 2131363437) != null) {
                                                // The root layout fills two of the constructor's
                                                // slots.
                                                binding = CollectionBinding(
                                                    root,
                                                    root,
                                                    alertPrimaryButton,
                                                    alertSecondaryButton,
                                                    verificationDialogMessage,
                                                    verificationDialogTitle,
                                                    verificationDialogToggle,
                                                    verificationDialogToggleBackground,
                                                    verificationDialogToggleLabel,
                                                )
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is converted to its resource name so the error names the view rather than a
        // number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The class loader is set so the bundle can unmarshal DialogKind.Verification; a null
        // arguments bundle fails here with IllegalArgumentException.
        val args = requireNotNull(
            arguments?.also {
                it.classLoader = DialogKind.Verification::class.java.classLoader
            }
        ) {
            "Unable to set up the dialog due to missing arguments"
        }

        // A bundle without this key fails with the same message as missing arguments, so the two
        // cases read alike in the error.
        dialogState = requireNotNull(
            BundleReader.getParcelable(args,
                "verification_dialog_state",
                DialogKind.Verification::class.java)
        ) {
            "Unable to set up the dialog due to missing arguments"
        }
    }

    override fun populateViews() {

        // The title is shown only when present; with a null title the view keeps whatever
        // visibility the layout gives it.
        dialogState.title?.let {
            binding.verificationDialogTitle.visibility = View.VISIBLE
            binding.verificationDialogTitle.text = it
        }
        binding.verificationDialogMessage.text = dialogState.message

        binding.verificationDialogToggleLabel.text = dialogState.toggleLabel

        binding.alertPrimaryButton.text = dialogState.primaryAction.label

        // Likewise, the secondary button is labelled and made visible only when a secondary action
        // exists.
        dialogState.secondaryAction?.let { action ->
            binding.alertSecondaryButton.apply {
                text = action.label
                visibility = View.VISIBLE
            }
        }
    }


    override fun applyWindowInsets(insets: WindowInsets2): WindowInsets2 {
        binding.alertErrorViewLayout.updatePadding(
            bottom = insets.getInsets(WindowInsets2.Type.navigationBars()).bottom
        )

        return insets
    }

    override fun setupListeners() {
        // Both this tap stream and the switch stream below go to SwitchToggleOrEnableConsumer with
        // the same binding, told apart only by the integer passed.
        compositeDisposable += ViewClicks.clicks(binding.verificationDialogToggleBackground)
            .subscribe(SwitchToggleOrEnableConsumer(binding, 0))

        // RxBinding's checkedChanges emits the switch's current state on subscription and then
        // each later change, so this consumer is called once straight away.
        compositeDisposable += binding.verificationDialogToggle.checkedChanges()
            .subscribe(SwitchToggleOrEnableConsumer(binding, 1))

        // take(1) lets only the first tap through, so the primary action cannot fire twice.
        compositeDisposable += ViewClicks.clicks(binding.alertPrimaryButton)
            .take(1)
            .subscribe(VerificationPrimaryConsumer(this))

        // This subscription is made even when no secondary action exists and the button keeps its
        // layout visibility; again only the first tap is passed on.
        compositeDisposable += ViewClicks.clicks(binding.alertSecondaryButton)
            .take(1)
            .subscribe(VerificationSecondaryConsumer(this))
    }
}
