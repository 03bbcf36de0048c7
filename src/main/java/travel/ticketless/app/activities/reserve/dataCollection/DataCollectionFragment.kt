/*
 * Drives the trip search form through the activity-scoped view model, read as a
 * TripSearchViewModel, which holds the form state. Throttled clicks on the route, stop, date,
 * passenger and confirm fields call the coordinator. Picked dates go back through onDatePicked,
 * and the view model's subjects repaint each field on the main thread via setLeftContent. Config
 * decides whether trip-type tabs and a lock warning show.
 */
package travel.ticketless.app.activities.reserve.dataCollection

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.google.android.material.tabs.TabLayout
import config.ConfigManager
import extensions.setupRoot
import extensions.throttleClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import reservation.BaseViewModel
import app.reservations2.TripSearchViewModel
import reserve.ReserveCoordinator
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentReserveDataCollectionBinding

class DataCollectionFragment(val configManager: ConfigManager, val coordinator: ReserveCoordinator) :
  BaseNornerioFragment(R.layout.fragment_reserve_data_collection) {
  val binding: FragmentReserveDataCollectionBinding by fragmentBinding(FragmentReserveDataCollectionBinding::bind)
  val viewModel: BaseViewModel by activityViewModel()

  /**
   * The listener ignores the key and bundle it receives, so any result under PICKER_REQUEST_KEY
   * swaps the dates.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Result listener registered on the parent fragment manager for this fragment's lifecycle
    parentFragmentManager.setFragmentResultListener("PICKER_REQUEST_KEY", this) { _, _ ->
      (viewModel as TripSearchViewModel).swapDates()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Only when returns are enabled do the tabs show; the selected tab's zero-based position
    // becomes the trip type, so the second tab sends 1, and reselecting sends nothing.
    if (configManager.get().reservationsReturnsEnabled) {
      binding.tabLayout.isVisible = true
      binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
          (viewModel as TripSearchViewModel).onTripTypeSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
      })
    }

    // A lock of 0 or less leaves the message alone; a count such as 3 shows it, picking the plural
    // form for 3 and inserting 3 into the text.
    configManager.get().reservationsLockDays
      .takeIf { it > 0 }
      ?.let { reservationsLockDays ->
        binding.lockMessage.run {
          isVisible = true
          text = resources.getQuantityString(
            R.plurals.reservation_lock_x_days_warning, reservationsLockDays.toInt(), reservationsLockDays
          )
        }
      }

    disposables += binding.routeEditText.throttleClicks(configManager).subscribe { coordinator.pickRoute() }
    disposables += binding.stopPicker.throttleClicks(configManager).subscribe { coordinator.pickStop() }

    // Both date fields open one picker seeded with today's date; switchMap drops an earlier pick
    // still open when either field is clicked again, so only the latest date reaches onDatePicked.
    disposables += Observable
      .merge(
        binding.departingEditText.throttleClicks(configManager),
        binding.returningEditText.throttleClicks(configManager)
      )
      .switchMap { coordinator.getDate((viewModel as TripSearchViewModel).todaysDate) }
      .subscribe { (viewModel as TripSearchViewModel).onDatePicked(it) }

    disposables += binding.passengersEditText.throttleClicks(configManager).subscribe { coordinator.pickPassengers() }

    // switchMapSingle drops a validation still pending when a new click arrives, so only the
    // latest result opens passenger selection.
    disposables += binding.confirmButton
      .throttleClicks(configManager)
      .switchMapSingle { (viewModel as TripSearchViewModel).validateInputs() }
      .subscribe { coordinator.showPassengersSelection(it) }

    val tripSearchViewModel = viewModel as TripSearchViewModel
    // Repeated dates are skipped, and onNextSelectedDate runs before observeOn, on the emitting
    // thread, ahead of the field update.
    disposables += tripSearchViewModel.selectedDateSubject.distinctUntilChanged()
      .doOnNext(tripSearchViewModel::onNextSelectedDate)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { binding.departingEditText.setLeftContent(it) }
    disposables += (viewModel as TripSearchViewModel).originSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
      .subscribe { binding.routeEditText.setLeftContent(it) }
    disposables += (viewModel as TripSearchViewModel).destinationSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
      .subscribe { binding.stopPicker.setLeftContent(it) }
    disposables += (viewModel as TripSearchViewModel).passengerTypesSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
      .subscribe { binding.passengersEditText.setLeftContent(it) }
    // The button is enabled only while the Optional holds a value.
    disposables += (viewModel as TripSearchViewModel).canSubmit
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { binding.confirmButton.isEnabled = (it as java.util.Optional<*>).isPresent }

    binding.root.setupRoot()
  }

  private companion object
}

/**
 * Shows a form value in its field: the route's name, the origin and destination stops, the picked
 * dates, the passengers; an empty Optional clears the field. A field that is no text view carries
 * the value as its content description.
 */
private fun View.setLeftContent(content: Any?) {
  // An Optional unwraps to its content, or null when empty, which renders as ""; other values pass
  // through unchanged.
  val value = (content as? java.util.Optional<*>)?.orElse(null) ?: content.takeUnless { it is java.util.Optional<*> }
  val dateFormat = java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM)
  // Stops A and null give "A"; passengers 2 "Adult", 1 unlabelled and 0 children give "2 Adult,
  // 1".
  val text = when (value) {
    null -> ""
    is co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel -> value.routeName
    is Pair<*, *> -> listOfNotNull(value.first, value.second).joinToString(" – ") {
      (it as? co.zenbevo.android.lib.reservations_api.model.ReservableStopModel)?.stopName ?: it.toString()
    }
    is co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode -> value.dates.joinToString(" – ") { it.format(dateFormat) }
    is List<*> -> value.filterIsInstance<co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel>()
      .filter { it.count > 0 }
      .joinToString(", ") { passenger -> passenger.label?.let { "${passenger.count} $it" } ?: passenger.count.toString() }
    else -> value.toString()
  }
  if (this is android.widget.TextView) setText(text) else contentDescription = text
}
