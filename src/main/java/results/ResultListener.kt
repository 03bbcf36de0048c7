package results

/** A receiver of a font request's result (androidx.core's Consumer), as the request's listeners are kept. */
typealias ResultListener = androidx.core.util.Consumer<Any?>
