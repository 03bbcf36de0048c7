package travel.nornerio.app.activities.main

import androidx.compose.runtime.Composer

/** The main screen's compose content: the alert card above the bottom navigation. */
class MainComposeContent(private val activity: MainActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        MainAlertContent(activity).invoke(composer, changed)
    }
}
