package event

/** What a view's clicks() stream emits (RxBinding 4 emits Unit per click). */
typealias ClickEvent = Unit
