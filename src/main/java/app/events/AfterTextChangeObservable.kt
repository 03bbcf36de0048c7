package app.events

import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent

/** RxBinding's after-text-change observable of a TextView (emits the current text first). */
typealias AfterTextChangeObservable = InitialValueObservable<TextViewAfterTextChangeEvent>
