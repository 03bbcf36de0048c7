package util

/** androidx's Consumer of an output surface's events, under the name DispatchRunnable imports. */
typealias EventConsumer = androidx.core.util.Consumer<Any?>
