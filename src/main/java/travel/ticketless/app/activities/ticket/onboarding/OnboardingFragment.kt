package travel.ticketless.app.activities.ticket.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.activity.result.contract.ActivityResultContracts
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.location.manager.impl.LocationManagerImpl
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import location.AppLocationManager
import onboarding.OnboardingPage
import appbar.AppBarBinding as TicketingActivityContract
import permissionhelper.PermissionHelper
import presenter.OnboardingPresenter
import app.ticketing.isCameraOnboardingShown
import app.ticketing.isLocationOnboardingShown
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentOnboardingBinding
import app.util3.setAccessibilityLive
import com.jakewharton.rxbinding4.view.clicks

class OnboardingFragment(
    val presenter: OnboardingPresenter,
    private val locationManager: AppLocationManager,
    private val permissionHelper: PermissionHelper,
) : BaseNornerioFragment(2131558514) {
    private val binding: FragmentOnboardingBinding by fragmentBinding(FragmentOnboardingBinding::bind)
    /**
     * Counts the onboarding pages to show, from 0 to 2.
     */
    private var pageCount = 0
    val pageSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    // The location manager implementation registers its permission request against this fragment
    private val locationCallback = (locationManager as LocationManagerImpl).registerPermissionLauncher(this) {
        // Advances the presenter once the location permission request returns.
        presenter.nextClick()
    }
    /**
     * Activity result launchers must be registered before the fragment is created, so both are
     * registered in property initializers rather than in onViewCreated.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        presenter.nextClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * A parent fragment implementing the contract wins over the activity. If neither implements
     * it, nothing changes.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? TicketingActivityContract ?: activity as? TicketingActivityContract)
            ?.setLightStatusBars(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setAccessibilityLive()

        binding.toolbar.apply {
            // Keep the view clear of the system bars
            ViewCompat.setOnApplyWindowInsetsListener(this@apply) { v, insets ->
                v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
                // Returned unconsumed so other views still receive the same insets.
                insets
            }
        }

        if (isLocationOnboardingShown(this)) {
            pageCount++
        }

        if (isCameraOnboardingShown(this)) {
            pageCount++
        }

        binding.pageIndicatorView.apply {
            setCount(pageCount)
            setSelection(0)
            // With zero or one page the indicator is never made visible here.
            if (pageCount > 1) setVisibility(View.VISIBLE)
        }

        // Location comes first, then Camera. PermissionRequest is shown directly when neither
        // onboarding is due.
        if (isLocationOnboardingShown(this)) {
            pageSubject.onNext(OnboardingPage.Location)
        } else if (isCameraOnboardingShown(this)){
            pageSubject.onNext(OnboardingPage.Camera)
        } else {
            pageSubject.onNext(OnboardingPage.PermissionRequest)
        }

        binding.proceedButton.clicks()
            .switchMap { presenter.nextClick() }
            .subscribe {
                // Every proceed click, after nextClick, moves to the PermissionRequest page.
                pageSubject.onNext(OnboardingPage.PermissionRequest)
            }
            .addTo(disposables)

        // The first page was pushed above before this subscription. The BehaviorSubject replays
        // its latest value, so that page still reaches the presenter.
        pageSubject
            .distinctUntilChanged()
            .subscribeBy(onNext = { page ->
                presenter.showPage(page)
            })
            .addTo(disposables)
    }

    companion object
}
