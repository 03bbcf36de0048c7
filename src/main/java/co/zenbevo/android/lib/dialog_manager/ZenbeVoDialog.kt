/*
 * A bottom sheet dialog fragment that shows one DialogKind at a time by swapping a child content
 * fragment into R.id.dialogContent. The first kind arrives in its arguments under DIALOG_STATE and
 * is shown in onViewCreated; later kinds come straight to showKind from ZenbeVoDialogManager. Each
 * content fragment gets the kind under a per-type key plus the dialog id, and is tagged with that
 * id so the manager can find it. Cancellation and other responses go through respond to the
 * callback maps the manager holds.
 */
package co.zenbevo.android.lib.dialog_manager

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.reservations.ChildFragmentCallback
import co.zenbevo.android.lib.R
import co.zenbevo.android.lib.dialog_manager.content.ErrorDialogContent
import co.zenbevo.android.lib.dialog_manager.content.GenericDialogContent
import co.zenbevo.android.lib.dialog_manager.content.ProgressDialogContent
import co.zenbevo.android.lib.dialog_manager.content.SuccessDialogContent
import co.zenbevo.android.lib.dialog_manager.content.VerificationDialogContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import v4.DialogHost
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ZenbeVoDialog : BottomSheetDialogFragment() {
    /**
     * The last kind shown; showKind compares against it, and onCancel reads its id.
     */
    internal var currentKind: DialogKind? = null

    override fun getTheme(): Int {
        return R.style.NornerioTheme_ModalDialog_Styles
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is built with the style returned by getTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Assumes the host activity is a DialogHost whose manager is an ZenbeVoDialogManager. An
     * unregistered id or response is ignored.
     */
    fun respond(dialogId: String, response: DialogResponse) {
        ((activity as DialogHost).dialogManager as ZenbeVoDialogManager).dialogActions[dialogId]?.get(response)?.invoke()
    }

    fun showKind(kind: DialogKind) {
        // A kind equal to the current one, by DialogKind's equals, leaves the content as it is
        // instead of rebuilding it.
        if (kind != currentKind) {
            currentKind = kind

            // A modal kind makes the sheet non-cancelable, so back presses and outside taps do not
            // dismiss it and onCancel is not reached.
            val isCancelable = kind.isModal.not()

            this.isCancelable = isCancelable

            when (kind) {
                is DialogKind.Error -> {
                    showContentFragment(
                        ErrorDialogContent::class.java.name,
                        "error_dialog_state",
                        kind
                    )
                }
                is DialogKind.Progress -> {
                    showContentFragment(
                        ProgressDialogContent::class.java.name,
                        "progress_dialog_state",
                        kind
                    )
                }
                is DialogKind.Success -> {
                    showContentFragment(
                        SuccessDialogContent::class.java.name,
                        "success_dialog_state",
                        kind
                    )
                }
                is DialogKind.Generic -> {
                    showContentFragment(
                        GenericDialogContent::class.java.name,
                        "generic_dialog_state",
                        kind
                    )
                }
                is DialogKind.Verification -> {
                    showContentFragment(
                        VerificationDialogContent::class.java.name,
                        "verification_dialog_state",
                        kind
                    )
                }
            }
        }
    }

    private fun showContentFragment(className: String, stateKey: String, kind: DialogKind) {
        // Creating the fragment by class name through the child fragment factory lets a custom
        // factory set on childFragmentManager supply the instance.
        val fragment = childFragmentManager.fragmentFactory.instantiate(
            requireActivity().classLoader,
            className
        )
        fragment.arguments = Bundle().apply {
            putParcelable(stateKey, kind)
            // The id travels under its own fixed key beside the kind, which goes under the
            // per-type key such as error_dialog_state.
            putString("nornerio_dialog_id", kind.dialogId)
        }
        // replace drops any earlier content fragment. The dialog id as tag is what
        // ZenbeVoDialogManager.dismissDialogs searches for. commit is asynchronous, so the new
        // content cannot be found by tag until the transaction runs.
        childFragmentManager.beginTransaction().replace(R.id.dialogContent, fragment, kind.dialogId).commit()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reports Cancel for the shown kind; if no kind has been shown yet, nothing is reported.
        currentKind?.dialogId?.let {
            respond(it, DialogResponse.Cancel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, before any content fragment is attached, so the listener sees every
        // one.
        childFragmentManager.addFragmentOnAttachListener(ChildFragmentCallback(3, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_urban_things, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            // The class loader is set before reading so the DialogKind subclasses can be
            // unmarshalled.
            classLoader = DialogKind::class.java.classLoader
            // A missing or unreadable kind shows nothing, while missing arguments throw below.
            BundleCompat.getParcelable(this, DIALOG_STATE, DialogKind::class.java)?.let {
                showKind(it)
            }
        } ?: throw IllegalArgumentException("Unable to set up the dialog due to missing arguments")
    }

    companion object {
        /**
         * Key under which ZenbeVoDialogManager.showDialog stores the first kind; TAG is how the
         * manager finds this fragment in the activity's FragmentManager.
         */
        const val DIALOG_STATE = "nornerio_dialog_state_key"
        const val TAG = "urban_things_dialog_tag"
    }
}
