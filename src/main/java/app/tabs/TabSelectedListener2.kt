package app.tabs

/** Names a TabLayout's tab by its page (TabLayoutMediator's strategy), under the name its first-commit importers use. */
typealias TabSelectedListener2 = com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
