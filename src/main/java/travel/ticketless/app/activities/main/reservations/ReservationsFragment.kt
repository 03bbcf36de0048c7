/*
 * Hosts the reservations screen: a two-page pager of upcoming and expired reservations, with tabs,
 * sign-in, verify, reserve and retry buttons. onViewCreated builds the pager and tabs, restores
 * the saved page, and sends each throttled button click and each live-data update to a handler
 * built around this fragment. Those handlers and the navigator drive the screen, and
 * showReservationsList switches it to the list. Shared view models are scoped to the activity.
 * Click subscriptions go into disposables, and releaseResources drops the result observer.
 */
package travel.ticketless.app.activities.main.reservations

import account.BaseViewModel
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import co.zenbevo.android.lib.dialog_manager.findDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.google.android.material.button.MaterialButton
import config.ComponentHolder
import app.error.UiEventHandler
import extensions.mainHost
import app.util3.setTabsEnabled
import extensions.setupTabs
import extensions.throttleClicks
import extensions.ticketlessPrefs
import fragments.FragmentListAdapter
import androidx.core.graphics.Insets
import app.dispatch3.ResultHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lambdas.TabSetup
import app.main.ResultCallback
import agency.links.LambdaObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.reservations.ChildFragmentCallback
import app.reservations.PagerPageListener
import app.reservations.ReservationsArgs
import app.reservations.ReservationsNavigator
import app.reservations.ReservationsStateHandler
import reservations.ReservationsViewModelBase
import screens.MapRenderer
import strategies.TabConfigStrategy
import tabs.TabMediator
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.reservations.reservationsList.expired.ExpiredReservationsFragment
import travel.ticketless.app.activities.main.reservations.reservationsList.upcoming.UpcomingReservationsFragment
import travel.ticketless.app.databinding.FragmentReservationsBinding
import com.jakewharton.rxbinding4.view.clicks
import app.analytics.logScreenView as logScreen
import v4.DialogManager
import viewmodel.LifecycleViewModel

class ReservationsFragment(
    val presenter: ReservationsArgs,
    private val session: ComponentHolder,
    private val navigator: ReservationsNavigator
) : BaseNornerioFragment(R.layout.fragment_reservations), ResultCallback, MapRenderer {

    val viewModel: ReservationsViewModelBase by activityViewModel()
    val authViewModel: LifecycleViewModel by activityViewModel()
    override val reservationsViewModel: BaseViewModel by activityViewModel()
    val binding by fragmentBinding(FragmentReservationsBinding::bind)

    /**
     * The dialog manager is looked up again on every access rather than stored.
     */
    override val dialogManager: DialogManager get() = findDialogManager(this)
    private var reservationsLoaded = false
    override var isReservationsLoaded: Boolean
        get() = reservationsLoaded
        set(value) {
            reservationsLoaded = value
        }
    /**
     * UI events are handled by the navigator passed in through the constructor.
     */
    override val uiEventHandler: UiEventHandler
        get() = navigator

    fun showReservationsList() {
        binding.apply {
            // The screen view is logged only when the pager was hidden before this call, so
            // calling this again while the list is showing does not log it twice.
            if (pagerReservations.isGone) analytics.logScreen(requireActivity(), "home_reserve")
            tabsReservations.setTabsEnabled(true)
            pagerReservations.isVisible = true
            containerReservationsTamperBlock.isGone = true
            containerReservationsSignIn.isGone = true
            containerReservationsVerify.isGone = true
            buttonReservationsReserve.isVisible = true
            // Invisible rather than gone, so the progress indicator keeps its space in the layout.
            progressReservationsTamper.isInvisible = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host is expanded again each time this screen returns.
        mainHost?.isExpanded = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialogManager.register(viewLifecycleOwner, dialogArgs)

        // Added before the pager adapter is set, so the listener is in place before the pager adds
        // its pages as children.
        childFragmentManager.addFragmentOnAttachListener(ChildFragmentCallback(0, this))

        binding.tabsReservations.setupTabs(TabSetup(25))
        binding.pagerReservations.apply {
            // List order sets page indexes: 0 is upcoming and 1 is expired. The saved index
            // restored below uses the same order.
            adapter = FragmentListAdapter(
                listOf(
                    UpcomingReservationsFragment::class,
                    ExpiredReservationsFragment::class
                ),
                this@ReservationsFragment
            )
            // With only two pages, a limit of one keeps both pages alive while either is shown.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(PagerPageListener(this, 0))
            // The saved page index is read from preferences, and 0 (upcoming) is used if none is
            // stored. The jump is made without animation, so the restored page shows at once.
            setCurrentItem(requireContext().ticketlessPrefs.getInt("SELECTED_RESERVATIONS_ITEM", 0), false)
        }
        // Attached after the adapter is set, so the mediator has the pages to build tabs from.
        TabMediator(binding.tabsReservations, binding.pagerReservations, TabConfigStrategy(3)).attach()

        disposables += binding.buttonReservationsSignIn.throttleClicks(session)
            .subscribeBy(onNext = ReservationsStateHandler(this, 2))
        disposables += binding.buttonReservationsVerify.throttleClicks(session)
            .subscribeBy(onNext = ReservationsStateHandler(this, 3))
        // The reserve button is a compound view. Its inner view is cast to MaterialButton, and the
        // cast throws if that view is of another type. throttleFirst passes the first click and
        // drops any more until the configured time has passed.
        disposables += (binding.buttonReservationsReserve.binding.fourth as MaterialButton).clicks()
            .throttleFirst(session.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeBy(onNext = ReservationsStateHandler(this, 4))
        disposables += binding.buttonReservationsRetry.throttleClicks(session)
            .subscribeBy(onNext = ReservationsStateHandler(this, 5))
        reservationsViewModel.userInfoStateLive.observe(viewLifecycleOwner, LambdaObserver(ReservationsStateHandler(this, 1), 27))
        viewModel.liveDataFor(null).observe(viewLifecycleOwner, LambdaObserver(ResultHandler(8, this), 27))
        // The view model follows the view's lifecycle
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    override fun accept(bottomInset: Int, payload: Insets) {
        view?.let {
            // The view?.let guard skips the padding update when no view exists, since binding can
            // only be used while the view is alive.
            binding.root.updatePadding(bottom = bottomInset)
        }
    }

    override fun releaseResources() {
        // Removes the result handler onViewCreated registered on the reservations live data.
        view?.let { viewModel.liveDataFor(null).removeObservers(viewLifecycleOwner) }
    }

    companion object
}
