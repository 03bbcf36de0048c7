package app.widget

/** RxBinding's text change event, under the name these callers import. */
typealias TextChange = com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
