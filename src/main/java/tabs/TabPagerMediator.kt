package tabs

/** Material's TabLayoutMediator under the name its first-commit importers use. */
typealias TabPagerMediator = com.google.android.material.tabs.TabLayoutMediator
