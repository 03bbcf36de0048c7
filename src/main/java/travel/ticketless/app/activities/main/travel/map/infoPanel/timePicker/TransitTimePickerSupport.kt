package travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker

import app.config.ComponentHolder
import app.config.ConfigScope
import app.infopanel.PlacesViewModel
import java.time.LocalDateTime

/** The remote-config settings the time picker reads (look-ahead hours, operator zone). */
internal val ComponentHolder.config2: ConfigScope get() = config

/** The time the panel's arrivals are shown for, which the picker opens at. */
internal val PlacesViewModel.selectedTime: LocalDateTime? get() = getSelectedTime()
