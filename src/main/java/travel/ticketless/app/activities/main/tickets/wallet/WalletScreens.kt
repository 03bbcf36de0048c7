package travel.ticketless.app.activities.main.tickets.wallet

import app.navigation2.ScreenRegistry
import org.koin.android.ext.android.get

/** The registry of the app's one-time screens (tips), which the wallet's tip is shown through. */
val WalletFragment.screenLauncher: ScreenRegistry
    get() = get()
