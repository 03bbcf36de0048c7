package fragments

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Nested pages given by class: each page's fragment is made by [host]'s child fragment factory
 * (so Koin's factory supplies its dependencies).
 */
fun FragmentListAdapter(pages: List<KClass<out Fragment>>, host: Fragment): FragmentListAdapter {
    val factory = host.childFragmentManager.fragmentFactory
    val fragments = pages.map { factory.instantiate(it.java.classLoader!!, it.java.name) }
    return FragmentListAdapter(fragments, host)
}
