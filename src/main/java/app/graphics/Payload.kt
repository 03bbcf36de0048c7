package app.graphics

/** AndroidX Insets under the name DispatchAdapter's window-inset bounds use. */
typealias Payload = androidx.core.graphics.Insets
