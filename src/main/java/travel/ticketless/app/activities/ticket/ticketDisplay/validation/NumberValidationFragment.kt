/*
 * Shows the number-style validation screen from the shared viewModel.decodedBarcode stream, which
 * two consumers read. A Compose view draws the current code's background colour and message. A
 * LiveData observer swaps in the validated message text and passes the result to the validation
 * host. The host receives displayLoadingError first and then emitDecodedBarcodeForWatch.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.os.Bundle
import android.view.View
import app.dispatch3.TicketNoteItem
import app.forgotpassword.FunctionObserver
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.models_common.validation.ValidationType
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentTicketValidationNumberBinding
import ui.validationHost

class NumberValidationFragment : BaseValidationFragment(R.layout.fragment_ticket_validation_number) {
    private val validationType = ValidationType.LothianVisualValidation

    private val binding by fragmentBinding(FragmentTicketValidationNumberBinding::bind)

    override fun getValidationType(): ValidationType = validationType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.second.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed rather than when the fragment is, and it does not leak across view
            // recreation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Follows the value as it comes. Before a NumberCodeCreatedBy arrives, an
                // empty message is used.
                val code = (viewModel.decodedBarcode.observeAsState().value as? NumberCodeCreatedBy)
                    ?: NumberCodeCreatedBy(requireContext(), "")
                TicketingTheme { NumberCodeView(code.backgroundColor, code.message) }
            }
        }

        // Only a NumberCodeCreatedBy gets its message replaced, through copy, so the value held in
        // decodedBarcode is not changed. Any other value goes to the host as it came, and that
        // includes null.
        viewModel.decodedBarcode.observe(viewLifecycleOwner) { barcode ->
            when (barcode) {
                is NumberCodeCreatedBy -> barcode.copy(
                    message = requireContext().getString(
                        R.string.ticket_display_activity_number_validated_text
                    )
                )

                else -> barcode
            }.also { b ->
                validationHost()?.displayLoadingError(b)
                // Called after displayLoadingError, so the host has the barcode before it emits
                // for the watch.
                validationHost()?.emitDecodedBarcodeForWatch()
            }
        }
        // A number that could not be had shows its error dialog (TicketNoteItem kind 2).
        viewModel.decodedBarcode.observe(viewLifecycleOwner, FunctionObserver(TicketNoteItem(2, this), 0))
    }
}
