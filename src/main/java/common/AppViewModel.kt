package common

/**
 * A secondary Koin type that app.main.LambdaDispatcher kind 1 adds to a definition; no caller uses
 * a member of it.
 */
interface AppViewModel
