package agency.cache

import app.location.LocationProvider
import androidx.room.rxjava3.RxRoom
import androidx.room.util.appendPlaceholders
import app.util3.RoomQueryFactory

import app.util3.toAgencyRecord
import app.util3.toEntity
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyRoomDatabase
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLocationDao
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.core.Observable

import java.time.Clock

import java.util.ArrayList

class CustomLocationRepository(
    val database: AgencyRoomDatabase,
    private val clock: Clock
) : LocationProvider {
    override fun observeCustomLocations(ids: ArrayList<String>): Observable<List<*>> {
        val dao = database.agencyDao()
        val builder = StringBuilder()
        builder.append("SELECT * FROM custom_location WHERE id IN (")
        val size = ids.size
        // The placeholder count must equal ids.size so that indexes 1..size all have a slot. Three
        // ids give three placeholders, bound at 1, 2 and 3.
        appendPlaceholders(builder, size)
        val sql = builder.append(")").toString()
        val query = RoomQueryFactory.acquire(size, sql)
        // Query arguments are bound starting at index 1.
        var index = 1
        for (id in ids) {
            query.bindString(index, id)
            index++
        }
        // Table name passed to RxRoom.create for this query.
        val tables = arrayOf("custom_location")
        val callable = AgencyRowsTask(dao, query, 2)
        return RxRoom.createObservable(dao.db, false, tables, callable as java.util.concurrent.Callable<List<CustomLocationEntity>>)
            .map(RoomModelMapper.customLocationListMapper)
    }

    /** The cache's local side (its Room database), as the map's event handler reads custom locations from it. */
    val localSource: agencydb.AgencyLocalSource
        get() = agencydb.AgencyLocalSource(database)

    /** The clock the custom locations' display windows are judged by. */
    val displayClock: Clock
        get() = clock

    override val customLocationDao: CustomLocationDao
        get() = database.agencyDao()

    /**
     * One transaction: each agency's row (its list position as order, the clock's time as
     * timestamp), the agencies no longer listed removed, then their custom locations likewise.
     */
    override fun updateAgencyEntities(agencies: List<AgencyModel>): Single<List<AgencyModel>> = Single.fromCallable {
        val dao = database.agencyDao()
        val timestamp = clock.millis()
        val rows = agencies.mapIndexed { index, agency -> agency.toAgencyRecord(index, timestamp) }
        val locations = agencies.flatMap { agency ->
            agency.customLocations.orEmpty().map { it.toEntity(agency.agencyId) }
        }
        database.runInTransaction(Runnable {
            dao.firstInsertionAdapter.insert(rows)
            dao.deleteNotIn("agency", "agencyId", rows.map { it.agencyId })
            dao.secondInsertionAdapter.insert(locations)
            dao.deleteNotIn("custom_location", "id", locations.map { it.id })
        })
        agencies
    }
}
