package app.collections.persistent

import app.collections.trie.ModificationResult

/** Bits of the hash taken at each level of the trie. */
internal const val LOG_MAX_BRANCHING_FACTOR = 5

/** Deepest shift that still indexes by hash; below it keys with equal hashes share a collision node. */
internal const val MAX_SHIFT = 30

/** Path slot of the collision level (shift above MAX_SHIFT). */
internal const val TRIE_MAX_HEIGHT = 7

internal fun indexSegment(hash: Int, shift: Int): Int = (hash ushr shift) and 31

/** Hash of a key as the map uses it: null hashes to 0. */
internal fun keyHash(key: Any?): Int = key?.hashCode() ?: 0

/**
 * One node of the hash array mapped trie behind PersistentMap. [buffer] holds the node's entries
 * as key/value pairs first (in the order of their bits in [dataMap]), then its child nodes in
 * reverse order of their bits in [nodeMap]. A node below MAX_SHIFT is a collision node: both maps
 * are 0 and the buffer holds only key/value pairs of keys whose hashes are equal. Nodes never
 * change; every write returns a new node.
 */
class TrieNode(
    @JvmField val dataMap: Int,
    @JvmField val nodeMap: Int,
    @JvmField val buffer: Array<Any?>
) {

    fun entryCount(): Int = Integer.bitCount(dataMap)

    fun hasEntryAt(positionMask: Int): Boolean = dataMap and positionMask != 0

    fun hasNodeAt(positionMask: Int): Boolean = nodeMap and positionMask != 0

    /** Buffer index of the key of the entry at [positionMask]. */
    fun entryKeyIndex(positionMask: Int): Int = 2 * Integer.bitCount(dataMap and (positionMask - 1))

    /** Buffer index of the child node at [positionMask]. */
    fun nodeIndex(positionMask: Int): Int = buffer.size - 1 - Integer.bitCount(nodeMap and (positionMask - 1))

    fun nodeAtIndex(nodeIndex: Int): TrieNode = buffer[nodeIndex] as TrieNode

    fun containsKey(hash: Int, shift: Int, key: Any?): Boolean {
        if (shift > MAX_SHIFT) return collisionKeyIndex(key) != -1
        val positionMask = 1 shl indexSegment(hash, shift)
        if (hasEntryAt(positionMask)) return key == buffer[entryKeyIndex(positionMask)]
        if (hasNodeAt(positionMask)) {
            return nodeAtIndex(nodeIndex(positionMask)).containsKey(hash, shift + LOG_MAX_BRANCHING_FACTOR, key)
        }
        return false
    }

    fun get(hash: Int, shift: Int, key: Any?): Any? {
        if (shift > MAX_SHIFT) {
            val keyIndex = collisionKeyIndex(key)
            return if (keyIndex != -1) buffer[keyIndex + 1] else null
        }
        val positionMask = 1 shl indexSegment(hash, shift)
        if (hasEntryAt(positionMask)) {
            val keyIndex = entryKeyIndex(positionMask)
            return if (key == buffer[keyIndex]) buffer[keyIndex + 1] else null
        }
        if (hasNodeAt(positionMask)) {
            return nodeAtIndex(nodeIndex(positionMask)).get(hash, shift + LOG_MAX_BRANCHING_FACTOR, key)
        }
        return null
    }

    /**
     * Puts [value] under [key]. Returns null when the key already holds this very value (the map
     * stays as it is), otherwise the new node and 1 for a new key or 0 for a replaced value.
     */
    fun put(key: Any?, hash: Int, value: Any?, shift: Int): ModificationResult<TrieNode>? {
        if (shift > MAX_SHIFT) {
            val keyIndex = collisionKeyIndex(key)
            if (keyIndex != -1) {
                if (buffer[keyIndex + 1] === value) return null
                return ModificationResult(TrieNode(0, 0, withValueAt(keyIndex, value)), 0)
            }
            return ModificationResult(TrieNode(0, 0, inserted(buffer.size, key, value)), 1)
        }
        val positionMask = 1 shl indexSegment(hash, shift)
        if (hasEntryAt(positionMask)) {
            val keyIndex = entryKeyIndex(positionMask)
            if (key == buffer[keyIndex]) {
                if (buffer[keyIndex + 1] === value) return null
                return ModificationResult(TrieNode(dataMap, nodeMap, withValueAt(keyIndex, value)), 0)
            }
            // Two keys now share this slot: both move down into a new child node.
            val oldKey = buffer[keyIndex]
            val child = makeNode(keyHash(oldKey), oldKey, buffer[keyIndex + 1], hash, key, value, shift + LOG_MAX_BRANCHING_FACTOR)
            return ModificationResult(moveEntryToNode(keyIndex, positionMask, child), 1)
        }
        if (hasNodeAt(positionMask)) {
            val nodeIndex = nodeIndex(positionMask)
            val target = nodeAtIndex(nodeIndex)
            val result = target.put(key, hash, value, shift + LOG_MAX_BRANCHING_FACTOR) ?: return null
            return ModificationResult(updateNodeAtIndex(nodeIndex, positionMask, result.node), result.sizeDelta)
        }
        val keyIndex = entryKeyIndex(positionMask)
        return ModificationResult(TrieNode(dataMap or positionMask, nodeMap, inserted(keyIndex, key, value)), 1)
    }

    /** Removes [key]; returns this same node when the key is absent. */
    fun remove(key: Any?, hash: Int, shift: Int): TrieNode = remove(key, hash, shift, false, null)

    /** Removes [key] only while it maps to a value equal to [value]; this same node when it does not. */
    fun remove(key: Any?, hash: Int, value: Any?, shift: Int): TrieNode = remove(key, hash, shift, true, value)

    private fun remove(key: Any?, hash: Int, shift: Int, matchValue: Boolean, value: Any?): TrieNode {
        if (shift > MAX_SHIFT) {
            val keyIndex = collisionKeyIndex(key)
            if (keyIndex == -1 || (matchValue && value != buffer[keyIndex + 1])) return this
            return TrieNode(0, 0, removedPair(keyIndex))
        }
        val positionMask = 1 shl indexSegment(hash, shift)
        if (hasEntryAt(positionMask)) {
            val keyIndex = entryKeyIndex(positionMask)
            if (key != buffer[keyIndex] || (matchValue && value != buffer[keyIndex + 1])) return this
            return TrieNode(dataMap xor positionMask, nodeMap, removedPair(keyIndex))
        }
        if (hasNodeAt(positionMask)) {
            val nodeIndex = nodeIndex(positionMask)
            val target = nodeAtIndex(nodeIndex)
            val newNode = target.remove(key, hash, shift + LOG_MAX_BRANCHING_FACTOR, matchValue, value)
            if (newNode === target) return this
            return updateNodeAtIndex(nodeIndex, positionMask, newNode)
        }
        return this
    }

    private fun collisionKeyIndex(key: Any?): Int {
        var i = 0
        while (i < buffer.size) {
            if (key == buffer[i]) return i
            i += 2
        }
        return -1
    }

    private fun withValueAt(keyIndex: Int, value: Any?): Array<Any?> {
        val newBuffer = buffer.copyOf()
        newBuffer[keyIndex + 1] = value
        return newBuffer
    }

    /** The buffer with the pair key/value inserted at [index]. */
    private fun inserted(index: Int, key: Any?, value: Any?): Array<Any?> {
        val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
        System.arraycopy(buffer, 0, newBuffer, 0, index)
        newBuffer[index] = key
        newBuffer[index + 1] = value
        System.arraycopy(buffer, index, newBuffer, index + 2, buffer.size - index)
        return newBuffer
    }

    /** The buffer without the pair at [keyIndex]. */
    private fun removedPair(keyIndex: Int): Array<Any?> {
        val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
        System.arraycopy(buffer, 0, newBuffer, 0, keyIndex)
        System.arraycopy(buffer, keyIndex + 2, newBuffer, keyIndex, buffer.size - keyIndex - 2)
        return newBuffer
    }

    /** The entry at [keyIndex] leaves for [child], which takes the node slot of the same bit. */
    private fun moveEntryToNode(keyIndex: Int, positionMask: Int, child: TrieNode): TrieNode {
        val newNodeMap = nodeMap or positionMask
        val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
        System.arraycopy(buffer, 0, newBuffer, 0, keyIndex)
        val nodeIndex = newBuffer.size - 1 - Integer.bitCount(newNodeMap and (positionMask - 1))
        // Everything after the pair shifts left by two up to the new node's index, the rest by one.
        System.arraycopy(buffer, keyIndex + 2, newBuffer, keyIndex, nodeIndex - keyIndex)
        newBuffer[nodeIndex] = child
        System.arraycopy(buffer, nodeIndex + 2, newBuffer, nodeIndex + 1, newBuffer.size - nodeIndex - 1)
        return TrieNode(dataMap xor positionMask, newNodeMap, newBuffer)
    }

    /**
     * Puts [newNode] in place of the child at [nodeIndex]. An emptied child is dropped, and a child
     * left with a single entry gives that entry back to this node, so the trie stays as shallow as
     * its keys allow.
     */
    private fun updateNodeAtIndex(nodeIndex: Int, positionMask: Int, newNode: TrieNode): TrieNode {
        val childBuffer = newNode.buffer
        if (childBuffer.isEmpty()) {
            val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
            System.arraycopy(buffer, 0, newBuffer, 0, nodeIndex)
            System.arraycopy(buffer, nodeIndex + 1, newBuffer, nodeIndex, buffer.size - nodeIndex - 1)
            return TrieNode(dataMap, nodeMap xor positionMask, newBuffer)
        }
        if (childBuffer.size == 2 && newNode.nodeMap == 0) {
            val keyIndex = entryKeyIndex(positionMask)
            val newBuffer = arrayOfNulls<Any?>(buffer.size + 1)
            System.arraycopy(buffer, 0, newBuffer, 0, keyIndex)
            newBuffer[keyIndex] = childBuffer[0]
            newBuffer[keyIndex + 1] = childBuffer[1]
            System.arraycopy(buffer, keyIndex, newBuffer, keyIndex + 2, nodeIndex - keyIndex)
            System.arraycopy(buffer, nodeIndex + 1, newBuffer, nodeIndex + 2, buffer.size - nodeIndex - 1)
            return TrieNode(dataMap or positionMask, nodeMap xor positionMask, newBuffer)
        }
        val newBuffer = buffer.copyOf()
        newBuffer[nodeIndex] = newNode
        return TrieNode(dataMap, nodeMap, newBuffer)
    }

    companion object {
        /** The node of the empty map. */
        @JvmField
        val EMPTY = TrieNode(0, 0, arrayOfNulls(0))

        /** A node holding two keys that shared a slot one level up. */
        private fun makeNode(hash1: Int, key1: Any?, value1: Any?, hash2: Int, key2: Any?, value2: Any?, shift: Int): TrieNode {
            if (shift > MAX_SHIFT) return TrieNode(0, 0, arrayOf(key1, value1, key2, value2))
            val index1 = indexSegment(hash1, shift)
            val index2 = indexSegment(hash2, shift)
            if (index1 != index2) {
                val buffer = if (index1 < index2) arrayOf(key1, value1, key2, value2) else arrayOf(key2, value2, key1, value1)
                return TrieNode((1 shl index1) or (1 shl index2), 0, buffer)
            }
            val child = makeNode(hash1, key1, value1, hash2, key2, value2, shift + LOG_MAX_BRANCHING_FACTOR)
            return TrieNode(0, 1 shl index1, arrayOf(child))
        }
    }
}
