/*
 * Shows a date picker inside a dialog. The work is done by a SingleDatePickerFragment, which is
 * placed in sheet_content_frame and given this fragment's arguments unchanged. In onCreate a
 * listener for "PICKER_REQUEST_KEY" results is registered on the child fragment manager, and this
 * happens before the child is added in onViewCreated. Toolbar navigation clicks go to a
 * ViewClickListener built with this fragment. close() dismisses the dialog.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.add
import androidx.fragment.app.commitNow
import app.callbacks.ViewClickListener
import co.zenbevo.android.lib.ui.datepicker.SingleDatePickerFragment
import com.google.android.material.appbar.MaterialToolbar
import datepicker.DividerItem
import listeners2.DispatchingCallback
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioDialogFragment
import app.ui.binding.MultiViewBinding

class TransitDatePickerDialogFragment : BaseNornerioDialogFragment(), DividerItem {
    lateinit var binding: MultiViewBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Nornerio_DialogFragment).apply {
            requestWindowFeature(1)
            window?.setLayout(-1, -1)
        }
    }

    override fun close() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is tied to this fragment's lifecycle, so the Fragment Result API delivers
        // child results under this key only while the fragment is at least STARTED.
        childFragmentManager.setFragmentResultListener("PICKER_REQUEST_KEY", this, DispatchingCallback(15, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so reading it before onCreateView runs throws
        // UninitializedPropertyAccessException.
        val inflate = MultiViewBinding.inflate(inflater, container).also { binding = it }
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the binding's secondary view is not a
        // MaterialToolbar.
        val secondary = binding.secondary as MaterialToolbar
        val viewClickListener = ViewClickListener(15, this)
        secondary.setNavigationOnClickListener(viewClickListener)
        // When the fragment manager restores an existing child after recreation, the null check
        // stops a second date picker from being stacked on top of it.
        if (childFragmentManager.findFragmentById(R.id.sheet_content_frame) == null) {
            // commitNow runs the transaction synchronously, so the child exists before
            // onViewCreated returns.
            childFragmentManager.commitNow {
                add<SingleDatePickerFragment>(R.id.sheet_content_frame, args = arguments)
            }
        }
    }
}
