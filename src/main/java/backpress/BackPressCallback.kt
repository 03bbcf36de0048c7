package backpress

/** The back-press handler that `addCallback { }` hands to its lambda (androidx.activity). */
typealias BackPressCallback = androidx.activity.OnBackPressedCallback
