package app.customlink

import io.reactivex.rxjava3.core.Observable

/** The custom link shown on a panel, as a stream (MultiTypeCallback kind 24 hands it on). */
class CustomLinkState(val customLink: Observable<Any>)
