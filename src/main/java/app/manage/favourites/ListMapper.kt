/*
 * RxJava mapping function whose kind picks the conversion. Kind 0 turns a CharSequence into a
 * String, and kinds 1 and 2 copy a list into a new mutable list. The companion's shared instances
 * avoid allocating a new mapper for each use.
 */
package app.manage.favourites

import io.reactivex.rxjava3.functions.Function

class ListMapper(
    val kind: Int
) : Function<Any, Any>
{
    override fun apply(p1: Any): Any
    {
        return when (kind)
        {
            0 ->
            {
                (p1 as CharSequence).toString()
            }
            1 ->
            {
                // Both copies keep every element in order, and the new list can be changed without
                // touching the input.
                val list = p1 as List<*>
                (list as Collection<*>).toMutableList()
            }
            else ->
            {
                val list = p1 as List<*>
                (list as Iterable<*>).toMutableList()
            }
        }
    }

    companion object
    {
        val toStringMapper = ListMapper(0)
        val toCollectionMapper = ListMapper(1)
        val flattenMapper = ListMapper(2)
    }
}
