package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import p3.c_2

class FragmentListAdapter : c_2 {

    val fragments: List<Fragment>
    val fragmentFactory: FragmentFactory

    /**
     * Pages hosted by an activity use its fragment manager and lifecycle.
     */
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

    /**
     * Nested pages use the child fragment manager and the view lifecycle. viewLifecycleOwner
     * throws unless the fragment's view exists.
     */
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

    /**
     * The list is kept by reference, so the caller's changes alter the count.
     */
    override fun getItemCount(): Int {
        return fragments.size
    }
}
