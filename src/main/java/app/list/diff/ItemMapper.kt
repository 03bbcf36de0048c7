/*
 * Maps every Event to the shared EmptyResult.instance, ignoring its contents.
 */
package app.list.diff

import app.event.Event
import io.reactivex.rxjava3.functions.Function

object ItemMapper : Function<Event, Any> {
    override fun apply(it: Event): Any {
        return EmptyResult.instance
    }
}
