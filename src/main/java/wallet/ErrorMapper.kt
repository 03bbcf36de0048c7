package wallet

/** The wallet lists' error mapper: the app's throwable-to-error-model mapper. */
typealias ErrorMapper = app.error.UiEventHandler
