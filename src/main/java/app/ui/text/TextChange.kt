package app.ui.text

/** RxBinding's TextViewTextChangeEvent under the name its importers use. */
typealias TextChange = com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
