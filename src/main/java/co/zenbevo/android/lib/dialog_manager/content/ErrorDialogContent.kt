/*
 * Fragment that shows an error dialog built from a DialogKind.Error stored in its arguments.
 * onCreate reads that state or throws; onCreateView inflates the layout and checks that each
 * required child view exists before building the binding. The base class then calls populateViews
 * to set the message and button labels, and setupListeners to pass the first click of each button
 * to its consumer. applyWindowInsets pads the layout so that it sits above the navigation bar.
 */
package co.zenbevo.android.lib.dialog_manager.content

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiRowBinding
import co.zenbevo.android.lib.dialog_manager.DialogKind
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.view.clicks
import dialogs.ErrorPrimaryActionConsumer
import dialogs.ErrorSecondaryActionConsumer

internal class ErrorDialogContent : BaseDialogContent<DialogKind.Error>() {
    companion object {}

    /**
     * Assigned in onCreate, so it is available to every later lifecycle callback.
     */
    internal lateinit var dialogState: DialogKind.Error

    private lateinit var binding: MultiRowBinding

    override fun getDialogState(): DialogKind.Error = this.dialogState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the class loader lets the bundle unmarshal the parcelable. If the arguments are
        // null or hold nothing under the key, the result is an IllegalArgumentException.
        this.dialogState = arguments
            ?.apply { classLoader = DialogKind.Error::class.java.classLoader }
            ?.let { BundleCompat.getParcelable(it, "error_dialog_state", DialogKind.Error::class.java) }
            ?: throw IllegalArgumentException("Unable to set up the dialog due to missing arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each lookup below runs only after the previous view was found, and id is advanced before
        // each one, so on failure id names the first view that is missing.
        val view = inflater.inflate(2131558489, container, false)
        val layout = view as ConstraintLayout
        // Id of the view being looked up, reported if it is missing
        var id = 2131361884
        val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361884)
        if (primaryButton != null) {
            id = 2131361886
            val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361886)
            if (secondaryButton != null) {
                id = 2131362330
                // This view must be present, but it is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, 2131362330) != null) {
                    id = 2131362331
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362331) != null) {
                        id = 2131362332
                        val messageView = ViewBindings.findChildViewById<TextView>(view, 2131362332)
                        if (messageView != null) {
                            // The root layout fills the first two constructor slots.
                            binding = MultiRowBinding(layout, layout, primaryButton, secondaryButton, messageView)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // The exception message uses the missing view's resource name rather than its numeric id.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun populateViews() {
        (this.binding.alertPrimaryButton as MaterialButton).text = this.dialogState.primaryAction.label
        (this.binding.alertErrorMessage as TextView).text = this.dialogState.message
        // The secondary button is shown only when a secondary action exists; otherwise it keeps
        // the visibility set in the layout.
        if (this.dialogState.secondaryAction != null) {
            with(this.binding.alertSecondaryButton as MaterialButton) {
                text = this@ErrorDialogContent.dialogState.secondaryAction!!.label
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * take(1) lets each button deliver at most one click to its consumer. The subscriptions end
     * when compositeDisposable is disposed in onDestroyView.
     */
    @SuppressLint("CheckResult")
    override fun setupListeners() {
        (this.binding.alertPrimaryButton as MaterialButton).clicks()
            .take(1)
            .subscribe(ErrorPrimaryActionConsumer(content = this))
            .also { this.compositeDisposable.add(it) }

        (this.binding.alertSecondaryButton as MaterialButton).clicks()
            .take(1)
            .subscribe(ErrorSecondaryActionConsumer(content = this))
            .also { this.compositeDisposable.add(it) }
    }

    override fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        (this.binding.alertErrorViewLayout as ConstraintLayout).let { view ->
            val bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Only the bottom padding changes, and it is set to the navigation bar inset: a 48px
            // bar gives 48px bottom padding, while the other sides keep their values.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomMargin)
        }
        return insets
    }
}
