package app.collections.persistent

/** A [BuilderIterator] over keys: its path's iterators yield each entry's key. */
class BuilderKeyIterator(builder: HashMapBuilder, path: Array<TrieIterator>) : BuilderIterator(builder, path)
