/*
 * Runs one of several unrelated blocking reads or side effects, chosen by an integer kind, on a
 * source object that must have the type the chosen branch casts it to. The branches cover: handing
 * out alarm ids from the WorkManager preference table, Remote Config lookups, stored reservations,
 * preferences, favourites read straight from Room, an SNTP time query that updates a reservation
 * time source, saved filters, clock drift and tamper models, session states, cancelling a sessions
 * worker, and the stored auth token. No state is shared between branches, and no branch caches a
 * result, so every call reads again.
 */
package app.scheduling

import android.os.SystemClock
import util.DatabaseQueries as CursorUtil
import util.DatabaseQueries as DBUtil
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import app.auth.AuthManager
import app.auth.codec.TokenModelCodec
import app.codec.ClockDriftModel
import app.codec.ModelConverter
import app.codec.SystemClockDrift
import app.codec.TamperReason
import app.codec2.TypedValueCodec
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import app.dispatch.PreferenceEntry
import com.google.firebase.remoteconfig.RemoteConfigComponent
import app.parcel3.TaskHandler
import app.product.navigation.ProductListViewModel
import app.reservations.codec.ReservationListCodec
import app.time.ReservationSource
import java.util.Optional
import app.util3.RoomQueryFactory
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager
import co.zenbevo.android.lib.auth_api.TokenModel
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.reservations_api.impl.ZenbeVoReservationsManager
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import co.zenbevo.android.lib.security.impl.ClockDriftManager
import co.zenbevo.android.lib.security.impl.ZenbeVoTamperManager
import co.zenbevo.android.lib.security.model.TamperStateModel
import co.zenbevo.android.lib.sessions_api.impl.SessionsStore
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsWorker
import favourites.room.FavouriteEntity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

/**
 * Preference row holding the next alarm id to hand out; kind 0 reads and advances it.
 */
private const val ALARM_ID_KEY = "next_alarm_manager_id"

/**
 * The kind picks the branch and decides what source must be; a mismatched pair fails with
 * ClassCastException on the first cast.
 */
public class WorkCallable(public val kind: Int, public val source: Any) : Callable<Any?> {
    override fun call(): Any? {
        // Kinds 0 to 13 are matched explicitly; every other value, negatives included, falls
        // through to the auth-token branch.
        when (kind) {
            0 -> {
                val handler: TaskHandler = source as TaskHandler

                val db = handler.payload as WorkDatabase
                // A missing row reads as 0, so the first call ever returns 0 and stores 1.
                val current = db.preferenceDao().getLongValue(ALARM_ID_KEY)?.toInt() ?: 0
                // Wraps at the top: a stored Int.MAX_VALUE is handed out and 0 is stored next;
                // e.g. stored 41 returns 41 and stores 42.
                val next = if (current == Int.MAX_VALUE) 0 else current + 1
                // The advanced value is written before returning, so the next call gets a
                // different id.
                db.preferenceDao().insertPreference(PreferenceEntry(ALARM_ID_KEY, next.toLong()))
                return current
            }
            1 -> {
                // Looks up the Remote Config instance for the "firebase" namespace.
                return (source as RemoteConfigComponent).get("firebase")
            }
            2 -> {
                val configFile = source as ConfigStorageClient
                // Firebase Remote Config's own read of its config file (synchronized on the file
                // store): the parsed config, or null for a missing or malformed file.
                return configFile.read()
            }
            3 -> {
                val manager = source as ZenbeVoReservationsManager
                val type = StoreManager.StoreType.USER
                // Reads the reservation list from the user-scoped store, decoded with
                // ReservationListCodec; the result is null when nothing is stored.
                return manager.storeManager.getStore(type).get("RESERVATIONS", ReservationListCodec) as ReservationListModel?
            }
            4 -> {
                return writeMarkedKeys()
            }
            5 -> {
                val manager = source as ZenbeVoPreferencesManager
                // Wrapping in Optional turns absent preferences into an empty Optional rather than
                // a null result.
                return Optional.ofNullable(manager.readPreferences())
            }
            6 -> {
                val store = source as ZenbeVoFavouritesRoomStore
                val dao = store.favouriteDao()
                // Only rows with deleted = 0 are selected, so soft-deleted favourites are never
                // returned.
                val query = RoomQueryFactory.acquire(0, "SELECT * FROM Favourite WHERE deleted = 0")
                val database = dao.database
                database.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(database, query, false)
                val entities: ArrayList<FavouriteEntity>
                try {
                    // Each lookup throws if its column is missing, so a schema mismatch fails
                    // before any row is read; the finally block still closes the cursor.
                    val favouriteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favouriteId")
                    val itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemId")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                    val createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdTimestamp")
                    val modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTimestamp")
                    val listOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listOrder")
                    val deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted")
                    val syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced")
                    // Sized to the row count up front, since every row becomes exactly one entity.
                    entities = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val favouriteId = cursor.getString(favouriteIdIndex)
                        val itemId = cursor.getString(itemIdIndex)
                        val name = cursor.getString(nameIndex)
                        // The type is stored as an enum ordinal: 1 maps to the second
                        // FavouriteType constant, and an ordinal beyond the last constant throws.
                        val type = FavouriteType.entries[cursor.getInt(typeIndex)]
                        val created = cursor.getLong(createdIndex)
                        val modified = cursor.getLong(modifiedIndex)
                        val listOrder = cursor.getInt(listOrderIndex)
                        // Flags are stored as integers, and any non-zero value reads as true.
                        val deleted = cursor.getInt(deletedIndex) != 0
                        val synced = cursor.getInt(syncedIndex) != 0
                        entities.add(FavouriteEntity(favouriteId, itemId, name, type, created, modified, listOrder, deleted, synced))
                    }
                } finally {
                    // Runs even when a column lookup or ordinal mapping throws, so the cursor and
                    // the query object are always given back.
                    cursor.close()
                    query.release()
                }
                // The conversion to domain favourites happens only after the cursor is closed.
                return entities.map { ZenbeVoFavouritesRoomStore.toFavourite(it) }
            }
            7 -> {
                val timeSource = source as ReservationSource
                // The NTP host comes from the current config on every call.
                val host = timeSource.configProvider.get().clockDriftNtpServer
                val millis: Long? = try {
                    // use closes the socket on every path; any failure (unknown host, timeout,
                    // I/O) becomes null instead of propagating.
                    DatagramSocket().use { socket ->
                        socket.soTimeout = 5000
                        val address = InetAddress.getByName(host)
                        val buffer = ByteArray(48)
                        // SNTP client request, version 3
                        buffer[0] = 27
                        // One 48-byte buffer serves both the request and the reply, so the reply
                        // overwrites the request bytes.
                        val request = DatagramPacket(buffer, 48, address, 123)
                        val requestTime = System.currentTimeMillis()
                        // Wall time and the elapsed-realtime tick are taken together so the reply
                        // time can be measured on the monotonic clock, unaffected by wall-clock
                        // changes during the exchange.
                        val requestTicks = SystemClock.elapsedRealtime()
                        val seconds = requestTime / 1000L
                        val millisPart = requestTime - seconds * 1000L
                        // transmit timestamp counts seconds from 1900
                        val ntpSeconds = seconds + 2208988800L
                        // Writes the low 32 bits of the seconds big-endian into bytes 40 to 43.
                        buffer[40] = (ntpSeconds shr 24).toByte()
                        buffer[41] = (ntpSeconds shr 16).toByte()
                        buffer[42] = (ntpSeconds shr 8).toByte()
                        buffer[43] = ntpSeconds.toByte()
                        // Scales milliseconds to 2^32 units per second: 500 ms gives 2147483648,
                        // so byte 44 is 0x80 and bytes 45 and 46 are 0.
                        val fraction = millisPart * 4294967296L / 1000L
                        buffer[44] = (fraction shr 24).toByte()
                        buffer[45] = (fraction shr 16).toByte()
                        buffer[46] = (fraction shr 8).toByte()
                        buffer[47] = (Math.random() * 255.0).toInt().toByte()
                        socket.send(request)
                        socket.receive(DatagramPacket(buffer, 48))
                        // Reply time is the request wall time plus the monotonic ticks elapsed
                        // since the request.
                        val responseTime = SystemClock.elapsedRealtime() - requestTicks + requestTime
                        // Reads the originate, receive and transmit timestamps from reply offsets
                        // 24, 32 and 40.
                        val originateTime = ReservationSource.readTimestamp(24, buffer)
                        val receiveTime = ReservationSource.readTimestamp(32, buffer)
                        // Sums (transmit − reply) and (receive − originate), which the next line
                        // halves as the SNTP clock offset; e.g. originate 1000, receive 1600,
                        // transmit 1610, reply 1020 gives 590 + 600 = 1190, halved to 595, result
                        // 1615.
                        val offset = ReservationSource.readTimestamp(40, buffer) - responseTime + (receiveTime - originateTime)
                        responseTime + offset / 2
                    }
                } catch (e: Exception) {
                    null
                }
                // Turns the corrected epoch milliseconds into a time in the device's default zone.
                val time = millis?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
                if (time != null) {
                    // The reference time and the elapsed-realtime tick are stored as a pair, so
                    // the tick marks when that reference was taken.
                    timeSource.referenceTime = time
                    timeSource.referenceElapsed = SystemClock.elapsedRealtime()
                    return time
                }
                // On failure the stored reference time and tick are left unchanged.
                return null
            }
            8 -> {
                val viewModel = source as ProductListViewModel
                val type = StoreManager.StoreType.GLOBAL
                // Reads the saved filter selection from the global store; when nothing is saved,
                // an empty list is returned.
                val filters = viewModel.storeManager.getStore(type).get("KEY_SELECTED_FILTERS", TypedValueCodec.SELECTED_FILTERS) as List<*>?
                return filters ?: emptyList<Any?>()
            }
            9 -> {
                return source as File
            }
            10 -> {
                val manager = source as ClockDriftManager
                // The saved model supplies only the device and reference times.
                val saved = manager.userStore.get("clock_drift_model", ModelConverter.CLOCK_DRIFT) as ClockDriftModel?
                val drift: Any
                if (saved != null) {
                    val configProvider = manager.store
                    val allowedDrift = configProvider.get().permittedWindbackMins
                    val config = configProvider.get()
                    val refreshInterval = config.clockDriftIntervalMins
                    // The permitted windback and refresh interval come from the current config,
                    // not from the saved model, so config changes apply to an old measurement.
                    drift = ClockDriftModel(saved.deviceTime, saved.referenceTime, allowedDrift, refreshInterval)
                } else {
                    // With no saved measurement, a drift source backed by the system clock is
                    // returned instead, which is why drift is typed Any.
                    drift = SystemClockDrift(Clock.systemDefaultZone())
                }
                return drift
            }
            11 -> {
                val manager = source as ZenbeVoTamperManager
                // Reads the stored tamper state; when none is stored, a state with reason NONE is
                // returned.
                val model = manager.tamperStore().get("tamper_state_key", ModelConverter.TAMPER_STATE) as TamperStateModel?
                return model ?: TamperStateModel(TamperReason.NONE)
            }
            12 -> {
                val store = source as SessionsStore
                // Waits on the manager's lock before reading the latest states.
                store.lock.acquire()
                val sessions = store.stateSubject.value
                // toMutableMap copies into a new map, so callers can edit the result without
                // touching the subject's value; a null value gives an empty map.
                return sessions?.toMutableMap() ?: LinkedHashMap<String, Any?>()
            }
            13 -> {
                val worker = source as ZenbeVoSessionsWorker
                val workManager = WorkManagerImpl.getInstance(worker.context)
                val parameters = worker.workerParams
                // Cancels this worker's own work request by its id.
                workManager.cancelWorkById(parameters.id)
                for (tag in parameters.tags) {
                    val type = StoreManager.StoreType.GLOBAL
                    // Clears the hash key for each tag; e.g. tag "sync" removes
                    // "worker_sync_hash".
                    worker.storeManager.getStore(type).remove("worker_" + tag + "_hash")
                }
                return Unit
            }
            else -> {
                // Reads the stored token from the global store; when none is stored,
                // TokenModel.EMPTY is returned.
                val authManager = source as AuthManager
                val type = StoreManager.StoreType.GLOBAL
                val model = authManager.storeManager.getStore(type).get("token_model", TokenModelCodec) as TokenModel?
                return model ?: TokenModel.EMPTY
            }
        }
    }

    // Kind 4 copies Firebase Crashlytics' internal keys serializer (UserMetadata's
    // SerializeableKeysMap: its pending write, marked keys and metadata store are package-private,
    // with no public API), which no app code creates.
    private fun writeMarkedKeys(): Any? {
        throw IllegalStateException("kind 4: firebase-crashlytics internal, not created by the app")
    }
}
