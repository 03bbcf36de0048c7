/*
 * Adapts the custom location DAO's relationship fetch into a function over a map from string keys
 * to lists of custom location rows.
 */
package co.zenbevo.android.lib.agencies_api.impl.room

import androidx.collection.ArrayMap as ArrayMap2

internal class CustomLocationRelationLambda(private val dao: CustomLocationDao) : (ArrayMap2<String, ArrayList<AgencyCustomLocationModelRoom>>) -> Unit {
    override fun invoke(relationMap: ArrayMap2<String, ArrayList<AgencyCustomLocationModelRoom>>) {
        dao.fetchCustomLocationRelationship(relationMap)
    }
}
