/*
 * Rebuilds search objects from a Parcel: kind 0 yields a SearchQuery, and any other kind yields a
 * SearchState. The SearchState path first reads an embedded SearchQuery through a fresh kind-0
 * creator, so both share one field layout. Every read happens in a fixed order, so the writing
 * side must emit the same fields in that order or later reads pick up the wrong data.
 */
package app.search.state

import android.os.Parcel
import android.os.Parcelable
import app.util.InteropUtils
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel as SearchResult
import travel.nornerio.app.activities.main.search.SearchQuery
import travel.nornerio.app.activities.main.search.SearchResultState
import travel.nornerio.app.activities.main.search.SearchState

class SearchParcelCreator(
  private val kind: Int
) : Parcelable.Creator<Any> {
  override fun createFromParcel(parcel: Parcel): Any = when(kind) {
    // Reads the input text, a required map location and an optional user GPS location; the !!
    // calls throw if the text or map location is absent.
    0 ->
    SearchQuery(parcel.readString()!!, parcel.readParcelable<LocationModel?>(SearchQuery::class.java.getClassLoader())!!, parcel.readParcelable<GPSLocationModel?>(SearchQuery::class.java.getClassLoader()))
    else ->  {
        var query = SearchParcelCreator(0).createFromParcel(parcel) as SearchQuery
        var state = SearchResultState.valueOf(parcel.readString()!!)
        var matched: ArrayList<SearchState>? = null
        // Each of the three lists is preceded by a presence flag: 0 leaves the list null,
        // otherwise a size follows, so flag 1 and size 2 run the loop until the returned index
        // reaches 2.
        if (parcel.readInt() != 0) {
            var size = parcel.readInt()
            val list = ArrayList<SearchState>(size)
            val count = size

            var idx = 0

            // Loops until the index returned by the helper equals the stored size; a size of 0
            // skips the loop and keeps an empty list.
            while (idx != count) {
                idx = InteropUtils.readParcelableByClass(SearchState::class.java, parcel, list, idx, 1)
            }
            matched = list
        }

        var last: ArrayList<SearchState>? = null
        if (parcel.readInt() != 0) {
            var size = parcel.readInt()
            val list = ArrayList<SearchState>(size)
            val count = size

            var idx = 0

            while (idx != count) {
                idx = InteropUtils.readParcelableByClass(SearchState::class.java, parcel, list, idx, 1)
            }
            last = list
        }

        var history: ArrayList<SearchState>? = null
        if (parcel.readInt() != 0) {
            var size = parcel.readInt()
            val list = ArrayList<SearchState>(size)
            val count = size

            var idx = 0

            while (idx != count) {
                idx = InteropUtils.readParcelableByClass(SearchState::class.java, parcel, list, idx, 1)
            }
            history = list
        }

        // Any non-zero int means favourites is true, and the error is a serialized Throwable that
        // may be null.
        var favourites = parcel.readInt() != 0
        var error = parcel.readSerializable() as Throwable?
        SearchState(query, state, matched as List<SearchResult>?, last as List<SearchResult>?, history as List<SearchResult>?, favourites, error)
    }
  }

  override fun newArray(size: Int): Array<out Any?> = when(kind) {
    0 -> arrayOfNulls<SearchQuery?>(size)
    else -> arrayOfNulls<SearchState?>(size)
  }
}
