/*
 * Lets the user set passenger counts for the trip search held in the activity-scoped view model.
 * The injected adapter lists the view model's passenger types, and each distinct change to its
 * items goes back to the view model, whose answer enables the confirm button. A confirm click asks
 * the view model for results, which the coordinator then shows.
 */
package travel.ticketless.app.activities.reserve.passengers

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.ConfigManager
import extensions.setupRoot
import extensions.throttleClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import passengers.ui.PassengerAdapterListener
import passengers.PassengerCoordinator
import reservation.BaseViewModel
import app.reservations2.TripSearchViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentReservePassengersBinding

class SelectPassengersFragment(
    private val configManager: ConfigManager,
    val coordinator: PassengerCoordinator,
    private val adapter: PassengerAdapterListener
  ) : BaseNornerioFragment(R.layout.fragment_reserve_passengers) {
  val binding: FragmentReservePassengersBinding by fragmentBinding(FragmentReservePassengersBinding::bind)
  val viewModel: BaseViewModel by activityViewModel()

  /** The trip search's view model ([viewModel]), whose passenger selection this screen sets. */
  val tripSearchViewModel: TripSearchViewModel
    get() = viewModel as TripSearchViewModel

  /**
   * The adapter is injected and outlives the view, so it is detached once the view is gone.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding.rvPassengers.adapter = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.rvPassengers.run {
      layoutManager = LinearLayoutManager(requireContext())
      // The injected listener must also be a RecyclerView.Adapter, or this cast throws.
      adapter = (this@SelectPassengersFragment.adapter as RecyclerView.Adapter<*>)
      setHasFixedSize(true)
    }

    // Only changed item lists reach onPassengersChanged, whose Boolean becomes the button's
    // enabled state.
    disposables += adapter.itemsSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe {
      binding.confirmButton.isEnabled = (viewModel as TripSearchViewModel).onPassengersChanged(it)
    }

    // switchMapSingle drops a pending onNextClicked result when a new click comes, so only the
    // latest reaches showResults.
    disposables += binding.confirmButton
      .throttleClicks(configManager)
      .switchMapSingle { (viewModel as TripSearchViewModel).onNextClicked() }
      .subscribe { coordinator.showResults(it) }

    disposables += (viewModel as TripSearchViewModel).passengerTypesSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = { passengerTypes ->
        adapter.setItems(passengerTypes)
      })

    binding.root.setupRoot()
  }
}
