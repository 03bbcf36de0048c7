package textchanges

/** RxBinding's text-change event, as the user details screen's name fields emit it. */
typealias TextChange = com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
