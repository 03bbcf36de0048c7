package app.util

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel and string helpers that callers reach as InteropUtils.x; the rest of the package's
 * helpers are top-level functions in InteropUtils.kt.
 */
object InteropUtils {
    // Writes the value and the list size, then hands back an iterator for writing the items.
    fun <T> writeSizeAndIterator(parcel: Parcel, value: Int, list: List<T>): Iterator<T> {
        parcel.writeInt(value)
        parcel.writeInt(list.size)
        return list.iterator()
    }

    /**
     * Writes only the size; the caller writes each item through the returned iterator.
     */
    fun <T> writeListSizeAndIterator(list: List<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(list.size)
        return list.iterator()
    }

    /**
     * Reads one element into list and returns the advanced position, e.g. 8 + 4 = 12.
     */
    fun <T> readParcelableWithCreator(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<in T>, addr: Int, inc: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return addr + inc
    }

    fun <T> addFromCreator(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<in T>, addr: Int, inc: Int) = readParcelableWithCreator(creator, parcel, list, addr, inc)
    fun <T> appendFromCreator(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<in T>, addr: Int, inc: Int) = readParcelableWithCreator(creator, parcel, list, addr, inc)
    fun <T> readFromCreator(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<in T>, addr: Int, inc: Int) = readParcelableWithCreator(creator, parcel, list, addr, inc)
    fun <T> addFromParcel(creator: Parcelable.Creator<out T>, parcel: Parcel, list: MutableList<in T>, addr: Int, inc: Int) = readParcelableWithCreator(creator, parcel, list, addr, inc)

    /**
     * The class loader of cls is used to resolve the parcelable's class while reading.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> readParcelableByClass(cls: Class<*>, parcel: Parcel, list: MutableList<in T>, addr: Int, inc: Int): Int {
        list.add(parcel.readParcelable<Parcelable>(cls.classLoader) as T)
        return addr + inc
    }

    fun <T> addParcelable(cls: Class<*>, parcel: Parcel, list: MutableList<in T>, addr: Int, inc: Int) = readParcelableByClass(cls, parcel, list, addr, inc)
    fun <T> appendFromClass(cls: Class<*>, parcel: Parcel, list: MutableList<in T>, addr: Int, inc: Int) = readParcelableByClass(cls, parcel, list, addr, inc)
    fun <T> readParcelable(cls: Class<*>, parcel: Parcel, list: MutableList<in T>, addr: Int, inc: Int) = readParcelableByClass(cls, parcel, list, addr, inc)

    /**
     * Throwable.toString gives only the class name and message, not the stack trace.
     */
    fun concatThrowable(prefix: String, t: Throwable?): String =
        StringBuilder(prefix).append(t).toString()

    fun concat(prefix: String, t: Throwable?): String = concatThrowable(prefix, t)

    /**
     * A field descriptor's properties, as ML Kit's encoders (app.util2.TypeDefinition*) build them:
     * [value] (the field's Protobuf tag) under the property type [key].
     */
    @JvmStatic
    fun bind(key: Class<*>, value: app.util2.Renderer): HashMap<Class<*>, app.util2.Renderer> = singletonClassMap(key, value)

    /**
     * Builds the field descriptor of [properties] (an unmodifiable copy, as the descriptor keeps
     * them) and gives the next field's Protobuf property, tag [tag].
     */
    @JvmStatic
    fun withTag(properties: HashMap<Class<*>, app.util2.Renderer>, tag: Int): app.util2.Renderer = createKeyedInstance(properties, tag)

    /** Builds the last field descriptor of an encoder from [properties] (an unmodifiable copy). */
    @JvmStatic
    fun register(properties: HashMap<Class<*>, app.util2.Renderer>) = unmodifiableCopy(properties)
}
