package handlers

// The fragment-result handler that SwitchCallback kinds 13 and 16 queue: DispatchingLambda's
// (second = result bundle, selector, first = picker fragment) constructor; kinds 21 and 26 read the
// picked date from the bundle.
typealias BundleResultHandler = app.compose.lambdas.DispatchingLambda
