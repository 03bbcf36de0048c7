/*
 * Shows a Ticketer QR barcode for validation. It first draws the barcode into imageBarcode and
 * then observes viewModel.decodedBarcode. Only TicketerBarcode values from that stream reach the
 * validation host, first displayLoadingError and then emitDecodedBarcodeForWatch. A second
 * observer on the same stream is built from FunctionObserver.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.os.Bundle
import android.view.View
import app.dispatch3.TicketNoteItem
import app.forgotpassword.FunctionObserver
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.models_common.validation.ValidationType
import androidx.core.view.ViewCompat
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentTicketValidationQrBinding
import ui.validationHost

class TicketerValidationFragment : BaseValidationFragment(R.layout.fragment_ticket_validation_qr) {
    val binding by fragmentBinding(FragmentTicketValidationQrBinding::bind)

    private val validationType = ValidationType.TicketerBarcode

    override fun getValidationType(): ValidationType = validationType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns the insets untouched, so the root view applies none itself.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
        ) { _, insets -> insets }

        // The barcode is drawn before super.onViewCreated runs.
        showBarcode(binding.imageBarcode, "Ticketer")

        super.onViewCreated(view, savedInstanceState)

        viewModel.decodedBarcode.observe(viewLifecycleOwner) { barcodeScan ->
            when (barcodeScan) {
                is TicketerBarcode -> barcodeScan
                else -> return@observe
            }.also { barcode ->
                validationHost()?.displayLoadingError(barcode)
                validationHost()?.emitDecodedBarcodeForWatch()
            }
        }
        // The QR code shown once loaded, the progress until then, and a code that could not be had the barcode error (TicketNoteItem kind 3).
        viewModel.decodedBarcode.observe(viewLifecycleOwner, FunctionObserver(TicketNoteItem(3, this), 0))
    }

    companion object {
        /** The properties the fragment delegates (its view binding). */
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(TicketerValidationFragment::binding)
    }
}
