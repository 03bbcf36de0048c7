/*
 * Holds one custom_location row as plain values. Its fields follow the column order that
 * AgencyInsertionAdapter binds, so the n-th field goes to bind index n. Nullable fields are the
 * ones stored as SQL NULL when absent.
 */
package agency.cache

import co.zenbevo.android.lib.agencies_api.impl.room.CustomLinkModelRoom

data class CustomLocationEntity(
    val id: String,

    val agencyId: String,

    val category: String?,

    val name: String,

    val body: String,

    val displayStartDate: Long?,

    val displayEndDate: Long?,

    val customLinks: List<CustomLinkModelRoom>?,

    val latitude: Double,

    val longitude: Double,

    val iconKey: String?,

    val iconBackgroundColorHexCode: String?,

    val iconTintColorHexCode: String?,

    val iconStopDensity: Int?,

    val journeyNodeId: String,

    val imageUrl: String?
) {
    /**
     * The printed text is labelled AgencyCustomLocationModelRoom, not this class name, so logs
     * show that label.
     */
    override fun toString(): String =
        "AgencyCustomLocationModelRoom(id=$id, agencyId=$agencyId, category=$category, name=$name, body=$body, displayStartDate=$displayStartDate, displayEndDate=$displayEndDate, customLinks=$customLinks, latitude=$latitude, longitude=$longitude, iconKey=$iconKey, iconBackgroundColorHexCode=$iconBackgroundColorHexCode, iconTintColorHexCode=$iconTintColorHexCode, iconStopDensity=$iconStopDensity, journeyNodeId=$journeyNodeId, imageUrl=$imageUrl)"
}
