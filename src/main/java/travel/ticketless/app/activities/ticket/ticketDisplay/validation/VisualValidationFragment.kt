package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.os.Bundle
import app.ticketing.showBarcodeError
import app.ticketing.setImageBitmap
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import android.view.View
import app.dispatch3.TicketNoteItem
import app.forgotpassword.FunctionObserver
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.models_common.validation.ValidationType
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import androidx.core.view.ViewCompat
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentTicketValidationAgencyBinding

class VisualValidationFragment : BaseValidationFragment(R.layout.fragment_ticket_validation_agency) {
    val binding by fragmentBinding(FragmentTicketValidationAgencyBinding::bind)

    private val validationType: ValidationType = ValidationType.AgencyVisualValidation

    override fun getValidationType(): ValidationType = validationType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The insets callback hands the insets back unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }

        // The configured glyph display size is scaled by 10 before it is applied to the image.
        val glyphSize = 10 * ((componentHolder as AppClientConfig).config as RemoteConfigSettings).ticketVvCodeDisplaySize

        // Sized before super.onViewCreated runs. A config value of 5 gives 50.
        setImageSize(binding.imageGlyph, glyphSize)

        super.onViewCreated(view, savedInstanceState)

        // Scoped to the view lifecycle, so a recreated view gets a fresh observer.
        viewModel.decodedBarcode.observe(viewLifecycleOwner) {
            binding.imageGlyph.setImageBitmap(it)
        }
        // A code that could not be had shows the barcode error (TicketNoteItem kind 5).
        viewModel.decodedBarcode.observe(viewLifecycleOwner, FunctionObserver(TicketNoteItem(5, this), 0))

        // The count is passed twice: once to pick the plural form and once as the number in the
        // text. One reservation picks the singular form.
        viewModel.reservations.observe(viewLifecycleOwner) {
            binding.ticketCount.text = resources.getQuantityString(
                R.plurals.ticket_validation_display_ticket_count, it.size, it.size
            )
        }
    }

    /** A visual validation code that could not be loaded: the barcode error, whose button closes the ticket. */
    fun showError(error: Throwable) {
        getDialogManager().showBarcodeError(requireContext(), error)
    }

    companion object {
        /** The properties the fragment delegates (its view binding). */
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(VisualValidationFragment::binding)
    }
}
