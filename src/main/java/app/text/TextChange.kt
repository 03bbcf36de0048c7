package app.text

/** A search field's text change (RxBinding's after-text-change event), as the search screen's action takes it. */
typealias TextChange = com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent
