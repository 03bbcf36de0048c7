package app.ui.observable

import com.jakewharton.rxbinding4.InitialValueObservable

/**
 * RxBinding's observable that emits its current value first; [ViewEventObservable]'s kind 0 is its
 * skipInitialValue() form (RxBinding's InitialValueObservable.Skipped).
 */
typealias TicketNoteItem = InitialValueObservable<Any>
