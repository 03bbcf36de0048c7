package travel.nornerio.app.activities.main.account.removeads

/** RemoveAdsDialogFragment under the name its importers use. */
typealias RemoveAdsDialogFragment = travel.ticketless.app.activities.main.account.removeads.RemoveAdsDialogFragment
