package tabs

/** Material's TabLayoutMediator under the name its importers use. */
typealias TabPagerMediator = com.google.android.material.tabs.TabLayoutMediator
