package travel.tokens

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel

/**
 * Orders the registered tokens as the user arranged them: by index, tokens without one after the
 * others in the server's order. Both kinds (the refreshed list, 0, and a changed list, 1) order the
 * same way.
 */
internal class TokenComparator(private val kind: Int) : Comparator<TravelTokenModel> {
    override fun compare(a: TravelTokenModel, b: TravelTokenModel): Int =
        compareValues(a.index ?: Int.MAX_VALUE, b.index ?: Int.MAX_VALUE)
}
