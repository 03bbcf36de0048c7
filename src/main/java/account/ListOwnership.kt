package account

/** Which account owns a favourites list, and which list it is. */
class ListOwnership(val owner: Owner, val list: ListRef) {
    fun interface Owner {
        fun id(): String
    }

    class ListRef(val id: String)
}
