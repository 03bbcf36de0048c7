package travel.nornerio.app

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import travel.nornerio.app.activities.main.MainActivity

/** The app's start: the launcher activity of the manifest, under the app's own Application, hands on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            // As the start host: Robolectric binds services with no binder, which Firebase Sessions' client fails on in its thread.
            Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    @Test
    fun launcherOpensTheMainScreenWithTheConfiguredTabs() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavMain)!!.menu
        // bottom_navigation_tabs as the code defaults it: operator, travel, tickets, more.
        assertEquals(listOf("Operator", "Travel", "Tickets", "More"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
    }
}
