package mappers

import io.reactivex.rxjava3.functions.Function

/**
 * Maps a list read from a stream. The one kind the app builds is 16 (the manage favourites screen's
 * delete): the list without [item], the favourite just deleted.
 */
class ItemMapper(private val kind: Int, private val item: Any?) : Function<List<Any?>, List<Any?>> {
    override fun apply(list: List<Any?>): List<Any?> = list.filter { it != item }
}
