package app.tabs

/** A tab of Material's TabLayout, under the name its first-commit importers use. */
typealias TabInfo = com.google.android.material.tabs.TabLayout.Tab
