/*
 * Stores transit stops, their routes and the joins between them in a Room database, and reads them
 * back as public stop models for StopDataSource. replaceStops writes a whole list in one
 * transaction, then reads the stops already stored in the given area and passes the codes missing
 * from the new list to StopRoomMapper. queryStopsWithin reads the stops inside a bounding box, and
 * toStopModel loads each stop's routes with a second query. insertOrUpdateInternal needs an open
 * transaction; it writes the stop row, then its routes, then reconciles the stop's route joins.
 */
package co.zenbevo.android.lib.transit_api.impl.room

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.models_common.icons.StopDensity
import co.zenbevo.android.lib.transit_api.model.TransitStopHeaderModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import co.zenbevo.android.lib.transit_api.model.room.TransitIconModelRoom
import co.zenbevo.android.lib.transit_api.model.room.TransitStopCustomLinkModelRoom
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.settings.RoomDaoHolder
import app.settings.StopQueryCallable
import app.settings.StopRoomDaoHolder
import app.settings.StopRoomMapper
import stops.BoundingBox
import stops.StopDataSource
import transit.room.TransitRouteModelRoom
import transit.room.TransitStopHeaderModelRoom
import transit.room.TransitStopModelRoom
import transit.room.TransitStopModelRoomView
import transit.room.TransitStopRouteJoin

abstract class ZenbeVoTransitStopRoomStore : RoomDatabase(), StopDataSource {
    /** Room's change tracking on a newly opened connection, for the schema delegate that opens it. */
    fun initInvalidationTracker(db: androidx.sqlite.db.SupportSQLiteDatabase) = internalInitInvalidationTracker(db)


    /**
     * ZenbeVoTransitStopRoomStore_Impl supplies these getters, creating each dao on the first call
     * and reusing it after that.
     */
    abstract fun getStopDao(): ZenbeVoTransitStopRoomDao

    abstract fun getRouteDao(): RoomDaoHolder

    abstract fun getStopRouteDao(): StopRoomDaoHolder

    /** Upserts [stops] ([replaceStops]); favourites save their stops through it. */
    fun save(stops: TransitStopListModel, stopsWithin: BoundingBox?): Completable = replaceStops(stops, stopsWithin)

    override fun replaceStops(
        stops: TransitStopListModel,
        stopsWithin: BoundingBox?,
    ): Completable {
        // All upserts share one runInTransaction, which satisfies the open-transaction check in
        // insertOrUpdateInternal. An exception in any stop rolls back the whole list.
        return Completable.fromCallable {
            runInTransaction {
                stops.stops.forEach { insertOrUpdateInternal(it) }
            }
        }
            .andThen(
                if (stopsWithin != null) {
                    // The area query is built when replaceStops is called, but it runs only after
                    // the writes complete, so it also sees the stops just written.
                    queryStopsWithin(stopsWithin)
                } else {
                    // With no area, the stored list is empty, so no codes are treated as missing.
                    Single.just(TransitStopListModel(emptyList()))
                }
            )
            .map { stopsInBoundingBox ->
                // Stored stops in the area that are missing from the new list
                val currentIds = stopsInBoundingBox.stops.map { it.primaryCode }
                val newIds = stops.stops.map { it.primaryCode }
                // Example: stored in the area are A, B and C, and the new list is A, C and D.
                // After the write, currentIds is A, B, C and D, newIds is A, C and D, and the
                // result is B.
                currentIds.filterNot { it in newIds }
            }
            .flatMapCompletable { StopRoomMapper(this, 1).apply(it) as Completable }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }

    override fun queryStopsWithin(stopsWithin: BoundingBox): Single<TransitStopListModel> {
        val dao = getStopDao()
        // Bounds are inclusive: with minLatitude 51.0 and maxLatitude 51.5, a stop at exactly 51.5
        // is returned. Unless includeHighDensity is set, rows flagged isHighDensity are left out.
        val observable = if (stopsWithin.includeHighDensity) {
            val query = RoomSQLiteQuery.acquire(
                """SELECT * FROM TransitStop
        WHERE TransitStop.latitude >= ?
        AND TransitStop.latitude <= ?
        AND TransitStop.longitude >= ?
        AND TransitStop.longitude <= ?""",
                4,
            )

            // Values are bound as min latitude, max latitude, min longitude, max longitude, which
            // matches the order of the four placeholders in the SQL.
            query.bindDouble(1, stopsWithin.minLatitude)
            query.bindDouble(2, stopsWithin.maxLatitude)
            query.bindDouble(3, stopsWithin.minLongitude)
            query.bindDouble(4, stopsWithin.maxLongitude)

            // The observable runs the query again whenever TransitStopRouteJoin or TransitStop
            // changes. Both names must be tables that the invalidation tracker knows.
            RxRoom.createObservable(
                dao.db,
                true,
                arrayOf("TransitStopRouteJoin", "TransitStop"),
                StopQueryCallable(dao, query, 2),
            )
        } else {
            val query = RoomSQLiteQuery.acquire(
                """SELECT * FROM TransitStop
        WHERE TransitStop.latitude >= ?
        AND TransitStop.latitude <= ?
        AND TransitStop.longitude >= ?
        AND TransitStop.longitude <= ?
        AND TransitStop.isHighDensity = 0""",
                4,
            )

            query.bindDouble(1, stopsWithin.minLatitude)
            query.bindDouble(2, stopsWithin.maxLatitude)
            query.bindDouble(3, stopsWithin.minLongitude)
            query.bindDouble(4, stopsWithin.maxLongitude)

            RxRoom.createObservable(
                dao.db,
                true,
                arrayOf("TransitStopRouteJoin", "TransitStop"),
                StopQueryCallable(dao, query, 3),
            )
        }
        return observable
            .map { views -> (views as List<TransitStopModelRoomView>).map { it.toStopModel() } }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { TransitStopListModel(it) }
            .firstOrError()
    }

    /** The stored stops whose primary code is one of [ids] (the favourite stops, DispatchCallable kind 14), with their routes. */
    fun getStopsByIds(ids: List<String>): List<TransitStopModel> {
        val sql = StringBuilder("SELECT * FROM TransitStop WHERE primaryCode IN (")
        appendPlaceholders(sql, ids.size)
        val query = RoomSQLiteQuery.acquire(sql.append(")").toString(), ids.size)
        ids.forEachIndexed { index, id -> query.bindString(index + 1, id) }
        @Suppress("UNCHECKED_CAST")
        return (StopQueryCallable(getStopDao(), query, 1).call() as List<TransitStopModelRoomView>).map { it.toStopModel() }
    }

    /**
     * Builds the public model for one stored stop view. Its route ids are looked up in
     * TransitRoute, and the header, custom links and icon are copied field by field into their
     * public types.
     */
    fun TransitStopModelRoomView.toStopModel(): TransitStopModel {
        val routeDao = getRouteDao()
        val builder = StringBuilder()
        builder.append("SELECT * FROM TransitRoute WHERE routeId IN (")
        val size = routeIds.size
        appendPlaceholders(builder, size)
        val sql = builder.append(")").toString()
        // There is one placeholder per route id. A stop with no route ids still runs the query and
        // gets an empty route list.
        val statement = RoomSQLiteQuery.acquire(sql, size)
        var argIndex = 1
        for (routeId in routeIds) {
            statement.bindString(argIndex, routeId)
            argIndex++
        }
        val routeDb = routeDao.db
        // Room's check that this blocking read is not made from inside a suspending transaction.
        routeDb.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(routeDb, statement, false, null)
        val routeRooms: List<TransitRouteModelRoom>
        try {
            val routeIdIndex = getColumnIndexOrThrow(cursor, "routeId")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val colorHexCodeIndex = getColumnIndexOrThrow(cursor, "colorHexCode")
            val textColorHexCodeIndex = getColumnIndexOrThrow(cursor, "textColorHexCode")
            val destinationIndex = getColumnIndexOrThrow(cursor, "destination")
            // Presized to the row count. Route ids with no stored row are left out, and because
            // the query has no ORDER BY, routes follow SQLite's result order rather than the order
            // of routeIds.
            val result = ArrayList<TransitRouteModelRoom>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    TransitRouteModelRoom(
                        routeId = cursor.getString(routeIdIndex),
                        name = cursor.getString(nameIndex),
                        colorHexCode = if (cursor.isNull(colorHexCodeIndex)) null else cursor.getString(colorHexCodeIndex),
                        textColorHexCode = if (cursor.isNull(textColorHexCodeIndex)) null else cursor.getString(textColorHexCodeIndex),
                        destination = if (cursor.isNull(destinationIndex)) null else cursor.getString(destinationIndex),
                    ),
                )
            }
            routeRooms = result
        } finally {
            cursor.close()
            // Releasing hands the statement back to Room's shared query pool once the cursor is
            // closed.
            statement.release()
        }

        return TransitStopModel(
            primaryCode = stop.primaryCode,
            header = stop.header?.let {
                TransitStopHeaderModel(
                    description = it.description,
                    groupingScheme = it.groupingScheme,
                    customLinks = it.customLinks?.map {
                        CustomLinkModel(
                            type = it.type,
                            url = it.url,
                            label = it.label,
                        )
                    },
                )
            },
            location = stop.location,
            type = stop.type,
            name = stop.name,
            bearing = stop.bearing,
            stopIndicator = stop.stopIndicator,
            allowFutureSchedules = stop.allowFutureSchedules,
            icon = stop.icon?.run {
                IconModel(
                    iconKey = iconKey,
                    backgroundColorHexCode = backgroundColorHexCode,
                    tintColorHexCode = tintColorHexCode,
                    stopDensity = stopDensity,
                )
            },
            routes = routeRooms
                .map {
                    TransitStopRouteModel(
                        routeId = it.routeId,
                        name = it.name,
                        colorHexCode = it.colorHexCode,
                        textColorHexCode = it.textColorHexCode,
                        destination = it.destination,
                    )
                },
            active = stop.active,
            journeyNodeId = stop.journeyNodeId,
        )
    }

    /** Upserts one stop; the caller holds the transaction open (see [execute]). */
    fun insertOrUpdateStop(stop: TransitStopModel) = insertOrUpdateInternal(stop)

    /** Runs [task] inside a transaction of this database. */
    fun execute(task: Runnable) = runInTransaction(task)

    /**
     * The check throws IllegalStateException unless the writable database already has a
     * transaction open, as replaceStops and execute provide. Each begin/end pair below nests
     * inside that outer transaction, so nothing is committed until the caller's transaction ends.
     */
    fun insertOrUpdateInternal(stop: TransitStopModel) {
        check(openHelper.writableDatabase.inTransaction()) { "insertOrUpdateInternal must be called from within a Transaction" }
        val stopDao = getStopDao()

        // isHighDensity is true unless the icon's density is Low. A stop with no icon gives null
        // != Low, so it counts as high density and queryStopsWithin drops it unless
        // includeHighDensity is set.
        val stopModelRoom = TransitStopModelRoom(
            primaryCode = stop.primaryCode,
            header = stop.header?.let {
                TransitStopHeaderModelRoom(
                    description = it.description,
                    groupingScheme = it.groupingScheme,
                    customLinks = it.customLinks?.map {
                        TransitStopCustomLinkModelRoom(
                            type = it.type,
                            url = it.url,
                            label = it.label,
                        )
                    },
                )
            },
            location = stop.location,
            type = stop.type,
            name = stop.name,
            bearing = stop.bearing,
            stopIndicator = stop.stopIndicator,
            allowFutureSchedules = stop.allowFutureSchedules,
            icon = stop.icon?.run {
                TransitIconModelRoom(
                    iconKey = iconKey,
                    backgroundColorHexCode = backgroundColorHexCode,
                    tintColorHexCode = tintColorHexCode,
                    stopDensity = stopDensity,
                )
            },
            active = stop.active,
            journeyNodeId = stop.journeyNodeId,
            isHighDensity = stop.icon?.stopDensity != StopDensity.Low,
        )
        val stopDb = stopDao.db
        stopDb.assertNotSuspendingTransaction()
        stopDb.beginTransaction()
        try {
            // The stop row is written first, through the stop dao's insertionAdapter, before its
            // routes and joins.
            stopDao.insertionAdapter.insert(stopModelRoom)
            stopDb.setTransactionSuccessful()
        } finally {
            stopDb.endTransaction()
        }

        val routeModelRooms = stop.routes.map {
            TransitRouteModelRoom(
                routeId = it.routeId,
                name = it.name,
                colorHexCode = it.colorHexCode,
                textColorHexCode = it.textColorHexCode,
                destination = it.destination,
            )
        }
        val routeDao = getRouteDao()
        val routeDb = routeDao.db
        routeDb.assertNotSuspendingTransaction()
        routeDb.beginTransaction()
        try {
            // All of the stop's route rows go in one insert call; an empty route list writes
            // nothing.
            routeDao.insertionAdapter.insert(routeModelRooms)
            routeDb.setTransactionSuccessful()
        } finally {
            routeDb.endTransaction()
        }

        // order is the route's index in stop.routes, so the first route gets 0 and the list order
        // can be rebuilt by sorting on order.
        val newStopRoutes = stop.routes.mapIndexed { index, route ->
            TransitStopRouteJoin(
                order = index,
                routeId = route.routeId,
                primaryCode = stop.primaryCode,
            )
        }

        val stopRouteDao = getStopRouteDao()
        // Reads the joins currently stored for this stop so that those the stop no longer lists
        // can be found.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM TransitStopRouteJoin WHERE primaryCode = ? ORDER BY `order` ASC", 1)
        statement.bindString(1, stop.primaryCode)
        val stopRouteDb = stopRouteDao.db
        stopRouteDb.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(stopRouteDb, statement, false, null)
        val oldStopRoutes: List<TransitStopRouteJoin>
        try {
            val routeIdIndex = getColumnIndexOrThrow(cursor, "routeId")
            val primaryCodeIndex = getColumnIndexOrThrow(cursor, "primaryCode")
            val orderIndex = getColumnIndexOrThrow(cursor, "order")
            val result = ArrayList<TransitStopRouteJoin>(cursor.count)
            while (cursor.moveToNext()) {
                val routeId = cursor.getString(routeIdIndex)
                val primaryCode = cursor.getString(primaryCodeIndex)
                val order = cursor.getInt(orderIndex)
                result.add(
                    TransitStopRouteJoin(
                        order = order,
                        routeId = routeId,
                        primaryCode = primaryCode,
                    ),
                )
            }
            oldStopRoutes = result
        } finally {
            cursor.close()
            statement.release()
        }

        // Joins to routes the stop no longer lists
        val staleStopRoutes = oldStopRoutes.filter { old ->
            newStopRoutes.none { it.routeId == old.routeId }
        }
        // Example: the old joins are R1 and R2, and the new routes are R2 and R3. Only the R1 join
        // is deleted, then joins for R2 and R3 are inserted with orders 0 and 1.
        stopRouteDb.assertNotSuspendingTransaction()
        stopRouteDb.beginTransaction()
        try {
            // Deletion runs before insertion; an empty stale list deletes nothing.
            stopRouteDao.deletionAdapter.handleMultiple(staleStopRoutes)
            stopRouteDb.setTransactionSuccessful()
        } finally {
            stopRouteDb.endTransaction()
        }

        stopRouteDb.assertNotSuspendingTransaction()
        stopRouteDb.beginTransaction()
        try {
            stopRouteDao.insertionAdapter.insert(newStopRoutes)
            stopRouteDb.setTransactionSuccessful()
        } finally {
            stopRouteDb.endTransaction()
        }
    }
}
