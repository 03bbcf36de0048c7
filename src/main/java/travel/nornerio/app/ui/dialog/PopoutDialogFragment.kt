package travel.nornerio.app.ui.dialog

/** PopoutDialogFragment under the name its importers use. */
typealias PopoutDialogFragment = travel.ticketless.app.ui.dialog.PopoutDialogFragment
