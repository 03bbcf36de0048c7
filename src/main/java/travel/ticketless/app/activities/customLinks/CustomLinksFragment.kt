/*
 * Shows one level of custom links in a RecyclerView, chosen by the root id in the fragment
 * arguments, using an adapter passed in through the constructor. It shares the activity's view
 * model, combines that view model's link source, agency id and update streams, maps each
 * combination to a list for this root, and feeds that list into LiveData that refills the adapter.
 * Item clicks from the adapter are throttled, moved to the main thread and passed to an action
 * consumer. Both subscriptions are added to the fragment's disposables.
 */
package travel.ticketless.app.activities.customLinks

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import agency.links.ActionConsumer
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import agency.links.AgencyLinksCombiner
import agency.links.CustomLinkAdapter
import links.CustomLinksAdapterBase
import links.CustomLinksBaseViewModel
import agency.links.CustomLinksViewModel
import agency.links.LambdaObserver
import agency.links.LiveDataPoster
import agency.links.ViewBindingDispatcher
import mapping.LinkListMapper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentCustomLinksBinding
import ui.resetAccessibilityLive
import app.util2.ThemeColors

class CustomLinksFragment(private val adapter: CustomLinksAdapterBase?) : BaseNornerioFragment(R.layout.fragment_custom_links) {
  private val binding by fragmentBinding<FragmentCustomLinksBinding>(ViewBindingDispatcher(1))

  val viewModel by activityViewModel<CustomLinksBaseViewModel>()

  private var rootId: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // rootId stays null when there are no arguments or the key is missing, which marks the top
    // level and turns on compact mode.
    rootId = arguments?.getString(CUSTOM_LINK_ROOT_ID)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter belongs to the fragment and outlives its view, so detaching it here drops the
    // adapter's tie to the destroyed RecyclerView.
    binding.customLinkList.adapter = null
  }

  /**
   * compactMode is set first because the divider choice below reads it. Clicks use throttleFirst
   * over throttleTimeoutMs from remote config: with 500 ms, two taps 200 ms apart produce one
   * action.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (adapter as CustomLinkAdapter).compactMode = rootId == null

    binding.customLinkList.run {
      layoutManager = LinearLayoutManager(requireContext())
      // Dividers are added only in non-compact mode, that is, when a rootId is present.
      if (!(this@CustomLinksFragment.adapter as CustomLinkAdapter).compactMode) {
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
          ThemeColors.resolveDrawable(context, R.drawable.recycler_list_divider)?.run {
            setDrawable(this)
          }
        })
      }
      this.adapter = this@CustomLinksFragment.adapter as RecyclerView.Adapter<*>
      // Declares that content changes do not resize the RecyclerView, so it can skip relayout on
      // updates.
      setHasFixedSize(true)
      resetAccessibilityLive()
    }

    // The cast is needed to reach the subjects, which the base view model type does not expose.
    val customLinksViewModel = viewModel as CustomLinksViewModel
    // Holds the latest mapped list. It is observed with viewLifecycleOwner, so updates stop when
    // the view goes away.
    val links = MutableLiveData<List<Any?>>()
    // This disposable goes to the fragment's disposables, cleared in onDestroyView, so it
    // lives as long as this view.
    Observable.combineLatest(
      customLinksViewModel.linkSource,
      customLinksViewModel.agencyIdSubject,
      customLinksViewModel.updateSubject,
      AgencyLinksCombiner
    )
      .map(LinkListMapper(rootId, 2, customLinksViewModel))
      .subscribe(LiveDataPoster(links, 0))
      .addTo(disposables)

    // Each emission replaces the adapter items wholesale. Entries that are not
    // AgencyCustomLinkModel are dropped, and there is no diffing, hence notifyDataSetChanged.
    links.observe(viewLifecycleOwner, LambdaObserver({ list: List<Any?> ->
      (adapter as CustomLinkAdapter).run {
        items.run {
          clear()
          addAll(list.filterIsInstance<AgencyCustomLinkModel>())
        }
        notifyDataSetChanged()
      }
    }, 1))

    (adapter as CustomLinkAdapter).clicks
      .throttleFirst(((adapter.callbacks as AppClientConfig).config as RemoteConfigSettings).throttleTimeoutMs, TimeUnit.MILLISECONDS, Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ActionConsumer(0, this))
      .addTo(disposables)
  }

  companion object {
    /**
     * Argument key shared with the activity's showFragment.
     */
    const val CUSTOM_LINK_ROOT_ID = "CUSTOM_LINK_ROOT_ID"
  }
}
