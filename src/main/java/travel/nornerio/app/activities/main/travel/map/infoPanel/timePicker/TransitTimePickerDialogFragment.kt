package travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker

/** TransitTimePickerDialogFragment under the name its importers use. */
typealias TransitTimePickerDialogFragment = travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment
