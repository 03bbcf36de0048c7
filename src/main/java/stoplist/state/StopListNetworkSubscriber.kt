/*
 * Handles successful results of stop network calls in one of two modes, chosen by kind. In kind 0
 * (a repository and a bounding box), accept logs the stop count at debug level. It then records
 * the box with the current time in the global store's "query_cache" list and drops entries older
 * than the configured cache age. Last, it hands a non-null stop list to the repository's persist
 * together with the box. In kind 1 (a stop id and a time), the arrival list is put into the
 * transit API's cache.
 */
package stoplist.state

import app.enums.TransitStopCacheEntry
import app.enums.TransitStopCodec
import app.config4.AppClientConfig
import config.ConfigProvider
import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import map.BoundingBox
import app.resource.ValueHolder
import storage.StoreRegistry
import time.DateTimeUtils
import app.location.CustomLocationQuery
import stopapi.StopStateHolder as StopQueryCache
import app.util3.ClassResolver
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.transit_api.impl.TransitStopSource
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.functions.Consumer
import java.time.Duration
import java.time.LocalDateTime
import java.util.Date

/**
 * Private, so only the two constructors can set kind, and each sets payload and timeOrQuery to the
 * types that accept later casts them to: repository and box for 0, stop id and LocalDateTime for
 * 1.
 */
class StopListNetworkSubscriber private constructor(
  val kind: Int,
  val transitApi: TransitStopSource,
  val payload: Any,
  val timeOrQuery: Any,
) : Consumer<Any> {
  /**
   * Kind 0, which StopListRepository.statesFor uses as the doOnSuccess handler when the area is a
   * bounding box.
   */
  constructor(
    owner: StopListRepository,
    transitApi: TransitStopSource,
    query: BoundingBox,
  ) : this(0, transitApi, owner, query)

  constructor(
    transitApi: TransitStopSource,
    stopId: String,
    timeName: LocalDateTime,
  ) : this(1, transitApi, stopId, timeName)

  override fun accept(it: Any) {
    when (kind) {
      0 -> {
        it as ValueHolder<*>
        val owner = payload as StopListRepository
        val ownerClass = ClassResolver.classOf(owner)
        val level = LogLevel.DEBUG
        if (Logger2.isEnabled(level)) {
          // Pick the calling frame for the log entry
          val elements = AppHelpers.captureStackTrace("stackTrace")
          // With five or more frames this takes index 4; with one to four it takes the last one,
          // so with 3 frames it takes elements[2]. With none, the log entry gets "n/a" and line
          // -1.
          val element = when {
            elements.isEmpty() -> null
            elements.size <= 4 -> elements[elements.size - 1]
            else -> elements[4]
          }
          // The count prints as "null" when the holder or its stops are null.
          val message = "=== Obtained markers from network -> ${(it.get() as TransitStopListModel?)?.stops?.size}"
          Logger2.log(
            LogMessage(
              message,
              level,
              Date(),
              Thread.currentThread().id,
              Thread.currentThread().name,
              null,
              null,
              ownerClass,
              element?.methodName ?: "n/a",
              element?.lineNumber ?: -1,
            )
          )
        }
        // Record the query, dropping cached queries older than the configured age
        val queryCache = transitApi.config as StopQueryCache
        val query = timeOrQuery as BoundingBox
        val config = (queryCache.densityProvider as AppClientConfig).get()
        val maxAgeMillis = config.transitStopCacheTimeMs.toLong()
        val storeType = StoreManager.StoreType.GLOBAL
        val storeRegistry = queryCache.storeManager as StoreRegistry
        val codec = TransitStopCodec.QUERY_CODEC
        // A missing entry is treated as an empty list, so the first query starts a new list.
        val cachedQueries = storeRegistry.getStore(storeType).get("query_cache", codec) as List<*>?
        val freshQueries = (cachedQueries ?: emptyList<Any>()).filter { entry ->
          !((entry as TransitStopCacheEntry).timestamp <
            DateTimeUtils.now(queryCache.clock).minus(Duration.ofMillis(maxAgeMillis)))
        }
        // The new entry goes after the kept ones and carries the box's bounds, its high-density
        // flag and the current time.
        val updatedQueries = freshQueries + TransitStopCacheEntry(CustomLocationQuery(query.minLatitude, query.maxLatitude, query.minLongitude, query.maxLongitude, query.includeHighDensity), DateTimeUtils.now(queryCache.clock))
        // The whole list is written back under the same key and codec, replacing what was stored.
        storeRegistry.getStore(storeType).put("query_cache", updatedQueries, codec)
        // The query is recorded even when no stop list came back; only persisting is skipped.
        val model = it.get() as TransitStopListModel? ?: return
        owner.persist(model, query)
      }
      else -> {
        it as TransitStopArrivalListModel
        // The key is the stop id, a colon, then the time's LocalDateTime text, so each stop and
        // time pair gets its own cache slot.
        transitApi.cache.put("${payload as String}:${timeOrQuery as LocalDateTime}", it)
      }
    }
  }
}
