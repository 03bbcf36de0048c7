/*
 * Shows the location onboarding page's text with a linkified passage. When the view is created, it
 * reads a string resource and hands it to setLinkifiedText, along with a click handler built over
 * a weak reference to this fragment.
 */
package travel.ticketless.app.activities.ticket.onboarding

import android.os.Bundle
import android.view.View
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import java.lang.ref.WeakReference
import app.work.DispatchingFunction
import locationpresenter.LocationOnboardingPresenter
import permissions.LocationPermissionHelper
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentOnboardingLocationBinding
import app.util2.setLinkifiedText

class LocationOnboardingFragment(
    val presenter: LocationOnboardingPresenter,
    val locationPermissionHelper: LocationPermissionHelper
) : BaseNornerioFragment(2131558516) {
    /**
     * Bound through fragmentBinding, so read it only while the view exists, as onViewCreated does.
     */
    private val binding: FragmentOnboardingLocationBinding by fragmentBinding(FragmentOnboardingLocationBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The weak reference lets the link's handler reach the fragment without keeping it alive
        // after it is gone.
        val context = WeakReference(this)

        binding.text.apply {
            // Inside apply, this.context is the text view's context, not the weak reference named
            // context above.
            val learnMoreText = this.context.getString(2132018341)
            // A tap on the link opens the privacy policy (DispatchingFunction kind 5).
            @Suppress("UNCHECKED_CAST")
            setLinkifiedText(learnMoreText, 2131100629, true, DispatchingFunction(context, this@LocationOnboardingFragment, this, 5) as (Int) -> Unit)
        }
    }

}
