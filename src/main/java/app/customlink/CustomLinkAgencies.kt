package app.customlink

import io.reactivex.rxjava3.core.Observable

/** The agencies' custom-link updates (MultiTypeCallback kind 25 pairs each with the state it refreshes). */
class CustomLinkAgencies(val agencyUpdates: Observable<Any>)
