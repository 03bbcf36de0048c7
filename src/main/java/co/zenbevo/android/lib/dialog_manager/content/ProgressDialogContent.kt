/*
 * Fragment that shows a progress dialog with a message and an optional primary button, built from
 * a DialogKind.Progress in its arguments. onCreate reads that state or throws. onCreateView checks
 * for the button, the progress bar and the message view before it builds the binding.
 * populateViews sets the texts. setupListeners passes the button's first click through a
 * TaskDispatcher filter to ProgressCancelConsumer, and applyWindowInsets pads the layout above the
 * navigation bar.
 */
package co.zenbevo.android.lib.dialog_manager.content

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import co.zenbevo.android.lib.dialog_manager.DialogKind
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.view.clicks
import dialogs.ProgressCancelConsumer
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.dispatch10.TaskDispatcher
import views.ProgressDialogBinding

internal class ProgressDialogContent : BaseDialogContent<DialogKind.Progress>() {
    companion object {}

    internal lateinit var dialogState: DialogKind.Progress

    lateinit var binding: ProgressDialogBinding

    override fun getDialogState(): DialogKind.Progress = this.dialogState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments, or a bundle with no parcelable under the key, end in
        // IllegalArgumentException.
        this.dialogState = arguments
            ?.apply { classLoader = DialogKind.Progress::class.java.classLoader }
            ?.let { BundleCompat.getParcelable(it, "progress_dialog_state", DialogKind.Progress::class.java) }
            ?: throw IllegalArgumentException("Unable to set up the dialog due to missing arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each view is looked up only after the previous one is found, and id tracks the current
        // lookup so that the exception names the first missing view.
        val view = inflater.inflate(2131558491, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = 2131361884
        val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361884)
        if (primaryButton != null) {
            // The root is cast only after the primary button has been found.
            val layout = view as ConstraintLayout
            id = 2131362899
            // The progress bar must exist, but it is not stored in the binding.
            if (ViewBindings.findChildViewById<MaterialProgressBar>(view, 2131362899) != null) {
                id = 2131362900
                val messageView = ViewBindings.findChildViewById<TextView>(view, 2131362900)
                if (messageView != null) {
                    binding = ProgressDialogBinding(layout, primaryButton, layout, messageView, 0)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun populateViews() {
        // When primaryAction is null, the button keeps whatever visibility the layout gives it.
        this.dialogState.primaryAction?.let {
            this.binding.alertPrimaryButton.apply {
                text = it.label
                visibility = View.VISIBLE
            }
        }

        // The message is set every time, whether or not a primary action exists.
        this.binding.alertProgressMessage.text = this.dialogState.message
    }

    @SuppressLint("CheckResult")
    override fun setupListeners() {
        // take(1) comes before filter, so only the first click is tested. If TaskDispatcher
        // rejects it, the stream still completes and later clicks are never delivered.
        this.binding.alertPrimaryButton.clicks()
            .take(1)
            .filter(TaskDispatcher(24, this))
            .subscribe(ProgressCancelConsumer(content = this))
            .also { this.compositeDisposable.add(it) }
    }

    override fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        this.binding.alertProgressViewLayout.let { view ->
            val bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Only the bottom padding is replaced with the navigation bar inset.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomMargin)
        }
        return insets
    }
}
