package travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker

/** TransitTimePickerDialogFragment under the name its first-commit importers use. */
typealias TransitTimePickerDialogFragment = travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment
