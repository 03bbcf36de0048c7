package travel.nornerio.app.activities.main.travel.lanveNo.panel.datePicker

/** JourneyDatePickerDialogFragment under the name its importers use. */
typealias JourneyDatePickerDialogFragment = travel.ticketless.app.activities.main.travel.lanveNo.panel.datePicker.JourneyDatePickerDialogFragment
