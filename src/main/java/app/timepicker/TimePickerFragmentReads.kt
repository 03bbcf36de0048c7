package app.timepicker

import app.config.ConfigScope
import java.time.LocalDateTime
import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment

/** The date and time the picker shows now, as its click handlers read it ([TransitTimePickerDialogFragment.selectedDateTime]). */
fun TransitTimePickerDialogFragment.getSelectedDateTime(): LocalDateTime = selectedDateTime

/** The remote-config settings the picker reads (operator zone, look-ahead hours), as its click handlers read them. */
fun TransitTimePickerDialogFragment.getSettings(): ConfigScope = settings
