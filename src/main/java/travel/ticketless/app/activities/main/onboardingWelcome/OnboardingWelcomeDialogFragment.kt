/*
 * Shows a welcome dialog sized to 85% of the activity width, with a done button that dismisses it.
 * When the message text holds exactly two pipe characters, the text between them becomes a link,
 * and WelcomeLinkAction handles its tap; that action gets the fragment through a weak reference,
 * together with welcomeSource and tracker.
 */
package travel.ticketless.app.activities.main.onboardingWelcome

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import links.LinkRepository
import app.navigation2.ScreenRegistry
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioDialogFragment
import travel.ticketless.app.databinding.FragmentOnboardingWelcomeBinding
import app.util2.setLinkifiedText
import com.jakewharton.rxbinding4.view.clicks

class OnboardingWelcomeDialogFragment(
    val welcomeSource: ScreenRegistry,
    val tracker: LinkRepository
) : BaseNornerioDialogFragment() {

    private val binding by fragmentBinding(FragmentOnboardingWelcomeBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keeps the dialog open on taps outside it; the done button's dismiss() call closes it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            // The width is 85% of the activity's decor view, so 1080 px gives 918 px; with no
            // activity or window the width falls back to WRAP_CONTENT.
            val width = activity?.window?.decorView?.width?.let { dialogWidth ->
                (dialogWidth * 0.85).toInt()
            } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            it.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to disposables, so the click subscription ends with the fragment.
        binding.buttonDone.clicks().subscribeBy(onNext = { dismiss() })
            .let(disposables::plusAssign)

        // The weak reference keeps the link callback from holding the fragment strongly reachable.
        val weakHost = WeakReference(this)
        binding.run {
            // 1) use the message only if its text has exactly two '|'
            val target = (0 until messageText.text.length)
                .count { messageText.text[it] == '|' }
                .takeIf { it == 2 }
                ?.let { messageText }

            // Only text with exactly two pipes gets here, so the split yields three pieces; for
            // example, "See |terms| now" gives "terms" at index 1.
            target?.apply {
                // 2) grab the text between the pipes
                val link = text
                    .split('|')[1]

                this.setLinkifiedText(
                    text = text.toString(),
                    colorRes = R.color.colorPrimary,
                    transform = false,
                    callback = WelcomeLinkAction(
                        weakReats = weakHost,
                        link = link,
                        welcomeSource = welcomeSource,
                        tracker = tracker
                    )
                )
            }
        }
    }
}
