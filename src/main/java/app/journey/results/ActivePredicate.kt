package app.journey.results

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets only tap events through.
 */
object ActivePredicate : Predicate<SegmentTapEvent> {
    /**
     * Events with isTap false never reach the row click stream.
     */
    override fun test(t: SegmentTapEvent): Boolean = t.isTap
}
