package lists

/** What turns a list's load error into the error view's model. */
typealias ErrorSource = app.error.UiEventHandler
