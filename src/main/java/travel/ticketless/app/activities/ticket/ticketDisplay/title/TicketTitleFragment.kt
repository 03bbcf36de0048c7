/*
 * Shows the title and subtitle of a ticket screen. The text size of each comes from one of two
 * dimension resources, picked by the ticketValidationLargeText remote setting read from the
 * injected holder. The text itself comes from barcode values that the activity-scoped view model
 * publishes. Sizes are set once when the view is created. Texts and the subtitle's content
 * description are refreshed on each emission while the view lifecycle is active.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.title

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import components.ComponentHolder
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentTicketTitleBinding
import app.ticketing.ApplicationViewModel
import app.ticketing.TicketViewModel

class TicketTitleFragment(private val holder: ComponentHolder) :
    BaseNornerioFragment(R.layout.fragment_ticket_title) {

    internal val binding by fragmentBinding(FragmentTicketTitleBinding::bind)

    /**
     * Scoped to the activity, so fragments in the same activity share one TicketViewModel
     * instance. It is declared as the base type, hence the cast before observing.
     */
    private val viewModel: ApplicationViewModel by activityViewModel<TicketViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.title) {
            // getDimension returns pixels already scaled for the display, so the size is applied
            // with COMPLEX_UNIT_PX; the default sp unit would scale it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(
                    if (((holder as AppClientConfig).config as RemoteConfigSettings).ticketValidationLargeText) {
                        2131166187
                    } else {
                        2131166188
                    }
                )
            )
        }

        with(binding.subtitle) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(
                    if (((holder as AppClientConfig).config as RemoteConfigSettings).ticketValidationLargeText) {
                        2131166185
                    } else {
                        2131166186
                    }
                )
            )
        }

        (viewModel as TicketViewModel).ticketBarcode.observe(viewLifecycleOwner) {
            // Emissions that are not a BarcodeValue fall through the when and leave the previous
            // texts in place.
            when (it) {
                is BarcodeValue -> {
                    binding.title.setText(it.titleStringRes)
                    binding.subtitle.setText(it.subtitleStringRes)

                    val contentDescription = it.contentDescription(requireActivity())

                    // An empty description is skipped, so the subtitle keeps whatever description
                    // it already had.
                    if (contentDescription.isNotEmpty())
                        binding.subtitle.contentDescription = contentDescription
                }
            }
        }
    }
}
