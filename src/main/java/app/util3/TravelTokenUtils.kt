/*
 * Writes and reads a TravelTokenType as a Parcelable intent extra. Also offers two set helpers: an
 * order-independent sum of element hash codes, and a bulk removal that chooses its iteration side
 * by size.
 */
package app.util3

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import app.util2.CollectionWrapper

private const val EXTRA_TRAVEL_TOKEN_TYPE = "travel.ticketless.token_type"

internal fun Intent.getTokenType(): TravelTokenType? {
    // The class loader is set before the extra is unparceled, so the TravelTokenType class can be
    // resolved.
    setExtrasClassLoader(TravelTokenType::class.java.classLoader)
    return IntentCompat.getParcelableExtra(this, EXTRA_TRAVEL_TOKEN_TYPE, TravelTokenType::class.java)
}

internal infix fun Intent.putTokenType(type: TravelTokenType?) {
    // A type that is not Parcelable is stored as a null extra.
    putExtra(EXTRA_TRAVEL_TOKEN_TYPE, type as? Parcelable)
}

/**
 * Null elements count as 0 and the Int sum wraps on overflow, so the result does not depend on
 * iteration order.
 */
internal fun Set<*>.sumHashCodes() =
    fold(0) { hash, element -> hash + (element?.hashCode() ?: 0) }

internal fun <E> MutableSet<E>.removeAllOf(collection: Collection<@JvmSuppressWildcards E>): Boolean {
    // Wrapped collections are compared through their underlying set
    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    val collection: Collection<E> =
        if (collection is CollectionWrapper<*>) (collection as CollectionWrapper<E>).unwrap() else collection

    // When the other collection is a larger set, this set is walked and each element is tested for
    // membership in it; otherwise each element of the other collection is removed from this set.
    // The result is true only if at least one element was removed.
    return when {
        collection is Set<*> && collection.size > this.size -> {
            val iterator = this.iterator()
            val distinctSet = collection

            iterator.asSequence()
                .filter(distinctSet::contains)
                .fold(false) { modified, element ->
                    iterator.remove()
                    true
                }
        }
        else -> collection.fold(false) { modified, element ->
            this.remove(element) or modified
        }
    }
}
