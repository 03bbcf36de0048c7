/*
 * Exposes the DAO's route-join relationship fetch as a function, handing each given map straight
 * to that DAO.
 */
package co.zenbevo.android.lib.transit_api.impl.room

import androidx.collection.ArrayMap

internal class StopRouteJoinFetcher(private val dao: ZenbeVoTransitStopRoomDao) : (ArrayMap<String, ArrayList<String>>) -> Unit {
    override fun invoke(map: ArrayMap<String, ArrayList<String>>) {
        dao.__fetchRelationshipTransitStopRouteJoinAsjavaLangString(map)
    }
}
