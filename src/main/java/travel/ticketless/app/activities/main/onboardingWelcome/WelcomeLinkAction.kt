package travel.ticketless.app.activities.main.onboardingWelcome

import app.navigation2.ScreenRegistry
import java.lang.ref.WeakReference
import links.LinkRepository

/**
 * The tap on the welcome message's link: while the dialog is still shown, the link (the text
 * between the message's two '|') opens in the browser; one without a scheme opens as https.
 */
internal class WelcomeLinkAction(
    private val weakReats: WeakReference<OnboardingWelcomeDialogFragment>,
    private val link: String,
    private val welcomeSource: ScreenRegistry,
    private val tracker: LinkRepository
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (weakReats.get()?.isAdded != true) return
        val url = link.trim().let { if (it.contains("://")) it else "https://$it" }
        tracker.open(url)
    }
}
