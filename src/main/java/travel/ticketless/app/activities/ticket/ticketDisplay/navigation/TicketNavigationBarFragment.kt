package travel.ticketless.app.activities.ticket.ticketDisplay.navigation

import android.content.Context
import android.os.Bundle
import app.arrivals.panel.ViewActionConsumer
import app.weltevik.TicketNavigationAction
import app.weltevik.TicketNavigationMapper
import appstate.AppStates
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import sensors.OrientationObservation
import util.Accuracy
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
import util.throttleClicks

internal class TicketNavigationBarFragment(
    private val ticket: ComponentHolder,
    private val tracker: AppConfig,
    private val appState: RemoteConfig,
    private val settings: SensorObserver
) : BaseNornerioFragment(R.layout.fragment_ticket_navigation_bar) {

    /** The orientation readings, as the sensor stream of the navigation mapper reads them. */
    val sensorObserver: SensorObserver get() = settings

    /** The remote-config settings (AppClientConfig) the bar reads its branding flag from. */
    val configProvider: ComponentHolder get() = ticket

    /**
     * How far the device may tilt (in the readings' radians, 45°) before the anti-fraud view's
     * parallax stops growing (guess: the range is not configured anywhere).
     */
    val tiltRange: Float = Math.toRadians(45.0).toFloat()

    private val viewModel by activityViewModel<TicketViewModel>()
    val binding by fragmentBinding(FragmentTicketNavigationBarBinding::bind)

    /** The orientation stream for the app state the bar opened in (TicketNavigationMapper kind 0): the sensor readings in front, none while idle. */
    private fun RemoteConfig.mapLensTabsForViewModel(state: AppStates): Observable<*> =
        TicketNavigationMapper(0, this@TicketNavigationBarFragment).apply(if (state == AppStates.Foreground) app.state.AppStates else app.state.IdleAppState) as Observable<*>

    private var positionReadings: Disposable? = null

    /** Clicking the position item starts the orientation readings; each tilts the anti-fraud view (TicketNavigationAction kind 0) until the view goes. */
    private fun Observable<*>.onPositionClicked(context: Context) {
        if (positionReadings?.isDisposed == false) return
        val readings = cast(FloatArray::class.java).map { OrientationObservation(it[0], it[1], it[2], Accuracy.HIGH) }
            .observeOn(AndroidSchedulers.mainThread()).subscribe(TicketNavigationAction(this@TicketNavigationBarFragment, 0))
        positionReadings = readings
        disposables.add(readings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ticketDetailsIntent = binding.buttonTicketDetails.throttleClicks(ticket)
            .subscribe(ViewActionConsumer(8, this))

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
