package travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker

/** TransitDatePickerDialogFragment under the name its importers use. */
typealias TransitDatePickerDialogFragment = travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitDatePickerDialogFragment
