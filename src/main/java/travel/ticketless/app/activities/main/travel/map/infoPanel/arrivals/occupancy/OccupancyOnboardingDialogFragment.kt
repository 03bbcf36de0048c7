/*
 * Shows the occupancy onboarding layout as a dialog that tapping outside does not close. In
 * onResume its window is resized to 85% of the activity's width and centred. The done button's
 * click stream, bound in onViewCreated, dismisses it, and the subscription is kept in the base
 * class's disposables.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.occupancy

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioDialogFragment
import travel.ticketless.app.databinding.FragmentOccupancyOnboardingBinding

class OccupancyOnboardingDialogFragment : BaseNornerioDialogFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is only usable from onViewCreated onward.
     */
    private val binding: FragmentOccupancyOnboardingBinding by fragmentBinding(FragmentOccupancyOnboardingBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Tapping outside is ignored, so the done button is the intended way to close the dialog.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_occupancy_onboarding, container, false)

    override fun onResume() {
        super.onResume()
        // The window is resized here because the dialog window and the activity's measured width
        // exist by this point; for a decor width of 1080 px the dialog becomes 918 px wide.
        dialog?.window?.apply {
            // 85% of the activity width when known, otherwise wrap the content
            setLayout(
                    (activity?.window?.decorView?.width?.times(0.85))?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click subscription is stored with the fragment's other disposables instead of being
        // left unreferenced.
        binding.buttonDone.clicks().subscribeBy { dismiss() }.addTo(disposables)
    }
}
