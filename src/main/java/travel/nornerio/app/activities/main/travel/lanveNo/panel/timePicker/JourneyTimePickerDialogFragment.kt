package travel.nornerio.app.activities.main.travel.lanveNo.panel.timePicker

/** JourneyTimePickerDialogFragment under the name its importers use. */
typealias JourneyTimePickerDialogFragment = travel.ticketless.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment
