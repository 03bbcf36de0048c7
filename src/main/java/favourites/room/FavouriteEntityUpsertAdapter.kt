/*
 * Serves as a Room insertion adapter for three tables, chosen by kind: Favourite for 0, Place for
 * 1, and TransitStop for any other value. createQuery returns an INSERT OR REPLACE statement, so a
 * row whose key already exists is overwritten. bind fills that statement's placeholders by
 * position in the same column order, so the two methods must change together. For the TransitStop
 * kind, owner must be a ZenbeVoTransitStopRoomDao, because its converters encode the JSON columns.
 */
package favourites.room

import app.place.PlaceRoomModel
import app.place.data.PlaceJson
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import co.zenbevo.android.lib.search_api.impl.model.place.room.PlaceLinkModelRoom
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomDao
import co.zenbevo.android.lib.transit_api.model.room.TransitIconModelRoom
import co.zenbevo.android.lib.transit_api.model.room.TransitStopCustomLinkModelRoom
import favourites.entity.FavouriteEntity
import kotlinx.serialization.builtins.ListSerializer
import transit.room.TransitStopModelRoom

// Insert adapter shared by the Favourite (kind 0), Place (kind 1) and TransitStop (other kinds) tables.
class FavouriteEntityUpsertAdapter(
    database: RoomDatabase,
    val owner: Any,
    val kind: Int
) : EntityInsertionAdapter<Any>(database) {
    /**
     * The placeholder count matches the column count of each statement: 9 for Favourite, 10 for
     * Place and 15 for TransitStop.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `Favourite` (`favouriteId`,`itemId`,`name`,`type`,`createdTimestamp`,`modifiedTimestamp`,`listOrder`,`deleted`,`synced`) VALUES (?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `Place` (`placeId`,`name`,`region`,`description`,`type`,`category`,`journeyNodeId`,`_links`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `TransitStop` (`primaryCode`,`type`,`name`,`bearing`,`stopIndicator`,`allowFutureSchedules`,`icon`,`active`,`journeyNodeId`,`isHighDensity`,`description`,`groupingScheme`,`customLinks`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * value is cast to the entity type of the kind, so passing the wrong entity throws
     * ClassCastException before anything is bound.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) = when (kind) {
        0 -> {
            val favouriteEntity = value as FavouriteEntity
            statement.bindString(1, favouriteEntity.favouriteId)
            statement.bindString(2, favouriteEntity.itemId)
            statement.bindString(3, favouriteEntity.name)
            // The type is stored as its enum ordinal. FavouriteQueryCallable reads it back with
            // FavouriteType.entries by the same index, so reordering the enum changes what stored
            // rows mean.
            statement.bindLong(4, favouriteEntity.type.ordinal.toLong())
            statement.bindLong(5, favouriteEntity.createdTimestamp)
            statement.bindLong(6, favouriteEntity.modifiedTimestamp)
            statement.bindLong(7, favouriteEntity.listOrder.toLong())
            // Booleans are stored as 1 or 0. Readers treat any nonzero value as true.
            statement.bindLong(8, if (favouriteEntity.deleted) 1 else 0)
            statement.bindLong(9, if (favouriteEntity.synced) 1 else 0)
        }
        1 -> {
            val placeEntity = value as PlaceRoomModel
            statement.bindString(1, placeEntity.placeId)
            statement.bindString(2, placeEntity.name)
            // let returns Unit after binding, which is not null, so the elvis branch runs only
            // when the field itself is null. The same pattern is used for every nullable column
            // below.
            placeEntity.region?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            placeEntity.description?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            val placeType = placeEntity.type
            if (placeType == null) {
                statement.bindNull(5)
            } else {
                // The place type is written as a fixed name chosen by its ordinal. An ordinal
                // above 17 throws NoWhenBranchMatchedException and aborts the insert.
                statement.bindString(5, when (placeType.ordinal) {
                    0 -> "Place"
                    1 -> "Road"
                    2 -> "Postcode"
                    3 -> "LatLng"
                    4 -> "Locality"
                    5 -> "POI"
                    6 -> "TransitStop"
                    7 -> "TransitStopTram"
                    8 -> "TransitStopSubway"
                    9 -> "TransitStopRail"
                    10 -> "TransitStopBus"
                    11 -> "TransitStopFerry"
                    12 -> "TransitStopCableCar"
                    13 -> "TransitStopGondola"
                    14 -> "TransitStopFunicular"
                    15 -> "TransitStopAir"
                    16 -> "CycleHireDock"
                    17 -> "CarParkingSpace"
                    else -> throw NoWhenBranchMatchedException()
                })
            }
            placeEntity.category?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
            statement.bindString(7, placeEntity.journeyNodeId)
            // _links is stored as a JSON array text using PlaceJson's format. The unchecked cast
            // fails only when an element is used as PlaceLinkModelRoom during encoding.
            statement.bindString(8, PlaceJson.jsonFormat.encodeToString(ListSerializer(PlaceLinkModelRoom.serializer()), placeEntity._links as List<PlaceLinkModelRoom>))
            statement.bindDouble(9, placeEntity.location.latitude)
            statement.bindDouble(10, placeEntity.location.longitude)
        }
        else -> {
            val stop = value as TransitStopModelRoom
            statement.bindString(1, stop.primaryCode)
            // This cast is reached only for TransitStop kinds. FavouriteDao passes itself with
            // kind 0, so it never gets here.
            val dao = owner as ZenbeVoTransitStopRoomDao
            // The transport type is written as a name chosen by its ordinal. Values 0 to 16 are
            // mapped, and anything higher throws.
            statement.bindString(2, when (stop.type.ordinal) {
                0 -> "Tram"
                1 -> "Rail"
                2 -> "Subway"
                3 -> "Bus"
                4 -> "Ferry"
                5 -> "CableCar"
                6 -> "Gondola"
                7 -> "Funicular"
                8 -> "Air"
                9 -> "Walking"
                10 -> "CycleOwned"
                11 -> "CycleHired"
                12 -> "Car"
                13 -> "Coach"
                14 -> "ElectricVehicle"
                15 -> "Multiple"
                16 -> "Unset"
                else -> throw NoWhenBranchMatchedException()
            })
            statement.bindString(3, stop.name)
            stop.bearing?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
            stop.stopIndicator?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            statement.bindLong(6, if (stop.allowFutureSchedules) 1 else 0)
            // The icon is encoded to JSON with the dao's converters. A null icon binds NULL in
            // column 7.
            stop.icon?.let { dao.converters.jsonFormat.encodeToString(TransitIconModelRoom.serializer(), it) }
                    ?.let { statement.bindString(7, it) }
                    ?: statement.bindNull(7)
            statement.bindLong(8, if (stop.active) 1 else 0)
            statement.bindString(9, stop.journeyNodeId)
            statement.bindLong(10, if (stop.isHighDensity) 1 else 0)
            // When header is present, the let block ends with the customLinks chain, which yields
            // Unit, so the lambda after the elvis runs only when header is null. That lambda binds
            // NULL to columns 11 to 13.
            stop.header?.let { notNull ->
                notNull.description?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
                // The grouping scheme is stored as one of three names. Any other ordinal throws.
                statement.bindString(12, when (notNull.groupingScheme.ordinal) {
                    0 -> "ArrivalsDepartures"
                    1 -> "Grouped"
                    2 -> "None"
                    else -> throw NoWhenBranchMatchedException()
                })
                notNull.customLinks
                        ?.let { dao.converters.jsonFormat.encodeToString(ListSerializer(TransitStopCustomLinkModelRoom.serializer()), it) }
                        ?.let { statement.bindString(13, it) }
                        ?: statement.bindNull(13)
            } ?: {
                statement.bindNull(11)
                statement.bindNull(12)
                statement.bindNull(13)
            }.invoke()
            // Latitude and longitude are always bound, so location must not be null.
            statement.bindDouble(14, stop.location.latitude)
            statement.bindDouble(15, stop.location.longitude)
        }
    }
}
