package extensions

import com.google.android.material.tabs.TabLayout

/** Applies a tab row's setup (a lambdas.TabSetup kind) to this TabLayout. */
fun TabLayout.setupTabs(setup: (TabLayout) -> Unit) = setup(this)
