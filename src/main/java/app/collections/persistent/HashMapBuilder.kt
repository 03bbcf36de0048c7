package app.collections.persistent

import app.collections.contract.MapBuilder

/**
 * Mutable map that starts from a [PersistentMap]'s trie. Each write replaces [root] with the
 * trie's new root (the nodes themselves never change) and bumps [modCount], which the
 * iterators check; build() returns a PersistentMap over the current root.
 */
class HashMapBuilder(map: PersistentMap) : AbstractMutableMap<Any?, Any?>(), MapBuilder {
    @JvmField
    var root: TrieNode = map.root

    @JvmField
    var modCount = 0

    private var count = map.size

    /** The map last built (or started from), while no write has happened since. */
    private var built: PersistentMap? = map

    override val size: Int
        get() = count

    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = EntrySet(0, this) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>

    @Suppress("UNCHECKED_CAST")
    override val keys: MutableSet<Any?>
        get() = EntrySet(1, this) as MutableSet<Any?>

    override fun build(): PersistentMap {
        val map = built ?: PersistentMap(root, count)
        built = map
        return map
    }

    override fun containsKey(key: Any?): Boolean = root.containsKey(keyHash(key), 0, key)

    override fun get(key: Any?): Any? = root.get(keyHash(key), 0, key)

    override fun put(key: Any?, value: Any?): Any? {
        val hash = keyHash(key)
        val old = root.get(hash, 0, key)
        val result = root.put(key, hash, value, 0) ?: return old
        setRoot(result.node, count + result.sizeDelta)
        return old
    }

    override fun remove(key: Any?): Any? {
        val hash = keyHash(key)
        val old = root.get(hash, 0, key)
        val newRoot = root.remove(key, hash, 0)
        if (newRoot !== root) setRoot(newRoot, count - 1)
        return old
    }

    override fun remove(key: Any?, value: Any?): Boolean {
        val newRoot = root.remove(key, keyHash(key), value, 0)
        if (newRoot === root) return false
        setRoot(newRoot, count - 1)
        return true
    }

    override fun clear() {
        setRoot(TrieNode.EMPTY, 0)
    }

    private fun setRoot(newRoot: TrieNode, newCount: Int) {
        root = newRoot
        count = newCount
        built = null
        modCount++
    }
}
