package susi

/**
 * What each susi screen's presenter (coordinator) is built on: the scope's source activity, which a
 * Koin scope's get() answers for its source.
 */
typealias SusiDependency = androidx.fragment.app.FragmentActivity
