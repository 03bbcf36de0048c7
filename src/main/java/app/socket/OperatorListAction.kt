package app.socket

/** Android's Handler, whose createAsync StartupObserver posts the delayed EmojiCompat load with. */
typealias OperatorListAction = android.os.Handler
