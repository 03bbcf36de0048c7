package travel.ticketless.app.activities.ticket.onboarding

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import app.navigation2.BottomNavContext
import app.navigation2.TicketCameraScreen
import app.navigation2.TicketLocationScreen
import io.reactivex.rxjava3.core.Observable
import travel.nornerio.app.activities.ticket.onboarding.CameraOnboardingFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.TicketDisplayFragment
import travel.ticketless.app.R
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
    val permissionHelper: PermissionHelper,
) : BaseNornerioFragment(2131558514) {
    val binding: FragmentOnboardingBinding by fragmentBinding(FragmentOnboardingBinding::bind)
    /**
     * Counts the onboarding pages to show, from 0 to 2.
     */
    var pageCount = 0
    val pageSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /** The onboarding pages as they are selected, under the name MultiTypeCallback kind 18 reads. */
    val pageSelections: BehaviorSubject<Any>
        get() = pageSubject

    // The location manager implementation registers its permission request against this fragment
    val locationCallback = (locationManager as LocationManagerImpl).registerPermissionLauncher(this) {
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

    /**
     * The camera permission request of the onboarding's steps (onboarding.OnboardingStepHandler),
     * for the permission set they pass; whatever the answer, the onboarding is done.
     */
    val cameraPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pageSubject.onNext(onboarding.DoneStepEvent)
        }

    /** The location manager the onboarding's steps ask for location permission through. */
    val locationRequester: AppLocationManager
        get() = locationManager

    /** The location permission request, as the location manager registered it above. */
    private val locationLauncher: ActivityResultLauncher<String> by locationCallback

    /** The explanation page (Location or Camera) whose permission the PermissionRequest page asks for. */
    private var explainedPage: OnboardingPage? = null

    /**
     * A proceed click or a permission answer. On an explanation page it records that page as shown
     * and emits once, so the fragment moves on to the PermissionRequest page; once the permission
     * has been answered it moves on: from Location to Camera when camera onboarding is due, else to
     * the ticket display.
     */
    private fun OnboardingPresenter.nextClick(): Observable<Unit> {
        val page = pageSubject.value
        if (page == OnboardingPage.Location || page == OnboardingPage.Camera) {
            (this as? BottomNavContext)?.markShown(if (page == OnboardingPage.Camera) TicketCameraScreen.instance else TicketLocationScreen.instance)
            explainedPage = page as OnboardingPage
            return Observable.just(Unit)
        }
        if (explainedPage == OnboardingPage.Location && isCameraOnboardingShown(this@OnboardingFragment)) {
            pageSubject.onNext(OnboardingPage.Camera)
        } else {
            // The onboarding is done: the ticket display takes its place in the activity's container.
            activity?.supportFragmentManager?.commit {
                setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                replace<TicketDisplayFragment>(R.id.container)
            }
        }
        return Observable.empty()
    }

    /**
     * Shows [page]: an explanation page in the content frame (the indicator marks the camera page as
     * the last), or the permission request of the page explained before it. Other steps are not
     * pages of this flow and change nothing.
     */
    private fun OnboardingPresenter.showPage(page: Any) {
        when (page) {
            OnboardingPage.Location -> childFragmentManager.commit {
                replace<LocationOnboardingFragment>(R.id.onboardingContentFrame)
            }
            OnboardingPage.Camera -> {
                if (pageCount > 1) binding.pageIndicatorView.setSelection(pageCount - 1)
                childFragmentManager.commit {
                    // Slides in after the location page; shown first, it appears without animation.
                    if (isLocationOnboardingShown(this@OnboardingFragment)) {
                        setCustomAnimations(R.anim.onboarding_enter, R.anim.onboarding_exit, R.anim.onboarding_pop_enter, R.anim.nav_default_pop_exit_anim)
                    }
                    replace<CameraOnboardingFragment>(R.id.onboardingContentFrame)
                }
            }
            OnboardingPage.PermissionRequest -> when (explainedPage) {
                OnboardingPage.Location -> locationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                OnboardingPage.Camera -> permissionLauncher.launch(Manifest.permission.CAMERA)
                // Nothing was explained, so there is nothing to ask: the onboarding ends.
                else -> nextClick()
            }
        }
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
