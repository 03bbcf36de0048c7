package prompts

import analytics.events.HiddenFeedbackState
import analytics.events.RatingPromptManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation2.ScreenRegistry
import app.navigation2.WelcomeScreen
import mainscreen.PromptDismissCallback
import travel.nornerio.app.activities.main.feedback.MileBexDialogFragment
import travel.ticketless.app.activities.main.onboardingWelcome.OnboardingWelcomeDialogFragment

/** The screens that may show a one-time prompt when they resume. */
enum class PromptScreen { MAIN }

/**
 * Shows a screen's prompt when it is due (on the main screen, the onboarding welcome once, as the
 * screen registry says, else the rating prompt while [ratingPrompt] asks for it: its points and time
 * thresholds met), and calls back when it is dismissed.
 */
class PromptManager(private val registry: ScreenRegistry, private val ratingPrompt: RatingPromptManager) {

    /** True when a prompt is now showing; [onDismiss] then runs once it is gone. */
    fun showIfNeeded(screen: PromptScreen, force: Boolean, onDismiss: PromptDismissCallback): Boolean {
        val activity = onDismiss.activity
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG_WELCOME) != null || fragmentManager.findFragmentByTag(TAG_RATING) != null) return false
        var due = false
        when (screen) {
            PromptScreen.MAIN -> registry.show(WelcomeScreen.instance, force) { _, _ -> due = true }
        }
        if (!due && ratingPrompt.stateSubject.value == HiddenFeedbackState) return false
        val (type, tag) = if (due) OnboardingWelcomeDialogFragment::class.java to TAG_WELCOME else MileBexDialogFragment::class.java to TAG_RATING
        val dialog = fragmentManager.fragmentFactory.instantiate(activity.classLoader, type.name) as DialogFragment
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === dialog) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    onDismiss()
                }
            }
        }, false)
        dialog.show(fragmentManager, tag)
        return true
    }

    private companion object {
        const val TAG_WELCOME = "prompt:welcome"
        const val TAG_RATING = "prompt:rating"
    }
}
