package app.navigation2

import android.content.Context
import android.content.SharedPreferences
import app.util3.getNornerioPrefs
import components.ComponentHolder
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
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

    /** The app's preferences, where the screens shown are kept. */
    val preferences: SharedPreferences get() = context.getNornerioPrefs()

    /** The app's preferences, as the screens' binders read them. */
    val prefs: SharedPreferences get() = preferences

    /** The remote config the screens' texts and conditions read. */
    fun settings(): RemoteConfigSettings = (componentHolder as AppClientConfig).config

    /** The remote config, as the badge rules read it (the same as [settings]). */
    fun config(): RemoteConfigSettings = settings()

    /** Whether the screen of [id] has been shown (as [hasSeen]). */
    fun isFlagSet(preferences: SharedPreferences, id: String): Boolean = hasSeen(preferences, id)

    /** Whether the screen of [id] has been shown. */
    fun hasSeen(preferences: SharedPreferences, id: String): Boolean = preferences.getBoolean(SHOWN_PREFIX + id, false)

    /** Remembers that [screen] has been shown, so it is not shown again. */
    fun markShown(screen: Any) {
        val id = if (screen is LinkedItem) screen.id(this).toString() else screen.javaClass.simpleName
        preferences.edit().putBoolean(SHOWN_PREFIX + id, true).apply()
    }

    /** The same, for a caller that reads neither the screen's title nor its text. */
    fun show(screen: LinkedItem, force: Boolean, callback: () -> Any?) = show(screen, force) { _, _ -> callback() }

    override fun shouldShow(screen: LinkedItem, force: Boolean): Boolean =
        force || (!hasSeen(preferences, screen.id(this).toString()) && screen.condition?.invoke(this) != false)

    override fun show(screen: LinkedItem, force: Boolean, callback: (String, String) -> Any?) {
        if (!shouldShow(screen, force)) return
        markShown(screen)
        callback(screen.title?.invoke(this)?.toString().orEmpty(), screen.text?.invoke(this)?.toString().orEmpty())
    }

    /** Records a screen the user has seen, as [markShown] does. */
    fun record(screen: Any) = markShown(screen)

    private companion object {
        const val SHOWN_PREFIX = "screen_shown_"
    }
}
