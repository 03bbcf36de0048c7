/*
 * Fragment for a general dialog whose title, message and up to three buttons come from a
 * DialogKind.Generic in its arguments. onCreate reads the state or throws. onCreateView makes sure
 * every required child view exists before it builds the binding. populateViews shows only the
 * parts that the state supplies and aligns the text and the supplementary button by textGravity.
 * setupListeners sends each button's first click to its own handler, and applyWindowInsets pads
 * the message layout above the navigation bar.
 */
package co.zenbevo.android.lib.dialog_manager.content

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.ProfileBinding
import co.zenbevo.android.lib.dialog_manager.DialogKind
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.view.clicks
import dialogs.GenericPrimaryActionConsumer
import dialogs.GenericSecondaryActionConsumer
import dialogs.GenericSupplementaryActionBinder

internal class GenericDialogContent : BaseDialogContent<DialogKind.Generic>() {
    companion object {}

    internal lateinit var dialogState: DialogKind.Generic

    /**
     * Built in onCreateView. populateViews, setupListeners and applyWindowInsets all read it, so
     * they depend on the view having been created.
     */
    lateinit var binding: ProfileBinding

    override fun getDialogState(): DialogKind.Generic = this.dialogState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The class loader is set so the parcelable can be unmarshalled. A null bundle or a
        // missing entry under the key throws IllegalArgumentException.
        this.dialogState = arguments
            ?.apply { classLoader = DialogKind.Generic::class.java.classLoader }
            ?.let { BundleCompat.getParcelable(it, "generic_dialog_state", DialogKind.Generic::class.java) }
            ?: throw IllegalArgumentException("Unable to set up the dialog due to missing arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The nested lookups stop at the first missing view; id always holds the id of the view
        // being checked, so the error reports exactly that view.
        val view = inflater.inflate(2131558490, container, false)
        val layout = view as ConstraintLayout
        // Id of the view being looked up, reported if it is missing
        var id = 2131361884
        val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361884)
        if (primaryButton != null) {
            id = 2131361886
            val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361886)
            if (secondaryButton != null) {
                id = 2131361888
                val tertiaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361888)
                if (tertiaryButton != null) {
                    id = 2131362427
                    val firstTextView = ViewBindings.findChildViewById<TextView>(view, 2131362427)
                    if (firstTextView != null) {
                        id = 2131362428
                        val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131362428)
                        if (secondTextView != null) {
                            binding = ProfileBinding(
                                layout, layout, primaryButton, secondaryButton, tertiaryButton,
                                firstTextView, secondTextView, 2
                            )
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("RtlHardcoded")
    override fun populateViews() {
        // A null title leaves the title view as the layout defines it, while any non-null title is
        // shown.
        this.dialogState.title?.let {
            this.binding.alertTitle.apply {
                text = it
                // The title and the message use the same textGravity.
                gravity = this@GenericDialogContent.dialogState.textGravity
                visibility = View.VISIBLE
            }
        }

        this.dialogState.message?.let {
            this.binding.alertMessage.apply {
                text = it
                gravity = this@GenericDialogContent.dialogState.textGravity
                visibility = View.VISIBLE
            }
        }

        // primaryAction is not nullable, so the primary button is always labelled and made
        // visible.
        this.dialogState.primaryAction.let {
            (this.binding.alertPrimaryButton as MaterialButton).apply {
                text = it.label
                visibility = View.VISIBLE
            }
        }

        // The secondary button stays as the layout defines it unless the state has a secondary
        // action.
        this.dialogState.secondaryAction?.let {
            (this.binding.alertSecondaryButton as MaterialButton).apply {
                text = it.label
                visibility = View.VISIBLE
            }
        }

        this.dialogState.supplementaryAction?.let {
            (this.binding.alertTertiaryButton as MaterialButton).apply {
                // The icon comes from the action's icon resource id and is set along with its
                // label.
                setIconResource(it.icon)
                text = it.label
                visibility = View.VISIBLE

                (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // Masking keeps only the horizontal bits of textGravity. RIGHT or
                    // CENTER_VERTICAL (21) masks to RIGHT (5), which gives bias 1. CENTER (17)
                    // masks to CENTER_HORIZONTAL (1), which falls to the else branch and gives
                    // bias 0.5.
                    val align = this@GenericDialogContent.dialogState.textGravity and Gravity.HORIZONTAL_GRAVITY_MASK
                    it.horizontalBias = when (align) {
                        Gravity.LEFT, Gravity.START -> 0F
                        Gravity.RIGHT, Gravity.END -> 1F
                        else -> 0.5F
                    }
                    // Assigning layoutParams back makes the view request a layout, so the new bias
                    // takes effect.
                    layoutParams = it
                }
            }
        }
    }

    /**
     * Each of the three buttons gets a one-click subscription and its own handler, and all three
     * subscriptions are disposed together in onDestroyView.
     */
    @SuppressLint("CheckResult")
    override fun setupListeners() {
        (this.binding.alertPrimaryButton as MaterialButton).clicks()
            .take(1)
            .subscribe(GenericPrimaryActionConsumer(content = this))
            .also { this.compositeDisposable.add(it) }

        (this.binding.alertSecondaryButton as MaterialButton).clicks()
            .take(1)
            .subscribe(GenericSecondaryActionConsumer(content = this))
            .also { this.compositeDisposable.add(it) }

        (this.binding.alertTertiaryButton as MaterialButton).clicks()
            .take(1)
            .subscribe(GenericSupplementaryActionBinder(content = this))
            .also { this.compositeDisposable.add(it) }
    }

    override fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        (this.binding.alertMessageViewLayout as ConstraintLayout).let { view ->
            val bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // The bottom padding matches the navigation bar's bottom inset, and the left, top and
            // right padding are kept.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomMargin)
        }
        return insets
    }
}
