package travel.nornerio.app.activities.pelmetor.composable

// Maps an item index to the key of the item at that index.
class PelmeTorContentViewItems2(private val key: (Any) -> Any, private val items: List<Any>) : Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        // p0 must be a Number within the bounds of items, or this throws.
        return this.key.invoke(items.get((p0 as Number).toInt()))
    }
}
