package app.manage.favourites

import io.reactivex.rxjava3.functions.Function

/**
 * The list steps around inserting a favourite into the manage screen's list (the retry of a save):
 * [BEFORE_INSERT] copies the current list into the mutable list FavouritesMapper inserts into,
 * [AFTER_INSERT] hands the result on as a read-only list.
 */
object FavouritesListMappers {
    @JvmField
    val BEFORE_INSERT: Function<List<*>, List<*>> = Function { ArrayList(it) }

    @JvmField
    val AFTER_INSERT: Function<Any, List<*>> = Function { (it as List<*>).toList() }
}
