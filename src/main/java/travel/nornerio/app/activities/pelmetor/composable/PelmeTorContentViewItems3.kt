package travel.nornerio.app.activities.pelmetor.composable

// Maps an item index to the content type of the item at that index.
class PelmeTorContentViewItems3(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Any, Any?> {
    override fun invoke(p0: Any): Any? {
        // As with the key mapper, a non-Number or out-of-range index throws.
        return this.contentType.invoke(items.get((p0 as Number).toInt()));
    }
}
