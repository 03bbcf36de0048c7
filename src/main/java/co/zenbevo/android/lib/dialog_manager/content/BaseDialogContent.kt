/*
 * Abstract Fragment base for dialog content, typed by the DialogKind it shows. onCreate sets a
 * fade enter transition and a MaterialFade exit transition. onViewCreated cannot be overridden: it
 * installs the insets listener, then calls populateViews before setupListeners, so listeners
 * attach to views that are already filled. Subclasses add their subscriptions to
 * compositeDisposable, which is disposed in onDestroyView. handleResponse reports to
 * dialogCallback and may dismiss the dialog.
 */
package co.zenbevo.android.lib.dialog_manager.content

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialog
import com.google.android.material.transition.MaterialFade
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseDialogContent<K : DialogKind> : Fragment() {

    companion object

    /**
     * Holds the subclasses' click subscriptions so that one dispose call in onDestroyView ends
     * them all.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Must be assigned before handleResponse runs, since reading an unset lateinit property
     * throws.
     */
    internal lateinit var dialogCallback: ZenbeVoDialog

    abstract fun getDialogState(): K

    abstract fun populateViews()

    abstract fun setupListeners()

    /**
     * The default returns the insets unchanged; subclasses override it to pad a layout.
     */
    open fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat = insets

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(requireContext()) {
            // Bind the animations
            this@BaseDialogContent.enterTransition = TransitionInflater.from(this)
                .inflateTransition(android.R.transition.fade)

            this@BaseDialogContent.exitTransition = MaterialFade()
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.dispose()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> applyWindowInsets(insets) }
        populateViews()
        setupListeners()
    }

    fun handleResponse(response: DialogResponse) {
        // The response is keyed by the state's dialogId and is reported before any dismissal. The
        // dialog is dismissed only when currentKind is non-null and isAutoDismiss is true.
        this.dialogCallback.respond(getDialogState().dialogId, response)

        // Dismiss the dialog, if appropriate
        if (this.dialogCallback.currentKind?.isAutoDismiss == true) {
            this.dialogCallback.dialog?.dismiss()
        }
    }

}
