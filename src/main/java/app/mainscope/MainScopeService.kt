package app.mainscope

/**
 * The main screen's navigator, built once per MainActivity scope (bound also as agency.info.Renderer,
 * which app.main.Host joins), under the name that scope registers.
 */
typealias MainScopeService = app.navigation.MainNavigator
