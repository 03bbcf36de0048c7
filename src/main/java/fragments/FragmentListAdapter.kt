/*
 * Backs a ViewPager2 with a fixed list of fragments, one page per entry. The host is either an
 * activity's fragment manager and lifecycle or a fragment's child manager and view lifecycle.
 * createFragment hands back the listed instance, or a fresh one of the same class from the host's
 * fragment factory.
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter : FragmentStateAdapter {

    val fragments: List<Fragment>
    val fragmentFactory: FragmentFactory

    constructor(
        fragments: ArrayList<Fragment>,
        activity: FragmentActivity
    ) : super(
        activity.supportFragmentManager,
        activity.lifecycle
    ) {
        this.fragments = fragments
        this.fragmentFactory = activity.supportFragmentManager.fragmentFactory
    }

    constructor(
        fragments: List<Fragment>,
        fragment: Fragment
    ) : super(
        fragment.childFragmentManager,
        fragment.viewLifecycleOwner.lifecycle
    ) {
        this.fragments = fragments
        this.fragmentFactory = fragment.childFragmentManager.fragmentFactory
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The page's fragment as given; a page made again (after its fragment was dropped) gets a new
     * instance of the same class from the fragment factory.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = fragments[position]
        // A fragment manager cannot add an instance that is already added, so the listed instance
        // is reused only when it is neither added nor being removed.
        return if (fragment.isAdded || fragment.isRemoving) {
            fragmentFactory.instantiate(fragment.javaClass.classLoader!!, fragment.javaClass.name)
        } else {
            fragment
        }
    }
}
