package app.collections.persistent

/**
 * Walks a trie depth first. [path] holds one [TrieIterator] per level (the last one for the
 * collision level); the iterator at [pathLastIndex] stands on the next entry while [hasMore].
 * What each step yields (entry, key or value) is up to the path's iterators.
 */
open class MapIterator(root: TrieNode, @JvmField val path: Array<TrieIterator>) : Iterator<Any?> {
    @JvmField
    var pathLastIndex = 0

    @JvmField
    var hasMore = true

    init {
        path[0].reset(2 * root.entryCount(), 0, root.buffer)
        pathLastIndex = 0
        ensureNextEntryIsReady()
    }

    private fun hasNextNode(level: TrieIterator): Boolean = level.index < level.buffer.size

    /** The level at or below [pathIndex] that stands on an entry, or -1 when that subtree is done. */
    private fun moveToNextNodeWithData(pathIndex: Int): Int {
        val level = path[pathIndex]
        if (level.hasNext()) return pathIndex
        if (hasNextNode(level)) {
            val node = level.buffer[level.index] as TrieNode
            if (pathIndex == TRIE_MAX_HEIGHT - 1) {
                // Its child is a collision node: all of its buffer is key/value pairs.
                path[pathIndex + 1].reset(node.buffer.size, 0, node.buffer)
            } else {
                path[pathIndex + 1].reset(2 * node.entryCount(), 0, node.buffer)
            }
            return moveToNextNodeWithData(pathIndex + 1)
        }
        return -1
    }

    private fun ensureNextEntryIsReady() {
        if (path[pathLastIndex].hasNext()) return
        for (i in pathLastIndex downTo 0) {
            var result = moveToNextNodeWithData(i)
            if (result == -1 && hasNextNode(path[i])) {
                path[i].index++
                result = moveToNextNodeWithData(i)
            }
            if (result != -1) {
                pathLastIndex = result
                return
            }
            if (i > 0) {
                path[i - 1].index++
            }
            path[i].reset(0, 0, TrieNode.EMPTY.buffer)
        }
        hasMore = false
    }

    /** Key of the entry that next() yields next. */
    protected fun currentKey(): Any? {
        if (!hasMore) throw NoSuchElementException()
        val level = path[pathLastIndex]
        return level.buffer[level.index]
    }

    override fun hasNext(): Boolean = hasMore

    override fun next(): Any? {
        if (!hasMore) throw NoSuchElementException()
        val result = path[pathLastIndex].next()
        ensureNextEntryIsReady()
        return result
    }
}
