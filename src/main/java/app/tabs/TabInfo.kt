package app.tabs

/** A tab of Material's TabLayout, under the name its importers use. */
typealias TabInfo = com.google.android.material.tabs.TabLayout.Tab
