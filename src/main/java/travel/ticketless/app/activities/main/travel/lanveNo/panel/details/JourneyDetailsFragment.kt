/*
 * Shows one journey's details: an overview header over a list of its legs, a back button and error
 * snackbars. Journeys arrive from the activity-scoped view model and are handed to
 * JourneyDetailsCallback, while back and item taps go out to the coordinator. The supplied adapter
 * is attached in onViewCreated and detached in onDestroyView.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel.details

import config.ComponentHolder
import icons.IconProvider
import app.journey.JourneyDetailsListener
import app.journey.nodelist.LanveNoViewModel
import lanveno.NodeListCoordinator
import views.throttleClicks
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import panel.PanelDetailsContent
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentJourneyPlannerDetailsBinding
import app.config4.AppClientConfig

/**
 * Because it takes constructor arguments, Android can only recreate this fragment through a
 * FragmentFactory that supplies them.
 */
internal class JourneyDetailsFragment(
    private val configManager: ComponentHolder,
    val journeyDetailsAdapter: JourneyDetailsListener,
    val coordinator: NodeListCoordinator,
    val iconManager: IconProvider
) : BaseNornerioFragment(R.layout.fragment_journey_details), PanelDetailsContent {

    /**
     * Activity-scoped, so one instance is shared across the activity and survives this fragment's
     * recreation.
     */
    private val viewModel: LanveNoViewModel by activityViewModel()
    val binding by fragmentBinding(FragmentJourneyPlannerDetailsBinding::bind)

    /** The journey overview header above the details list (JourneyDetailsCallback shows the journey in it). */
    val binding20 by fragmentBinding(app.ui.binding.JourneyDetailsHeaderBinding::bind)
    private val timeFormatter by lazy { DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT) }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter comes from the constructor and outlives the view, so it is unhooked here to
        // stop it holding on to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // The listener must also be a RecyclerView adapter, or this cast throws.
            adapter = journeyDetailsAdapter as RecyclerView.Adapter<*>
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // Keeps the list content clear of the system bars
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                insets
            }
        }

        binding.backButton
            .throttleClicks(configManager)
            .subscribeBy { coordinator.defunctionalizedDismiss() }
            .addTo(disposables)

        // The interval is in milliseconds.
        val throttleMillis = configManager.config.throttleTimeoutMs
        // throttleFirst lets the first click through and drops any others until throttleMillis has
        // passed: with 500, taps at 0, 200 and 600 ms give clicks at 0 and 600.
        journeyDetailsAdapter.clicks
            .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeBy(onNext = { args ->
                coordinator.defunctionalizedOnDetailItemSelected(args)
            })
            .addTo(disposables)

        // The selected journey: its overview in the header, its legs in the list.
        viewModel.journeyDetails.observe(viewLifecycleOwner) { app.journey.JourneyDetailsCallback(this, 2)(it) }

        // The view model turns each error into its message, which is shown as a snackbar;
        // observing with viewLifecycleOwner stops this once the view is destroyed.
        viewModel.errorLiveData.map { error ->
            viewModel.errorMessage(error)
        }.observe(viewLifecycleOwner) { message ->
            coordinator.defunctionalizedShowSnackbar(message)
        }
    }

}
