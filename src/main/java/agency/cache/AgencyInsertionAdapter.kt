/*
 * Binds agency or custom_location records into a Room INSERT OR REPLACE statement, chosen by kind.
 * A kind of 0 selects the agency table with AgencyRecord entities; any other value selects
 * custom_location with CustomLocationEntity entities. EntityInsertionAdapter compiles createQuery
 * and then calls bind for each entity before it executes the statement, so the column list and the
 * bind indices must stay in step. List and object fields are encoded to JSON text with the DAO's
 * converters.jsonFormat, and nullable scalars become SQL NULL. Because of OR REPLACE, a row that
 * breaks a uniqueness constraint replaces the stored row instead of failing.
 */
package agency.cache

import co.zenbevo.android.lib.agencies_api.impl.room.AgencyCustomLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLocationModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLocationDao
import co.zenbevo.android.lib.agencies_api.impl.room.PresenceModelRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.serialization.builtins.ListSerializer

class AgencyInsertionAdapter(
    roomDatabase: RoomDatabase,
    private val database: CustomLocationDao,
    private val kind: Int
) : EntityInsertionAdapter<Any>(roomDatabase) {

    /**
     * Placeholder count must equal column count, 20 for agency and 16 for custom_location. Column
     * order fixes the 1-based indices used in bind.
     */
    override fun createQuery(): String = when (kind) {
        // The order column is quoted with backticks because ORDER is an SQL keyword.
        0 -> """INSERT OR REPLACE INTO `agency` (`agencyId`,`name`,`logoUrl`,`iconUrl`,`bgImageUrl`,`primaryColor`,`primaryColorCompliment`,`secondaryColor`,`secondaryColorCompliment`,`presences`,`displayName`,`subtitle`,`marketDescription`,`operatingAreaName`,`operatingArea`,`centreLocation`,`customLinks`,`_links`,`order`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"""
        else -> """INSERT OR REPLACE INTO `custom_location` (`id`,`agencyId`,`category`,`name`,`body`,`displayStartDate`,`displayEndDate`,`customLinks`,`latitude`,`longitude`,`iconKey`,`iconBackgroundColorHexCode`,`iconTintColorHexCode`,`iconStopDensity`,`journeyNodeId`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"""
    }

    /**
     * The entity must match kind: a mismatched type fails at the cast with ClassCastException
     * before anything is bound.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                // The bare cast is used for its smart cast, so entity is typed AgencyRecord for
                // the rest of this branch.
                entity as AgencyRecord
                val converter = database.converters
                val jsonFormat = converter.jsonFormat

                // Non-null text binds directly. Nullable text columns branch to bindNull because
                // bindString takes a non-null String.
                statement.bindString(1, entity.agencyId)
                statement.bindString(2, entity.name)

                if (entity.logoUrl == null) {
                    statement.bindNull(3)
                } else statement.bindString(3, entity.logoUrl)

                if (entity.iconUrl == null) {
                    statement.bindNull(4)
                } else statement.bindString(4, entity.iconUrl)

                if (entity.bgImageUrl == null) {
                    statement.bindNull(5)
                } else statement.bindString(5, entity.bgImageUrl)

                statement.bindString(6, entity.primaryColor)
                statement.bindString(7, entity.primaryColorCompliment)

                if (entity.secondaryColor == null) {
                    statement.bindNull(8)
                } else statement.bindString(8, entity.secondaryColor)

                if (entity.secondaryColorCompliment == null) {
                    statement.bindNull(9)
                } else statement.bindString(9, entity.secondaryColorCompliment)

                val serializerListSerializer = PresenceModelRoom.serializer()
                // presences is always written as a JSON array, so an empty list is stored as []
                // and not as NULL.
                val _tmpJson = jsonFormat.encodeToString(ListSerializer(serializerListSerializer), entity.presences)
                statement.bindString(10, _tmpJson)

                if (entity.displayName == null) {
                    statement.bindNull(11)
                } else statement.bindString(11, entity.displayName)

                if (entity.subtitle == null) {
                    statement.bindNull(12)
                } else statement.bindString(12, entity.subtitle)

                if (entity.marketDescription == null) {
                    statement.bindNull(13)
                } else statement.bindString(13, entity.marketDescription)

                if (entity.operatingAreaName == null) {
                    statement.bindNull(14)
                } else statement.bindString(14, entity.operatingAreaName)

                if (entity.operatingArea == null) {
                    statement.bindNull(15)
                } else statement.bindString(15, entity.operatingArea)

                // centreLocation is encoded as a single JSON object. When it is absent the column
                // stays NULL rather than holding the text null.
                val _tmpJson1: String? = entity.centreLocation?.let { value ->
                    jsonFormat.encodeToString(AgencyLocationModelRoom.serializer(), value)
                }

                if (_tmpJson1 == null) statement.bindNull(16) else statement.bindString(16, _tmpJson1)

                val serializerListSerializer0 = AgencyCustomLinkModelRoom.serializer()
                // customLinks, like presences, is always written as a JSON array.
                val _tmpJson2 = jsonFormat.encodeToString(ListSerializer(serializerListSerializer0), entity.customLinks)
                statement.bindString(17, _tmpJson2)

                // _links is nullable: a missing list stays NULL, while an empty list is stored as
                // [].
                val _tmpJson3: String? = entity._links?.let { value ->
                    val serializerListSerializer1 = AgencyLinkModelRoom.serializer()
                    jsonFormat.encodeToString(ListSerializer(serializerListSerializer1), value)
                }

                if (_tmpJson3 == null) statement.bindNull(18) else statement.bindString(18, _tmpJson3)

                // order is widened to Long because bindLong is the only integer binder. timestamp
                // is bound with bindLong directly.
                statement.bindLong(19, entity.order.toLong())
                statement.bindLong(20, entity.timestamp)
            }
            else -> {
                // Any kind other than 0 binds a CustomLocationEntity, which matches the
                // custom_location query from createQuery.
                entity as CustomLocationEntity
                val converter = database.converters
                val jsonFormat = converter.jsonFormat
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.agencyId)

                if (entity.category == null) {
                    statement.bindNull(3)
                } else statement.bindString(3, entity.category)

                statement.bindString(4, entity.name)
                statement.bindString(5, entity.body)

                // The display dates are Long? and bind as INTEGER, or as NULL when unset.
                if (entity.displayStartDate == null) {
                    statement.bindNull(6)
                } else statement.bindLong(6, entity.displayStartDate)

                if (entity.displayEndDate == null) {
                    statement.bindNull(7)
                } else statement.bindLong(7, entity.displayEndDate)

                // Unlike the agency field of the same name, customLinks here is nullable, so null
                // stays NULL instead of becoming [].
                val _tmpJson = entity.customLinks?.let { value ->
                    val serializerListSerializer = CustomLinkModelRoom.serializer()
                    jsonFormat.encodeToString(ListSerializer(serializerListSerializer), value)
                }

                if (_tmpJson == null) statement.bindNull(8) else statement.bindString(8, _tmpJson)

                // Coordinates are bound as doubles.
                statement.bindDouble(9, entity.latitude)
                statement.bindDouble(10, entity.longitude)

                if (entity.iconKey == null) {
                    statement.bindNull(11)
                } else statement.bindString(11, entity.iconKey)

                if (entity.iconBackgroundColorHexCode == null) {
                    statement.bindNull(12)
                } else statement.bindString(12, entity.iconBackgroundColorHexCode)

                if (entity.iconTintColorHexCode == null) {
                    statement.bindNull(13)
                } else statement.bindString(13, entity.iconTintColorHexCode)

                if (entity.iconStopDensity == null) {
                    statement.bindNull(14)
                } else {
                    // The null check above smart-casts this Int? property, so no !! is needed
                    // before widening it to Long.
                    statement.bindLong(14, entity.iconStopDensity.toLong())
                }

                // journeyNodeId is non-null and bound directly, so every custom location must
                // carry one.
                statement.bindString(15, entity.journeyNodeId)

                if (entity.imageUrl == null) {
                    statement.bindNull(16)
                } else statement.bindString(16, entity.imageUrl)
            }
        }
    }
}
