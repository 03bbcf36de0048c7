package app.event

/** A click or tap signal (RxBinding's clicks emit Unit). */
typealias Signal = Unit
