package app.navigation

/**
 * What the main screen's bottom-tab page lambdas receive (each returns its tab's fragment class):
 * the tab fragment factory, under the name MainModuleLambda casts to.
 */
typealias NavigationConfig = tabs.TabFragmentFactory
