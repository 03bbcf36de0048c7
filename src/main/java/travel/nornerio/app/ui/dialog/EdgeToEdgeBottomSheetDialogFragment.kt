package travel.nornerio.app.ui.dialog

/** EdgeToEdgeBottomSheetDialogFragment under the name its importers use. */
typealias EdgeToEdgeBottomSheetDialogFragment = travel.ticketless.app.ui.dialog.EdgeToEdgeBottomSheetDialogFragment
