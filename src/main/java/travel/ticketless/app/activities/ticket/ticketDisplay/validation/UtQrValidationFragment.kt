/*
 * Shows a ticket's barcode for UTBarcode validation. It sets up the image view before the base
 * class's onViewCreated runs. It then observes the view model's decoded barcode twice: once to
 * draw the bitmap and once through a FunctionObserver built around a TicketNoteItem of kind 4.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.os.Bundle
import android.view.View
import app.dispatch3.TicketNoteItem
import app.forgotpassword.FunctionObserver
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.models_common.validation.ValidationType
import androidx.core.view.ViewCompat
import app.ticketing.setImageBitmap
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentTicketValidationQrBinding

class UtQrValidationFragment : BaseValidationFragment(R.layout.fragment_ticket_validation_qr) {
    val binding by fragmentBinding(FragmentTicketValidationQrBinding::bind)

    private val validationType: ValidationType = ValidationType.UTBarcode

    /**
     * Always returns UTBarcode, the fixed value of the private field.
     */
    override fun getValidationType(): ValidationType = validationType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener returns the insets unchanged, so no padding is applied to the root here.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }

        // Called before super.onViewCreated, so the image view is configured by the time the base
        // class sets up its view.
        setupImage(binding.imageBarcode, "ExampleVendor")

        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so they stop receiving updates when the
        // fragment's view is destroyed.
        viewModel.decodedBarcode.observe(viewLifecycleOwner) {
            binding.imageBarcode.setImageBitmap(it)
        }
        // The progress until the QR code has loaded, and a code that could not be had the barcode error (TicketNoteItem kind 4).
        viewModel.decodedBarcode.observe(viewLifecycleOwner, FunctionObserver(TicketNoteItem(4, this), 0))
    }

    companion object {
        /** The properties the fragment delegates (its view binding). */
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(UtQrValidationFragment::binding)
    }
}
