/*
 * Full-screen dialog hosting a single date picker as a child fragment. The dialog has no title and
 * a window stretched to match its parent, and its view comes from a MultiViewBinding whose
 * secondary view is used as a toolbar. The picker's result listener is registered in onCreate,
 * before any child exists, and the picker is added once with this dialog's arguments.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel.datePicker

import app.callbacks.ViewClickListener

import datepicker.DatePickerCallbacks

import app.ui.binding.MultiViewBinding

import app.callbacks2.CallbackDispatcher

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.commit
import com.google.android.material.appbar.MaterialToolbar

import co.zenbevo.android.lib.ui.datepicker.SingleDatePickerFragment

import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioDialogFragment

class JourneyDatePickerDialogFragment : BaseNornerioDialogFragment(), DatePickerCallbacks
{
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    // Closing from the picker callbacks dismisses the whole dialog.
    override fun onCloseRequested()
    {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        childFragmentManager.setFragmentResultListener("PICKER_REQUEST_KEY", this, CallbackDispatcher(15, this))
    }

    // Set in onCreateView; reading it earlier throws.
    lateinit var binding: MultiViewBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View = MultiViewBinding.inflate(inflater, parent).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        (binding.secondary as MaterialToolbar).setNavigationOnClickListener(ViewClickListener(8, this))

        // Skipped when a restored picker already exists, so a second one is never stacked on top.
        if (childFragmentManager.findFragmentById(R.id.fragment) == null)
        {

            childFragmentManager.commit()
            {
                add(R.id.fragment, SingleDatePickerFragment::class.java, arguments)
            }
        }
    }
}
