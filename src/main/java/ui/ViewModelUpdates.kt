package ui

import reservations.ReservationsState
import reservations.ReservationsViewModel

/** Publishes a view model's new state to its observers. */
object ViewModelUpdates {
    fun update(viewModel: ReservationsViewModel, state: ReservationsState) {
        viewModel.state.postValue(state)
    }
}
