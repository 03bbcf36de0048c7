package lambdas

import com.google.android.material.tabs.TabLayout

/**
 * A tab row's setup, chosen by [kind]: 25 is the reservations tabs (upcoming, expired), which
 * share the row's width equally. Other kinds are not known.
 */
class TabSetup(private val kind: Int) : (TabLayout) -> Unit {
    override fun invoke(tabs: TabLayout) {
        when (kind) {
            25 -> {
                tabs.tabMode = TabLayout.MODE_FIXED
                tabs.tabGravity = TabLayout.GRAVITY_FILL
            }
            else -> throw IllegalStateException("TabSetup kind $kind is not written")
        }
    }
}
