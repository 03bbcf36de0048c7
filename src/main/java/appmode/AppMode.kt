package appmode

/** The mode the app runs in: the passengers' app, or an operator's device, where the wallet runs ticket updates. */
enum class AppMode { STANDARD, OPERATOR }
