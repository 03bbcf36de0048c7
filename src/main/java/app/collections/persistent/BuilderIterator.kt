package app.collections.persistent

/**
 * Walks a [HashMapBuilder]'s trie. remove() writes through to the builder and then finds its place
 * again in the reshaped trie; a write made to the builder by anything else ends the iteration
 * with ConcurrentModificationException.
 */
open class BuilderIterator(@JvmField val builder: HashMapBuilder, path: Array<TrieIterator>) :
    MapIterator(builder.root, path), MutableIterator<Any?> {

    private var lastIteratedKey: Any? = null
    private var nextWasInvoked = false

    @JvmField
    var expectedModCount = builder.modCount

    override fun next(): Any? {
        if (builder.modCount != expectedModCount) throw ConcurrentModificationException()
        lastIteratedKey = currentKey()
        nextWasInvoked = true
        return super.next()
    }

    override fun remove() {
        if (builder.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!nextWasInvoked) throw IllegalStateException()
        if (hasNext()) {
            val currentKey = currentKey()
            builder.remove(lastIteratedKey)
            resetPath(keyHash(currentKey), builder.root, currentKey, 0)
        } else {
            builder.remove(lastIteratedKey)
        }
        lastIteratedKey = null
        nextWasInvoked = false
        expectedModCount = builder.modCount
    }

    /** Points the path at [key] in [node], the trie's root after a write. */
    fun resetPath(keyHash: Int, node: TrieNode, key: Any?, pathIndex: Int) {
        val shift = pathIndex * LOG_MAX_BRANCHING_FACTOR
        if (shift > MAX_SHIFT) {
            path[pathIndex].reset(node.buffer.size, 0, node.buffer)
            while (path[pathIndex].buffer[path[pathIndex].index] != key) {
                path[pathIndex].index += 2
            }
            pathLastIndex = pathIndex
            return
        }
        val positionMask = 1 shl indexSegment(keyHash, shift)
        if (node.hasEntryAt(positionMask)) {
            path[pathIndex].reset(2 * node.entryCount(), node.entryKeyIndex(positionMask), node.buffer)
            pathLastIndex = pathIndex
            return
        }
        val nodeIndex = node.nodeIndex(positionMask)
        path[pathIndex].reset(2 * node.entryCount(), nodeIndex, node.buffer)
        resetPath(keyHash, node.nodeAtIndex(nodeIndex), key, pathIndex + 1)
    }
}
