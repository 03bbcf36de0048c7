package app.serialization

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * kotlinx-serialization's cache of parametrized serializers over a ClassValue: for each class and
 * list of type arguments, [compute]'s answer (the serializer, or the failure it threw) as a
 * Result, computed once.
 */
class ClassValueTypeArgsCache(private val compute: Function2<*, *, *>) : TypeArgsFactory {

    private val classValue = object : ClassValue<ConcurrentHashMap<List<*>, Result<Any?>>>() {
        override fun computeValue(type: Class<*>): ConcurrentHashMap<List<*>, Result<Any?>> = ConcurrentHashMap()
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(stamp: KClass<*>, hash: ArrayList<*>): Any =
        classValue.get(stamp.java).getOrPut(ArrayList(hash)) {
            runCatching { (compute as (Any?, Any?) -> Any?).invoke(stamp, hash) }
        }
}

/** The same cache for runtimes without ClassValue: a concurrent map per class. */
class MapTypeArgsCache(private val compute: Function2<*, *, *>) : TypeArgsFactory {

    private val cache = ConcurrentHashMap<Class<*>, ConcurrentHashMap<List<*>, Result<Any?>>>()

    @Suppress("UNCHECKED_CAST")
    override fun create(stamp: KClass<*>, hash: ArrayList<*>): Any =
        cache.getOrPut(stamp.java) { ConcurrentHashMap() }.getOrPut(ArrayList(hash)) {
            runCatching { (compute as (Any?, Any?) -> Any?).invoke(stamp, hash) }
        }
}
