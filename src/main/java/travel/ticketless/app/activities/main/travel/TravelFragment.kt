/*
 * Hosts the travel section in a fragment whose second view is a FragmentContainerView holding a
 * NavHostFragment, reachable through getNavController. On resume it asks the SystemBarsHost
 * callback, if there is one, for a light status bar. As a ResultCallback it takes a value and
 * insets and sets the root view's bottom margin from them. It also observes the shared
 * MainViewModel's accessibility mode for the lifetime of the view.
 */
package travel.ticketless.app.activities.main.travel

import androidx.navigation.NavController
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.core.graphics.Insets
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import app.util3.FragmentUtils
import systembars.SystemBarsHost
import app.main.MainViewModel
import app.main.ResultCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import streams.LiveDataConverter
import io.reactivex.rxjava3.core.BackpressureStrategy
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentTravelBinding
import app.util2.PreferenceObservables

class TravelFragment : BaseNornerioFragment(R.layout.fragment_travel), ResultCallback {

    private val binding: FragmentTravelBinding by fragmentBinding(FragmentTravelBinding::bind)

    private val sharedViewModel: MainViewModel by activityViewModel()

    /**
     * Gives null when the container holds no NavHostFragment. The cast throws if binding.second is
     * not a FragmentContainerView.
     */
    fun getNavController(): NavController? = (binding.second as FragmentContainerView).getFragment<NavHostFragment>()?.navController


    override fun onResume() {
        super.onResume()
        FragmentUtils.getHostCallback<SystemBarsHost>(this)?.setLightStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var isInitialized = false
        // LATEST backpressure keeps only the newest mode if the observer falls behind.
        LiveDataConverter.toLiveData(sharedViewModel.accessibilityMode.toFlowable(BackpressureStrategy.LATEST))
            .observe(viewLifecycleOwner) {
                if (!isInitialized) {
                    isInitialized = true
                }
            }
    }


    override fun accept(
        r: Int,
        payload: Insets
    ) {
        // Calls that come while the fragment has no view are ignored, because binding is tied to
        // the view.
        if (view == null) return

        binding.root.layoutParams?.let { params ->
            binding.root.also { panel ->
                val margin = with(panel.layoutParams as ViewGroup.MarginLayoutParams) {
                    // The margin is r when r is at least the bottom inset, otherwise the inset
                    // minus r. With r 40 and inset 24 it is 40; with r 10 and inset 24 it is 14.
                    r.takeIf { it >= payload.bottom } ?: (payload.bottom - r)
                }
                (panel.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margin
                // Setting layoutParams again makes the view lay itself out with the new margin.
                // Changing the field alone does not request that.
                panel.layoutParams = panel.layoutParams as ViewGroup.MarginLayoutParams
            }
        }
    }


}
