package agency.cache

import co.zenbevo.android.lib.agencies_api.impl.room.AgencyCustomLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLocationModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLocationDao
import co.zenbevo.android.lib.agencies_api.impl.room.PresenceModelRoom

/**
 * One adapter serves two tables: kind 0 writes agency rows from AgencyRecord, and any other kind
 * writes custom_location rows from CustomLocationEntity.
 */
class AgencyInsertionAdapter(
    roomDatabase: a3.n_2,
    private val database: CustomLocationDao,
    private val kind: Int
) : a3.d_2(roomDatabase) {

    /**
     * Placeholder count must equal column count, 20 for agency and 16 for custom_location. Column
     * order fixes the 1-based indices used in d.
     */
    override fun b(): String = when (kind) {
        // OR REPLACE overwrites a conflicting row instead of failing the insert.
        0 -> """INSERT OR REPLACE INTO `agency` (`agencyId`,`name`,`logoUrl`,`iconUrl`,`bgImageUrl`,`primaryColor`,`primaryColorCompliment`,`secondaryColor`,`secondaryColorCompliment`,`presences`,`displayName`,`subtitle`,`marketDescription`,`operatingAreaName`,`operatingArea`,`centreLocation`,`customLinks`,`_links`,`order`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"""
        else -> """INSERT OR REPLACE INTO `custom_location` (`id`,`agencyId`,`category`,`name`,`body`,`displayStartDate`,`displayEndDate`,`customLinks`,`latitude`,`longitude`,`iconKey`,`iconBackgroundColorHexCode`,`iconTintColorHexCode`,`iconStopDensity`,`journeyNodeId`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"""
    }

    /**
     * entity must match kind; a wrong type fails the cast before anything is bound.
     */
    override fun d(statement: g3.d_2, entity: Any) {
        when (kind) {
            0 -> {
                entity as AgencyRecord
                val converter = database.customLinksConverter
                val jsonFormat = converter.jsonFormat

                statement.m(1, entity.agencyId)
                statement.m(2, entity.name)

                if (entity.logoUrl == null) {
                    statement.s(3)
                } else statement.m(3, entity.logoUrl)

                if (entity.iconUrl == null) {
                    statement.s(4)
                } else statement.m(4, entity.iconUrl)

                if (entity.bgImageUrl == null) {
                    statement.s(5)
                } else statement.m(5, entity.bgImageUrl)

                statement.m(6, entity.primaryColor)
                statement.m(7, entity.primaryColorCompliment)

                if (entity.secondaryColor == null) {
                    statement.s(8)
                } else statement.m(8, entity.secondaryColor)

                if (entity.secondaryColorCompliment == null) {
                    statement.s(9)
                } else statement.m(9, entity.secondaryColorCompliment)

                val serializerListSerializer = PresenceModelRoom.serializer()
                // presences and customLinks are encoded without a null check, unlike
                // centreLocation and links, so columns 10 and 17 always take the encoded value.
                val _tmpJson = jsonFormat.b(Uf.d_2(serializerListSerializer, 0), entity.presences)
                statement.m(10, _tmpJson)

                if (entity.displayName == null) {
                    statement.s(11)
                } else statement.m(11, entity.displayName)

                if (entity.subtitle == null) {
                    statement.s(12)
                } else statement.m(12, entity.subtitle)

                if (entity.marketDescription == null) {
                    statement.s(13)
                } else statement.m(13, entity.marketDescription)

                if (entity.operatingAreaName == null) {
                    statement.s(14)
                } else statement.m(14, entity.operatingAreaName)

                if (entity.operatingArea == null) {
                    statement.s(15)
                } else statement.m(15, entity.operatingArea)

                // A null centreLocation produces no encoded text, so column 16 takes the null
                // branch.
                val _tmpJson1: String? = entity.centreLocation?.let { value ->
                    jsonFormat.b(AgencyLocationModelRoom.serializer(), value)
                }

                if (_tmpJson1 == null) statement.s(16) else statement.m(16, _tmpJson1)

                val serializerListSerializer0 = AgencyCustomLinkModelRoom.serializer()
                val _tmpJson2 = jsonFormat.b(Uf.d_2(serializerListSerializer0, 0), entity.customLinks)
                statement.m(17, _tmpJson2)

                val _tmpJson3: String? = entity.links?.let { value ->
                    val serializerListSerializer1 = AgencyLinkModelRoom.serializer()
                    jsonFormat.b(Uf.d_2(serializerListSerializer1, 0), value)
                }

                if (_tmpJson3 == null) statement.s(18) else statement.m(18, _tmpJson3)

                // Argument order here is value then index, the reverse of the m calls.
                statement.z(entity.order, 19)
                statement.z(entity.timestamp, 20)
            }
            else -> {
                entity as CustomLocationEntity
                val converter = database.customLinksConverter
                val jsonFormat = converter.jsonFormat
                statement.m(1, entity.id)
                statement.m(2, entity.agencyId)

                if (entity.category == null) {
                    statement.s(3)
                } else statement.m(3, entity.category)

                statement.m(4, entity.name)
                statement.m(5, entity.body)

                // Dates are stored as the raw Long; null keeps its own branch.
                if (entity.displayStartDate == null) {
                    statement.s(6)
                } else statement.z(entity.displayStartDate, 6)

                if (entity.displayEndDate == null) {
                    statement.s(7)
                } else statement.z(entity.displayEndDate, 7)

                val _tmpJson = entity.customLinks?.let { value ->
                    val serializerListSerializer = CustomLinkModelRoom.serializer()
                    jsonFormat.b(Uf.d_2(serializerListSerializer, 0), value)
                }

                if (_tmpJson == null) statement.s(8) else statement.m(8, _tmpJson)

                // Coordinates use p, also with the value first.
                statement.p(entity.latitude, 9)
                statement.p(entity.longitude, 10)

                if (entity.iconKey == null) {
                    statement.s(11)
                } else statement.m(11, entity.iconKey)

                if (entity.iconBackgroundColorHexCode == null) {
                    statement.s(12)
                } else statement.m(12, entity.iconBackgroundColorHexCode)

                if (entity.iconTintColorHexCode == null) {
                    statement.s(13)
                } else statement.m(13, entity.iconTintColorHexCode)

                if (entity.iconStopDensity == null) {
                    statement.s(14)
                } else {
                    // The Int is widened to Long before binding, so 3 is passed as 3L.
                    statement.z(entity.iconStopDensity.toLong(), 14)
                }

                statement.m(15, entity.journeyNodeId)

                if (entity.imageUrl == null) {
                    statement.s(16)
                } else statement.m(16, entity.imageUrl)
            }
        }
    }
}
