package inputcontent

/** AndroidX's input-method content info, under the name these callers import. */
typealias ContentSource = androidx.core.view.inputmethod.InputContentInfoCompat
