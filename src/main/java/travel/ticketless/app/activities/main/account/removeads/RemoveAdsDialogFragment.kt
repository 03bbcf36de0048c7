/*
 * Shows a dialog, closed by a touch outside it, that lets the user buy or restore ad removal. Each
 * button's clicks become an Rx stream whose subscription goes into the base class's disposables.
 * Cancel and restore close the dialog themselves, while buy only starts a purchase through the
 * activity-scoped AccountViewModel. The dialog also closes whenever that view model's state stream
 * emits true, whatever caused it.
 */
package travel.ticketless.app.activities.main.account.removeads

import app.account2.AccountViewModel
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import extensions.postBounds
import extensions.toLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import components.ComponentHolder
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioDialogFragment
import travel.ticketless.app.databinding.FragmentDialogRemoveAdsBinding
import app.util3.throttleClicks
import app.remoteconfig.RemoteConfigSource

/**
 * Dialog offering to remove ads by buying or restoring a purchase.
 */
class RemoveAdsDialogFragment(
    private val configSource: ComponentHolder
) : BaseNornerioDialogFragment(R.layout.fragment_dialog_remove_ads) {

    private val binding by viewBinding(FragmentDialogRemoveAdsBinding::bind)

    /**
     * Scoped to the host activity rather than this dialog, so the view model and its state outlive
     * each dismissal.
     */
    private val viewModel: AccountViewModel by activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onResume() {
        super.onResume()

        // change the width of the dialog
        dialog?.window?.apply {
            // Example: a 1080 px decor width gives (1080 × 0.85).toInt() = 918 px. With no
            // attached activity the chain yields null and the width falls back to WRAP_CONTENT.
            // The height always wraps content.
            val width = activity?.window?.decorView
                ?.width?.times(0.85)?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only a true value acts, and false emissions leave the dialog open.
        viewModel.stateObservable.toLiveData().observe(viewLifecycleOwner) { adsRemoved ->
            if (adsRemoved) {
                dismiss()
            }
        }

        binding.buttonCancel.throttleClicks(configSource).subscribeBy(onNext = {
            dismiss()
        }).addTo(disposables)

        // Both restore buttons share one throttle window, so a tap on either within
        // debounceDurationInMs of an accepted tap is dropped. Restore refreshes and closes at once
        // without waiting for the result.
        Observable.merge(
            binding.buttonRestore.clicks(),
            binding.buttonRestoreDropdown.clicks()
        ).throttleFirst(configSource.config.debounceDurationInMs, TimeUnit.MILLISECONDS).subscribeBy(onNext = {
            viewModel.refresh()
            dismiss()
        }).addTo(disposables)

        // Unlike cancel and restore, this handler does not dismiss. Closing after a purchase is
        // left to the state observer above.
        binding.buttonBuy.throttleClicks(configSource).subscribeBy(onNext = {
            viewModel.purchase(requireActivity())
        }).addTo(disposables)

        // One dimension drives both calls. Restore gets it as the second and fourth arguments with
        // zeros elsewhere, and the dropdown gets it in all four.
        val width = resources.getDimensionPixelSize(R.dimen.bottom_content_offset)
        binding.buttonRestore.postBounds(0, width, 0, width)
        binding.buttonRestoreDropdown.postBounds(
            width, width, width, width
        )
    }
}
