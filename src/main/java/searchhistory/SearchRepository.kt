package searchhistory

import co.zenbevo.android.lib.search_api.impl.model.SearchListModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The search backend ("Search Api") that the search module builds for SearchHistoryRepository:
 * places and stops whose names match [query], nearest to [latitude]/[longitude] first when they
 * are given; [types] is a comma-separated list of item types (null: every type).
 */
interface SearchRepository {
    @GET("/search")
    fun search(
        @Query("query") query: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("types") types: String?,
    ): Single<SearchListModel>
}
