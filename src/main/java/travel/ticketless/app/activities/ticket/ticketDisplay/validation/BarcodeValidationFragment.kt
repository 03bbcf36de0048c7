/*
 * Validation screen that shows a ticket's barcode as an image. It reports the BarcodeImage
 * validation type to its base class, then lets the base setup run. After that it observes decoded
 * barcodes from the view model the base class provides, and puts each BarcodeImage bitmap into the
 * image view. Other decoded forms leave the image unchanged.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentTicketValidationBarcodeBinding
import app.ticketing.TicketViewModel

class BarcodeValidationFragment : BaseValidationFragment(R.layout.fragment_ticket_validation_barcode) {
    val binding by fragmentBinding(FragmentTicketValidationBarcodeBinding::bind)

    private val validationType: ValidationType = ValidationType.BarcodeImage

    override fun getValidationType(): ValidationType = validationType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener replaces the root's own inset handling and hands the insets back
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> insets }

        binding.imageBarcode.setAccessibilityLabel("Image")

        super.onViewCreated(view, savedInstanceState)

        (viewModel as TicketViewModel).decodedBarcode.observe(viewLifecycleOwner) {
            // The observed value is unwrapped with get() before its decoded form is matched.
            when (val it = it.get()) {
                is DecodedBarcode.BarcodeImage -> {
                    binding.imageBarcode.setImageBitmap(it.bitmap)
                }
                is DecodedBarcode.BarcodeFormat -> {

                }
                else -> {

                }
            }
        }
    }

    companion object {
        /** The properties the fragment delegates (its view binding). */
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> = arrayOf(BarcodeValidationFragment::binding)
    }
}
