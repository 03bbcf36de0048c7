/*
 * Hosts a navigation graph inside a bottom panel and adjusts the panel to whichever destination is
 * showing. On view creation it picks a start destination from the view model's destination and
 * origin selections, installs the graph, registers itself as a destination listener, observes
 * lifecycle data and adds a back-press callback. Each destination change sets the panel either
 * fully expanded and fixed, or half-expanded and draggable. Peek height and the back-button fade
 * read from whichever visible nav-host child implements PanelDetailsContent, cast to
 * JourneyDetailsFragment.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel

import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

import callbacks.BackPressedCallback

import journey.JourneyNodeAction
import app.journey.nodelist.LanveNoViewModel

import app.product.navigation.FunctionObserver

import app.dispatch8.SwitchFunction

import details.PanelDetailsContent

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import travel.ticketless.app.R
import travel.ticketless.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsFragment
import travel.ticketless.app.ui.panel.BottomPanelFragment
import travel.ticketless.app.ui.panel.BottomPanelFragment.State

class LanveNoPanelContentFragment(handler: JourneyNodeAction) : BottomPanelFragment.Content(
  R.layout.fragment_journey_planner_panel_content), NavController.OnDestinationChangedListener
{

  val viewModel by activityViewModel<LanveNoViewModel>()
  // Added in onViewCreated with the view lifecycle owner, so the dispatcher drops it when the view
  // is destroyed.
  val backPressedCallback = BackPressedCallback(3, handler)

  override fun halfExpandedRatio(parent: View): Float = 0.5F
  override fun peekHeight(parent: View): Int
  {
    // Toolbar height plus small padding of the visible detail, e.g. 56px + 8px = 64px; 0 when no
    // detail is visible.
    return detail?.let { frag ->
      val heightAvailable =
          (frag as JourneyDetailsFragment).binding.toolbar.height + frag.requireContext().resources.getDimensionPixelOffset(
              R.dimen.view_padding_small)
      heightAvailable
    } ?: 0
  }

  override fun onSlide(f: Float)
  {
    detail?.let { frag ->
      // Fades the back button in over the last fifth of the slide
      val backOffset = ((f - 0.8F) * 5).coerceIn(0F..1F)
      (frag as JourneyDetailsFragment).binding.backButton.alpha = backOffset
      // For f = 0.9, (0.1 * 5) gives alpha 0.5 and the button shows; any f at or below 0.8 clamps
      // to 0 and hides it.
      frag.binding.backButton.isVisible = backOffset != 0F
    }
  }

  override fun onStateChanged(state: State)
  {
    detail
  }

  val navHostFragment
    get() = childFragmentManager.findFragmentById(R.id.navhost) as? NavHostFragment

  val detail: PanelDetailsContent?
    get()
    {
      // Guarded first because the child fragment manager can't be used before this fragment is
      // attached.
      if (!isAdded) return null
      return navHostFragment?.run {
        childFragmentManager.fragments.filter { it.isVisible }
            .filterIsInstance<PanelDetailsContent>().firstOrNull()
      }
    }

  override fun onDestroyView()
  {
    // Mirrors the registration in onViewCreated so the controller stops calling into a fragment
    // without a view.
    navHostFragment?.navController?.removeOnDestinationChangedListener(this)
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    navHostFragment?.also()
    { navhost ->

      navhost.navController?.run()
      {

        val nav = navInflater.inflate(R.navigation.navigation_journey_planner_panel)

        // No destination chosen opens the destination picker; destination set but no origin opens
        // the origin picker; both set opens results. A missing value and an empty optional both
        // count as unset.
        @IdRes val startDestination = when
        {
          viewModel.destinationSubject.value?.orElse(null) == null -> R.id.destSelectBottomFragment
          viewModel.originSelectionSubject.value?.orElse(null) == null -> R.id.originSelectBottomFragment
          else -> R.id.journeyResultsFragment
        }
        // Must precede setGraph, which navigates to the start destination when the graph is
        // installed.
        nav.setStartDestination(startDestination)

        setGraph(nav, null)

      }
    }

    // Registered after the graph exists, so the current destination is reported at once and the
    // panel state applies to the start screen.
    navHostFragment?.navController?.addOnDestinationChangedListener(this)

    viewModel.lifecycleLiveData.observe(viewLifecycleOwner, FunctionObserver(SwitchFunction(28, this), 22))

    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
  }

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?)
  {

    // True for every destination except journey details, where it follows
    // analyticsTracker.isActivated.
    val destVisible = when (destination.id)
    {
      R.id.journeyDetailsFragment -> viewModel.analyticsTracker.isActivated
      else -> true
    }

    viewModel.panelExpandedLiveData.postValue(destVisible)

    parent?.run()
    {
      // An expanded panel can't be dragged and hides its handle while keeping its space; otherwise
      // it is draggable and raised by view_border, or 0 without a context.
      this.behavior?.isDraggable = !destVisible
      this.binding.panelDragHandle.isInvisible = destVisible
      this.binding.panelFrame.elevation = when (!destVisible)
      {
        true -> context?.resources?.getDimension(R.dimen.view_border)
            ?: 0F
        false -> 0F
      }
    }
    parent?.run()
    {
      // HalfExpanded uses the 0.5 ratio from halfExpandedRatio.
      setState(
          when (destVisible)
          {
            true -> State.Expanded
            false -> State.HalfExpanded
          })
    }
  }
}
