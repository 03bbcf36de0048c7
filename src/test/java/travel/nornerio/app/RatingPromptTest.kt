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

    /** The main screen once a saved stop's points earned the prompt (its window), and [answer] given to it on that screen. */
    private fun prompted(email: String, answer: (org.robolectric.android.controller.ActivityController<MainActivity>, () -> android.view.View?) -> Unit) {
        createAccount(email)
        val app = RuntimeEnvironment.getApplication()
        // The thresholds made small: one saved stop's points, at once after the first start (the time a rider waits is not what is tested).
        host.RemoteConfigValues.activate(app, mapOf("feedback_points_threshold" to "8", "feedback_time_threshold_days" to "0.000000001")).let { idleUntil(10) { it.isComplete } }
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
            fun prompt() = android.view.WindowManagerGlobal.getInstance().windowViews.firstOrNull { composeNode(it, "Not really") != null || composeNode(it, "No thanks") != null }
            for (comeBack in 1..10) if (prompt() == null) { main.pause().resume(); idleUntil(2) { prompt() != null } }
            answer(main, ::prompt)
        } finally {
            host.RemoteConfigValues.activate(app, emptyMap()).let { idleUntil(10) { it.isComplete } }
        }
    }

    @Test
    fun aSavedStopEarnsThePromptWhoseReviewClosesIt() = prompted("rating@example.org") { main, prompt ->
        tapCompose(prompt()!!, "Yes")
        idleUntil(5) { main.get().supportFragmentManager.findFragmentByTag("prompt:rating") == null }
        assertEquals(null to null, prompt() to main.get().supportFragmentManager.findFragmentByTag("prompt:rating"))
    }

    @Test
    fun notEnjoyingTheAppOffersFeedbackWhoseRefusalClosesThePrompt() = prompted("unhappy@example.org") { main, prompt ->
        tapCompose(prompt()!!, "Not really")
        idleUntil(5) { prompt()?.let { composeNode(it, "Leave feedback") } != null }
        assertEquals(true, prompt()?.let { composeNode(it, "Leave feedback") } != null)
        tapCompose(prompt()!!, "No thanks")
        idleUntil(5) { main.get().supportFragmentManager.findFragmentByTag("prompt:rating") == null }
        assertEquals(null to null, prompt() to main.get().supportFragmentManager.findFragmentByTag("prompt:rating"))
    }
}
