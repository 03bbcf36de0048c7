package travel.ticketless.app.activities.ticket.ticketDisplay.navigation

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.config2.AppConfig
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import components.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import remoteconfig.RemoteConfig
import sensors.SensorObserver
import app.ticketing.TicketViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentTicketNavigationBarBinding
import app.util3.throttleClicks

internal class TicketNavigationBarFragment(
    private val ticket: ComponentHolder,
    private val tracker: AppConfig,
    private val appState: RemoteConfig,
    private val settings: SensorObserver
) : BaseNornerioFragment(R.layout.fragment_ticket_navigation_bar) {

    /** The orientation readings, as the sensor stream of the navigation mapper reads them. */
    val sensorObserver: SensorObserver get() = settings

    private val viewModel by activityViewModel<TicketViewModel>()
    val binding by fragmentBinding(FragmentTicketNavigationBarBinding::bind)

    /**
     * Resolved on first access only. Throws IllegalArgumentException with this message if the
     * application context is not a DaggerHolder, its owner is not a TicketNavigationBarDagger, or
     * the component is not a TicketNavigationBarDependency.
     */
    private val lazyDependency = lazy {
        requireNotNull(
            ((activity?.applicationContext as? DaggerHolder)?.let { (it.componentOwner) as? TicketNavigationBarDagger<*> }?.componentHolder)?.let {
                (it.component)
                        as? TicketNavigationBarDependency
            }
        ) {
            "Ticket Navigation Bar Fragment needs Ticket Navigation Bar Activity Component"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ticketDetailsIntent = binding.buttonTicketDetails.throttleClicks(ticket)
            .subscribe { ticket.get().launch(requireContext()) }

        // Kept in disposables so the click subscription can be released with the fragment's other
        // subscriptions.
        disposables.add(ticketDetailsIntent)


        // Ticket details stay disabled until a barcode is present. The observer is tied to the
        // view lifecycle, so it stops when the view is destroyed.
        viewModel.ticketBarcode.observe(viewLifecycleOwner) { ticketId -> binding.buttonTicketDetails.isEnabled = ticketId != null }



        // Only the first state is read, so later state changes never rebind the click listener.
        // This errors if the stream completes without emitting a state.
        disposables.add(appState.states
                .firstOrError()
                .map { state -> appState.mapLensTabsForViewModel(state) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onSuccess = { lensTabs ->
                    binding.navigationItemPosition.setOnClickListener {
                        lensTabs.onPositionClicked(
                            requireContext()
                        )
                    }
                }))

        // Keeps the navigation bar clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.constraintLayout) { insetView, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The bottom padding is replaced with the system bar inset rather than added to it.
            insetView.updatePadding(bottom = systemBars.bottom)
            // The insets are returned unconsumed so child views still receive them.
            windowInsets
        }
    }
}
