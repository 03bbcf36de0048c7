package app.account2

import v4.DialogManager

/**
 * Opens what the account screen's buttons lead to; the main screen's host implements it.
 */
interface AccountCoordinator {
    fun onJourneyHistory()

    fun onExternalCards()

    fun onManageAccount()

    fun onSignIn()

    fun onSettings()

    fun onRemoveAds()

    /** Starts gifting a ticket for the account shown in [viewState], using [dialogManager] for its dialogs. */
    fun onGiftTicket(viewState: ViewState, dialogManager: DialogManager)

    fun onAcknowledgements()
}
