/*
 * Hosts a single fragment container that shows one level of custom links at a time. On create it
 * feeds the agency id from the intent extras into the shared view model, sends that view model's
 * events to an event handler, and shows the level for the link carried by the intent. That first
 * level is not put on the back stack, so back from it leaves the activity. Later calls to
 * showFragment with deleteBackstack false push each new level onto the back stack, and the
 * toolbar's up button pops them one at a time.
 */
package travel.ticketless.app.activities.customLinks

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import handlers.CustomLinksEventHandler
import agency.links.CustomLinkBackStackListener
import links.CustomLinksBaseViewModel
import agency.links.CustomLinksViewModel
import agency.links.LambdaObserver
import agency.links.ViewBindingDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.LinkRepository
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity
import travel.ticketless.app.databinding.ActivityCustomLinksBinding
import app.util3.setAccessibilityLive
import utils.asMaybeAgencyCustomLinkModel

class CustomLinksActivity : BaseNornerioActivity(R.layout.activity_custom_links) {
  val binding by activityBinding<ActivityCustomLinksBinding>(ViewBindingDispatcher(0))
  /**
   * Declared with the base view model type; onCreate casts it to CustomLinksViewModel to reach its
   * subjects and events.
   */
  private val linksViewModel by viewModel<CustomLinksBaseViewModel>()
  /**
   * inject returns a Lazy, so the repository is resolved only when its value is first read.
   */
  val linkRepositoryLazy = inject<LinkRepository>()
  private val showsHomeButton = true
  /**
   * showsHomeButton is a constant true, so edge-to-edge is always on.
   */
  override val isEdgeToEdge get() = showsHomeButton

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val fragmentManager = supportFragmentManager
    // Registered before showFragment runs, so the listener sees every later back stack change.
    fragmentManager.addOnBackStackChangedListener(CustomLinkBackStackListener(this, fragmentManager))

    setSupportActionBar(binding.toolbar)
    supportActionBar?.let {
      it.setDisplayHomeAsUpEnabled(true)
    }
    // If the intent carries no link model, the title text is set to null.
    binding.title.text = intent.asMaybeAgencyCustomLinkModel()?.label
    binding.toolbar.setAccessibilityLive()

    // This comes from intent `extras`
    intent.getStringExtra("AGENCY_ID")?.also {
      (linksViewModel as CustomLinksViewModel).agencyIdSubject.onNext(it)
    }

    (linksViewModel as CustomLinksViewModel).events.observe(this, LambdaObserver(CustomLinksEventHandler(1, this), 0))

    // Passing true skips addToBackStack, so the root level has no entry to pop.
    showFragment(intent.asMaybeAgencyCustomLinkModel(), true)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // Routed through the back dispatcher so up pops a fragment level exactly as system back
        // does, and finishes the activity at the root.
        onBackPressedDispatcher.onBackPressed()
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * The back stack count is read before this transaction commits, so the first pushed level (count
   * 0) appears without the slide animations and the second (count 1) slides in. A null linkId
   * leaves the arguments empty, which the fragment treats as the top level.
   */
  fun showFragment(selectedItem: AgencyCustomLinkModel?, deleteBackstack: Boolean) {
    supportFragmentManager.commit {
      if (!deleteBackstack) {
        addToBackStack(selectedItem?.label)
      }
      if (supportFragmentManager.backStackEntryCount > 0) {
        setCustomAnimations(R.anim.dialog_animation_slide_left_enter,
          R.anim.dialog_animation_slide_left_exit,
          R.anim.dialog_animation_slide_right_enter,
          R.anim.dialog_animation_slide_right_exit)
      }
      val rootId = selectedItem?.linkId
      val arguments = Bundle()
      if (rootId != null) {
        arguments.putString(CustomLinksFragment.CUSTOM_LINK_ROOT_ID, rootId)
      }
      replace(R.id.custom_link_fragment_holder,
        CustomLinksFragment::class.java,
        arguments,
        null)
    }
  }
}
