package app.navigation2

import android.content.Context
import app.util3.getNornerioPrefs
import components.ComponentHolder
import java.time.Clock
import reservations.ReservationSource

/**
 * What the bottom navigation's badges and one-time screens (welcome, onboarding steps) need: the
 * app context and config, and which of those screens the user has already been shown, kept in the
 * app's preferences.
 */
class BottomNavContext(
    val context: Context,
    val componentHolder: ComponentHolder,
    val reservationSource: ReservationSource,
    val clock: Clock,
) : ScreenRegistry {

    /** Remembers that [screen] has been shown, so it is not shown again. */
    fun markShown(screen: Any) {
        context.getNornerioPrefs().edit().putBoolean(SHOWN_PREFIX + screen.javaClass.simpleName, true).apply()
    }

    /** Records a screen the user has seen, as [markShown] does. */
    fun record(screen: Any) = markShown(screen)

    private companion object {
        const val SHOWN_PREFIX = "screen_shown_"
    }
}
