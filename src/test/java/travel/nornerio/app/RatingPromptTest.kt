package travel.nornerio.app

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import travel.nornerio.app.activities.infoPanel.InfoPanelActivity
import travel.nornerio.app.activities.main.MainActivity

/** The rating prompt: asked on the main screen once a rider's points and time reach the thresholds; Play's review answers it. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest : AppProcess() {

    @Test
    fun aSavedStopEarnsThePromptWhoseReviewClosesIt() {
        val email = "rating@example.org"
        createAccount(email)
        val app = RuntimeEnvironment.getApplication()
        // The thresholds made small: one saved stop's points, a second after the first start.
        host.RemoteConfigValues.activate(app, mapOf("feedback_points_threshold" to "8", "feedback_time_threshold_days" to "0.00001")).let { idleUntil(10) { it.isComplete } }
        try {
            frames()
            val link = Uri.parse(app.getString(R.string.deep_link_scheme) + "://stop?" + app.getString(R.string.deep_link_arg_stop_id) + "=S01")
            val main = launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
            // The first start's welcome, done.
            ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.buttonDone)?.performClick()
            signIn(email)
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == InfoPanelActivity::class.java.name }
            val panel = launch(InfoPanelActivity::class.java, opened).setup()
            fun header() = generateSequence(panel.get().supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
                .flatten().mapNotNull { it.view?.findViewById<travel.nornerio.app.ui.views.PanelHeaderView>(R.id.panelHeader) }.firstOrNull()
            idleUntil(10) { header()?.headerBinding?.textStopName?.text?.toString() == "Harbour" }
            header()!!.headerBinding.buttonFavourite.performClick()
            // Back on the main screen (as often as the rider comes back while the saved stop's points are counted), it asks.
            panel.pause()
            fun prompt() = android.view.WindowManagerGlobal.getInstance().windowViews.firstOrNull { composeNode(it, "Not really") != null }
            for (comeBack in 1..10) if (prompt() == null) { main.pause().resume(); idleUntil(2) { prompt() != null } }
            tapCompose(prompt()!!, "Yes")
            idleUntil(5) { main.get().supportFragmentManager.findFragmentByTag("prompt:rating") == null }
            assertEquals(null to null, prompt() to main.get().supportFragmentManager.findFragmentByTag("prompt:rating"))
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }
}
