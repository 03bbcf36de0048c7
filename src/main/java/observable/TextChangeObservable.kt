package observable

import com.jakewharton.rxbinding4.InitialValueObservable

/** A text field's text changes, starting with its current text (RxBinding's textChanges()). */
typealias TextChangeObservable = InitialValueObservable<CharSequence>
