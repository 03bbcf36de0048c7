package app.tabs

/** Material's TabLayout tab-selection listener, under the name its importers use. */
typealias TabSelectedListener = com.google.android.material.tabs.TabLayout.OnTabSelectedListener
