/*
 * Shows a ticket's details in a RecyclerView driven by the injected TicketDetailAdapter. The
 * ticket barcode and the user info state, both from activity-scoped view models, are combined and
 * passed to TicketDetailsUpdater kind 0; taps from the adapter go to kind 1. The adapter's
 * expanded flag is saved with the instance state and restored when the view is created, so the
 * description keeps its state across recreation.
 */
package travel.ticketless.app.activities.ticket.ticketDetails

import account.BaseViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.livedata.combineLatest
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.transition.AutoTransition
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ticket.detail.TicketDetailAdapter
import app.ticket.detail.TicketDetailsUpdater
import app.ticketing.TicketViewModel
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentTicketDetailsBinding
import uiext.getHostCallback
import app.util3.resetAccessibilityLive

class TicketDetailsFragment(
    val adapter: TicketDetailAdapter,
) : BaseNornerioFragment(2131558549) {

    /**
     * activityViewModel hands out the activity's instance, shared with other fragments of the same
     * activity.
     */
    private val ticketViewModel: TicketViewModel by activityViewModel()
    private val detailsViewModel: BaseViewModel by activityViewModel()
    val binding by fragmentBinding(FragmentTicketDetailsBinding::bind)
    private val descriptionAdapter = AutoTransition().apply { setOrdering(0) }

    /** The transition the header's description expands and collapses with (all parts together). */
    val transition get() = descriptionAdapter


    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter comes from the constructor and outlives the view, so it is detached to leave
        // no link from it to the destroyed RecyclerView.
        binding.details.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // When there is no host callback, nothing changes.
        getHostCallback()?.apply {
            setLightStatusBars(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.statusBarSpacer.apply {
            // Keep the view clear of the system bars
            ViewCompat.setOnApplyWindowInsetsListener(this@apply) { v, insets ->
                v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
                insets
            }
        }

        // With no saved state, as on first creation, the description starts collapsed.
        val isExpandedBoolean = savedInstanceState?.getBoolean(KEY_IS_DESCRIPTION_EXPANDED, false) ?: false
        // Set before the adapter is attached below, so the first rows are bound with the restored
        // state.
        adapter.expanded = isExpandedBoolean

        binding.details.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@TicketDetailsFragment.adapter as RecyclerView.Adapter<*>
            setHasFixedSize(true)
            resetAccessibilityLive()
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start
        // again for a new view.
        combineLatest(
            ticketViewModel.ticketBarcode,
            detailsViewModel.userInfoStateLive,
        ).observe(viewLifecycleOwner) { TicketDetailsUpdater(this, 0)(it) }

        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks handle the press
            // first.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        adapter.tapSubject
            .subscribeBy(onNext = TicketDetailsUpdater(this, 1))
            .addTo(disposables)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the key that onViewCreated reads back, so the expanded state survives
        // recreation.
        outState.putBoolean(KEY_IS_DESCRIPTION_EXPANDED, adapter.expanded)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val KEY_IS_DESCRIPTION_EXPANDED = "IS_DESCRIPTION_EXPANDED"
    }

}
