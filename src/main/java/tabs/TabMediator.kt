package tabs

/** Material's TabLayoutMediator under the name the reservations tab imports. */
typealias TabMediator = com.google.android.material.tabs.TabLayoutMediator
