/*
 * Runs one prepared query against the database held by a CustomLocationDao and turns the cursor
 * rows into objects. The kind value picks both the columns read and the shape of the result. For
 * kind 0, call opens a transaction, collects each agency id, lets the DAO load the related custom
 * locations into a shared map, and builds one AgencyView per row. Kind 1 returns an Optional
 * holding the first custom location row or nothing, and every other kind returns a list of all
 * custom location rows. JSON columns are decoded through the DAO's __customLinksConverter, and SQL
 * NULL in optional columns becomes Kotlin null. The query is owned by this object, and finalize
 * releases it, so call must not run after that.
 */
package agency.cache

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyCustomLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLocationModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLocationDao
import co.zenbevo.android.lib.agencies_api.impl.room.PresenceModelRoom
import java.util.Optional
import java.util.concurrent.Callable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Holds a DAO, the query to run and a kind selector, so the read can be handed to anything that
 * executes a Callable. Nothing here changes these fields, and each call opens and closes its own
 * cursor, so call can run more than once until finalize releases query.
 */
class AgencyRowsTask(
    val dao: CustomLocationDao,
    val query: RoomSQLiteQuery,
    val kind: Int
) : Callable<Any> {

    // kind 0 reads agencies with their custom locations, kind 1 a single custom location,
    // every other kind a list of custom locations.
    override fun call(): Any {
        // The branch also decides the runtime type behind Any: ArrayList<AgencyView> for 0,
        // Optional<CustomLocationEntity> for 1 and ArrayList<CustomLocationEntity> for every other
        // value. Callers must cast according to the kind they constructed with.
        when (kind) {
            0 -> {
                val _db = dao.__db
                // The transaction spans both the agency query and the relationship load below, so
                // the custom locations are read against the same database state as the agency rows
                // they are attached to.
                _db.beginTransaction()
                try {
                    // Unlike the other branches this passes true, which allows the library to hand
                    // back a copied cursor. This cursor is walked twice, with a rewind between the
                    // two passes.
                    val _cursor =
                        DBUtil.query(
                            _db,
                            this.query,
                            true
                        )
                    try {
                        // Every column index is resolved before any row is read. If the result
                        // lacks any named column, getColumnIndexOrThrow throws, and the finally
                        // blocks close the cursor and end the transaction without marking it
                        // successful.
                        val _cursorIndexOfAgencyId =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "agencyId")
                        val _cursorIndexOfName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfLogoUrl =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl")
                        val _cursorIndexOfIconUrl =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl")
                        val _cursorIndexOfBgImageUrl =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "bgImageUrl")
                        val _cursorIndexOfPrimaryColor =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor")
                        val _cursorIndexOfPrimaryColorCompliment =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColorCompliment")
                        val _cursorIndexOfSecondaryColor =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryColor")
                        val _cursorIndexOfSecondaryColorCompliment =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryColorCompliment")
                        // presences, centreLocation, customLinks and _links are the JSON text
                        // columns of this branch; the rest are read as plain values.
                        val _cursorIndexOfPresences =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "presences")
                        val _cursorIndexOfDisplayName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "displayName")
                        val _cursorIndexOfSubtitle =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle")
                        val _cursorIndexOfMarketDescription =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "marketDescription")
                        val _cursorIndexOfOperatingAreaName =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "operatingAreaName")
                        val _cursorIndexOfOperatingArea =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "operatingArea")
                        val _cursorIndexOfCentreLocation =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "centreLocation")
                        val _cursorIndexOfCustomLinks =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "customLinks")
                        val _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "_links")
                        val _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order")
                        val _cursorIndexOfTimestamp =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
                        // Each agency id of the result, mapped to the custom locations loaded for it.
                        val __fetchRelationshipcollectionAgencies =
                            ArrayMap<String, ArrayList<CustomLocationEntity>>(0)
                        // First pass: only the agency id is read, so each distinct id is
                        // registered before the related rows are loaded and before any AgencyView
                        // exists.
                        while (_cursor.moveToNext()) {
                            // agencyId has no null check here, because it serves as the key of the
                            // map.
                            val _tmpKey: String = _cursor.getString(_cursorIndexOfAgencyId)
                            // The containsKey check keeps one list per id. When an id repeats
                            // across rows, the later row reuses the list made for the earlier one
                            // instead of replacing it.
                            if (!__fetchRelationshipcollectionAgencies.containsKey(_tmpKey)) {
                                __fetchRelationshipcollectionAgencies[_tmpKey] =
                                    ArrayList<CustomLocationEntity>()
                            }
                        }
                        // Rewinds to before the first row, so the second loop's first moveToNext
                        // lands on row 0 again. Without the rewind the cursor would already be
                        // past the end, and the result list would stay empty.
                        _cursor.moveToPosition(-1)
                        // The lists handed out in the second pass are the very objects stored in
                        // this map. Whatever this call puts into them is what each AgencyView
                        // carries, so the call has to come after the first pass and before the
                        // second.
                        CustomLocationDao.fetchRelationshipCustomLocations(
                            this.dao,
                            __fetchRelationshipcollectionAgencies
                        )
                        // Presized to the row count, because exactly one AgencyView is added per
                        // cursor row, repeated agency ids included.
                        val _result = ArrayList<AgencyView>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: AgencyView
                            val _tmpAgencyId: String
                            // agencyId and name are read with getString and no null check, as are
                            // the two primary color columns below. Only columns wrapped in an
                            // isNull check are treated as optional.
                            _tmpAgencyId = _cursor.getString(_cursorIndexOfAgencyId)
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            // Optional text columns all follow one pattern: SQL NULL gives Kotlin
                            // null, and any stored value is read as text.
                            val _tmpLogoUrl: String?
                            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                                _tmpLogoUrl = null
                            } else {
                                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl)
                            }
                            val _tmpIconUrl: String?
                            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null
                            } else {
                                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl)
                            }
                            val _tmpBgImageUrl: String?
                            if (_cursor.isNull(_cursorIndexOfBgImageUrl)) {
                                _tmpBgImageUrl = null
                            } else {
                                _tmpBgImageUrl = _cursor.getString(_cursorIndexOfBgImageUrl)
                            }
                            // The primary color and its compliment are required. The secondary
                            // color and its compliment below are each nullable, independently of
                            // one another.
                            val _tmpPrimaryColor: String
                            _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor)
                            val _tmpPrimaryColorCompliment: String
                            _tmpPrimaryColorCompliment =
                                _cursor.getString(_cursorIndexOfPrimaryColorCompliment)
                            val _tmpSecondaryColor: String?
                            if (_cursor.isNull(_cursorIndexOfSecondaryColor)) {
                                _tmpSecondaryColor = null
                            } else {
                                _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor)
                            }
                            val _tmpSecondaryColorCompliment: String?
                            if (_cursor.isNull(_cursorIndexOfSecondaryColorCompliment)) {
                                _tmpSecondaryColorCompliment = null
                            } else {
                                _tmpSecondaryColorCompliment =
                                    _cursor.getString(_cursorIndexOfSecondaryColorCompliment)
                            }
                            // presences is decoded without a null check, as a JSON array of
                            // PresenceModelRoom. Text that does not parse makes decodeFromString
                            // throw, which aborts the whole call instead of skipping the row, and
                            // leaves the transaction uncommitted.
                            val _tmp: String
                            _tmp = _cursor.getString(_cursorIndexOfPresences)
                            val _tmpPresences: List<PresenceModelRoom>
                            // Every JSON column of an agency row is decoded with the same
                            // jsonFormat instance from the DAO's converter, so one configuration
                            // governs all of them.
                            _tmpPresences = dao.__customLinksConverter.jsonFormat.decodeFromString(
                                ListSerializer(PresenceModelRoom.serializer()),
                                _tmp
                            )
                            // displayName, subtitle and marketDescription are independent optional
                            // text columns; any mix of them may be null.
                            val _tmpDisplayName: String?
                            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                                _tmpDisplayName = null
                            } else {
                                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                            }
                            val _tmpSubtitle: String?
                            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                                _tmpSubtitle = null
                            } else {
                                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
                            }
                            val _tmpMarketDescription: String?
                            if (_cursor.isNull(_cursorIndexOfMarketDescription)) {
                                _tmpMarketDescription = null
                            } else {
                                _tmpMarketDescription =
                                    _cursor.getString(_cursorIndexOfMarketDescription)
                            }
                            // The operating area name and the operating area are read separately,
                            // and either one may be null without the other.
                            val _tmpOperatingAreaName: String?
                            if (_cursor.isNull(_cursorIndexOfOperatingAreaName)) {
                                _tmpOperatingAreaName = null
                            } else {
                                _tmpOperatingAreaName = _cursor.getString(_cursorIndexOfOperatingAreaName)
                            }
                            val _tmpOperatingArea: String?
                            if (_cursor.isNull(_cursorIndexOfOperatingArea)) {
                                _tmpOperatingArea = null
                            } else {
                                _tmpOperatingArea = _cursor.getString(_cursorIndexOfOperatingArea)
                            }
                            // centreLocation is decoded in two steps. SQL NULL gives null without
                            // calling the parser, and stored text goes through a nullable
                            // serializer.
                            val _value: String?
                            if (_cursor.isNull(_cursorIndexOfCentreLocation)) {
                                _value = null
                            } else {
                                _value = _cursor.getString(_cursorIndexOfCentreLocation)
                            }
                            val _tmpCentreLocation: AgencyLocationModelRoom?
                            if ((_value != null)) {
                                // Because the serializer is nullable, stored JSON text null also
                                // decodes to null, while a JSON object decodes to an
                                // AgencyLocationModelRoom.
                                _tmpCentreLocation = dao.__customLinksConverter.jsonFormat.decodeFromString(
                                    AgencyLocationModelRoom.serializer().nullable,
                                    _value
                                )
                            } else {
                                _tmpCentreLocation = null
                            }
                            // customLinks on the agency row is required JSON text, decoded
                            // directly into a list. This differs from the optional _links column
                            // below and from the custom location branches, which pass possibly
                            // null text to decodeCustomLinks.
                            val _tmp_1: String
                            _tmp_1 = _cursor.getString(_cursorIndexOfCustomLinks)
                            val _tmpCustomLinks: List<AgencyCustomLinkModelRoom>
                            _tmpCustomLinks = dao.__customLinksConverter.jsonFormat.decodeFromString(
                                ListSerializer(AgencyCustomLinkModelRoom.serializer()),
                                _tmp_1
                            )
                            // SQL NULL in _links produces a null list rather than an empty one, so
                            // code using the record can tell a missing value from a stored empty
                            // array.
                            val _value_1: String?
                            if (_cursor.isNull(_cursorIndexOfLinks)) {
                                _value_1 = null
                            } else {
                                _value_1 = _cursor.getString(_cursorIndexOfLinks)
                            }
                            // The non-null branch uses a non-nullable list serializer, so each
                            // element must decode as an AgencyLinkModelRoom or the call throws.
                            val _tmpLinks: List<AgencyLinkModelRoom>?
                            if ((_value_1 != null)) {
                                _tmpLinks = dao.__customLinksConverter.jsonFormat.decodeFromString(
                                    ListSerializer(AgencyLinkModelRoom.serializer()),
                                    _value_1
                                )
                            } else {
                                _tmpLinks = null
                            }
                            // order and timestamp are read as primitives with no isNull check,
                            // unlike the optional columns above.
                            val _tmpOrder: Int
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
                            val _tmpTimestamp: Long
                            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                            // The arguments are positional and must follow AgencyRecord's
                            // constructor order. Many neighbouring arguments are Strings, so
                            // swapping two of them would still compile.
                            val _tmpAgency: AgencyRecord
                            _tmpAgency = AgencyRecord(
                                _tmpAgencyId,
                                _tmpName,
                                _tmpLogoUrl,
                                _tmpIconUrl,
                                _tmpBgImageUrl,
                                _tmpPrimaryColor,
                                _tmpPrimaryColorCompliment,
                                _tmpSecondaryColor,
                                _tmpSecondaryColorCompliment,
                                _tmpPresences,
                                _tmpDisplayName,
                                _tmpSubtitle,
                                _tmpMarketDescription,
                                _tmpOperatingAreaName,
                                _tmpOperatingArea,
                                _tmpCentreLocation,
                                _tmpCustomLinks,
                                _tmpLinks,
                                _tmpOrder,
                                _tmpTimestamp,
                            )
                            // The id is read again from the current row rather than reusing
                            // _tmpAgencyId; both come from the same row and column.
                            val _tmpLocationsCollection: ArrayList<CustomLocationEntity>
                            val _tmpKey_1: String = _cursor.getString(_cursorIndexOfAgencyId)
                            // getValue throws for an absent key, but every id here was registered
                            // from this same cursor in the first pass. Example: rows with ids a,
                            // b, a give a map of two lists and three AgencyView objects, and the
                            // first and third hold the same list instance.
                            _tmpLocationsCollection =
                                __fetchRelationshipcollectionAgencies.getValue(_tmpKey_1)
                            _item = AgencyView(_tmpAgency, _tmpLocationsCollection)
                            // Rows are appended in cursor order, so the query's ordering is kept
                            // in the result.
                            _result.add(_item)
                        }
                        // Marked successful only after every row is built. An exception before
                        // this point leaves the flag unset, so the outer endTransaction ends the
                        // transaction without committing it.
                        _db.setTransactionSuccessful()
                        // Returning inside try still runs both finally blocks: the cursor is
                        // closed first, then the transaction is ended.
                        return _result
                    } finally {
                        // Closed in the inner finally, so the cursor is released even when
                        // decoding or the relationship load throws.
                        _cursor.close()
                    }
                } finally {
                    _db.endTransaction()
                }
            }
            // One query is issued and its cursor is read once, so this branch opens no transaction
            // and passes false for the copy flag.
            1 -> {
                val _cursor =
                    DBUtil.query(
                        dao.__db,
                        this.query,
                        false
                    )
                try {
                    // These sixteen column lookups and the reads below match those in the list
                    // branches. A change to the custom location columns has to be made in every
                    // branch to keep them in step.
                    val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAgencyId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "agencyId")
                    val _cursorIndexOfCategory =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfDisplayStartDate =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "displayStartDate")
                    val _cursorIndexOfDisplayEndDate =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "displayEndDate")
                    val _cursorIndexOfCustomLinks =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "customLinks")
                    val _cursorIndexOfLatitude =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "latitude")
                    val _cursorIndexOfLongitude =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "longitude")
                    val _cursorIndexOfIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "iconKey")
                    val _cursorIndexOfIconBackgroundColorHexCode =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconBackgroundColorHexCode")
                    val _cursorIndexOfIconTintColorHexCode =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconTintColorHexCode")
                    val _cursorIndexOfIconStopDensity =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconStopDensity")
                    val _cursorIndexOfJourneyNodeId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNodeId")
                    val _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")
                    // Declared without a value, so each side of the if below assigns it exactly
                    // once.
                    val _result: CustomLocationEntity?
                    if (_cursor.moveToFirst()) {
                        // Only the first row is read. If the query yields several rows, the rest
                        // are ignored.
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpAgencyId: String
                        _tmpAgencyId = _cursor.getString(_cursorIndexOfAgencyId)
                        // category is optional text, while name and body below are read without a
                        // null check.
                        val _tmpCategory: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                        }
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpBody: String
                        _tmpBody = _cursor.getString(_cursorIndexOfBody)
                        // Both display dates are nullable Longs, so a missing start or end date
                        // stays null instead of being read as a number.
                        val _tmpDisplayStartDate: Long?
                        if (_cursor.isNull(_cursorIndexOfDisplayStartDate)) {
                            _tmpDisplayStartDate = null
                        } else {
                            _tmpDisplayStartDate = _cursor.getLong(_cursorIndexOfDisplayStartDate)
                        }
                        val _tmpDisplayEndDate: Long?
                        if (_cursor.isNull(_cursorIndexOfDisplayEndDate)) {
                            _tmpDisplayEndDate = null
                        } else {
                            _tmpDisplayEndDate = _cursor.getLong(_cursorIndexOfDisplayEndDate)
                        }
                        // The raw customLinks text, or null for SQL NULL, is passed unchanged,
                        // which leaves the handling of null to decodeCustomLinks.
                        val _value: String?
                        if (_cursor.isNull(_cursorIndexOfCustomLinks)) {
                            _value = null
                        } else {
                            _value = _cursor.getString(_cursorIndexOfCustomLinks)
                        }
                        val _tmpCustomLinks = dao.__customLinksConverter.decodeCustomLinks(_value)
                        // Latitude and longitude have no null check and are read as doubles.
                        val _tmpLatitude: Double
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
                        val _tmpIconKey: String?
                        if (_cursor.isNull(_cursorIndexOfIconKey)) {
                            _tmpIconKey = null
                        } else {
                            _tmpIconKey = _cursor.getString(_cursorIndexOfIconKey)
                        }
                        // The two color hex code columns are nullable text and are stored as read,
                        // with no parsing or validation here.
                        val _tmpIconBackgroundColorHexCode: String?
                        if (_cursor.isNull(_cursorIndexOfIconBackgroundColorHexCode)) {
                            _tmpIconBackgroundColorHexCode = null
                        } else {
                            _tmpIconBackgroundColorHexCode =
                                _cursor.getString(_cursorIndexOfIconBackgroundColorHexCode)
                        }
                        val _tmpIconTintColorHexCode: String?
                        if (_cursor.isNull(_cursorIndexOfIconTintColorHexCode)) {
                            _tmpIconTintColorHexCode = null
                        } else {
                            _tmpIconTintColorHexCode =
                                _cursor.getString(_cursorIndexOfIconTintColorHexCode)
                        }
                        // iconStopDensity is the only optional integer column. Its null check
                        // keeps a missing value from being read as a number.
                        val _tmpIconStopDensity: Int?
                        if (_cursor.isNull(_cursorIndexOfIconStopDensity)) {
                            _tmpIconStopDensity = null
                        } else {
                            _tmpIconStopDensity = _cursor.getInt(_cursorIndexOfIconStopDensity)
                        }
                        // journeyNodeId is read without a null check, like id, agencyId, name and
                        // body.
                        val _tmpJourneyNodeId: String
                        _tmpJourneyNodeId = _cursor.getString(_cursorIndexOfJourneyNodeId)
                        val _tmpImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                        }
                        // The arguments follow CustomLocationEntity's constructor order, and the
                        // three list branches build the entity in the same order.
                        _result = CustomLocationEntity(
                            _tmpId,
                            _tmpAgencyId,
                            _tmpCategory,
                            _tmpName,
                            _tmpBody,
                            _tmpDisplayStartDate,
                            _tmpDisplayEndDate,
                            _tmpCustomLinks,
                            _tmpLatitude,
                            _tmpLongitude,
                            _tmpIconKey,
                            _tmpIconBackgroundColorHexCode,
                            _tmpIconTintColorHexCode,
                            _tmpIconStopDensity,
                            _tmpJourneyNodeId,
                            _tmpImageUrl,
                        )
                    } else {
                        // An empty result set lands here instead of throwing.
                        _result = null
                    }
                    // Callers get Optional.empty() when there is no row and a present Optional
                    // otherwise. The finally below still closes the cursor after the return value
                    // is computed.
                    return Optional.ofNullable(_result)
                } finally {
                    _cursor.close()
                }
            }
            // Reads every row into a list, using the same column mapping as kind 1.
            2 -> {
                val _cursor =
                    DBUtil.query(
                        dao.__db,
                        this.query,
                        false
                    )
                try {
                    // The same sixteen columns as kind 1 are required; a query missing any of them
                    // throws before the first row is read.
                    val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAgencyId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "agencyId")
                    val _cursorIndexOfCategory =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfDisplayStartDate =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "displayStartDate")
                    val _cursorIndexOfDisplayEndDate =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "displayEndDate")
                    val _cursorIndexOfCustomLinks =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "customLinks")
                    val _cursorIndexOfLatitude =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "latitude")
                    val _cursorIndexOfLongitude =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "longitude")
                    val _cursorIndexOfIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "iconKey")
                    val _cursorIndexOfIconBackgroundColorHexCode =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconBackgroundColorHexCode")
                    val _cursorIndexOfIconTintColorHexCode =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconTintColorHexCode")
                    val _cursorIndexOfIconStopDensity =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconStopDensity")
                    val _cursorIndexOfJourneyNodeId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNodeId")
                    val _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")
                    // Presized from getCount. An empty cursor gives an empty list, never null.
                    val _result = ArrayList<CustomLocationEntity>(_cursor.getCount())
                    // Rows are added in cursor order, and nothing here removes rows that share an
                    // id.
                    while (_cursor.moveToNext()) {
                        val _item_1: CustomLocationEntity
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpAgencyId: String
                        _tmpAgencyId = _cursor.getString(_cursorIndexOfAgencyId)
                        val _tmpCategory: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                        }
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpBody: String
                        _tmpBody = _cursor.getString(_cursorIndexOfBody)
                        val _tmpDisplayStartDate: Long?
                        if (_cursor.isNull(_cursorIndexOfDisplayStartDate)) {
                            _tmpDisplayStartDate = null
                        } else {
                            _tmpDisplayStartDate = _cursor.getLong(_cursorIndexOfDisplayStartDate)
                        }
                        val _tmpDisplayEndDate: Long?
                        if (_cursor.isNull(_cursorIndexOfDisplayEndDate)) {
                            _tmpDisplayEndDate = null
                        } else {
                            _tmpDisplayEndDate = _cursor.getLong(_cursorIndexOfDisplayEndDate)
                        }
                        val _value: String?
                        if (_cursor.isNull(_cursorIndexOfCustomLinks)) {
                            _value = null
                        } else {
                            _value = _cursor.getString(_cursorIndexOfCustomLinks)
                        }
                        // The customLinks text for each row is decoded separately, so a failure on
                        // one row stops the whole list and the cursor is closed by the finally.
                        val _tmpCustomLinks = dao.__customLinksConverter.decodeCustomLinks(_value)
                        val _tmpLatitude: Double
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
                        val _tmpIconKey: String?
                        if (_cursor.isNull(_cursorIndexOfIconKey)) {
                            _tmpIconKey = null
                        } else {
                            _tmpIconKey = _cursor.getString(_cursorIndexOfIconKey)
                        }
                        val _tmpIconBackgroundColorHexCode: String?
                        if (_cursor.isNull(_cursorIndexOfIconBackgroundColorHexCode)) {
                            _tmpIconBackgroundColorHexCode = null
                        } else {
                            _tmpIconBackgroundColorHexCode =
                                _cursor.getString(_cursorIndexOfIconBackgroundColorHexCode)
                        }
                        val _tmpIconTintColorHexCode: String?
                        if (_cursor.isNull(_cursorIndexOfIconTintColorHexCode)) {
                            _tmpIconTintColorHexCode = null
                        } else {
                            _tmpIconTintColorHexCode =
                                _cursor.getString(_cursorIndexOfIconTintColorHexCode)
                        }
                        val _tmpIconStopDensity: Int?
                        if (_cursor.isNull(_cursorIndexOfIconStopDensity)) {
                            _tmpIconStopDensity = null
                        } else {
                            _tmpIconStopDensity = _cursor.getInt(_cursorIndexOfIconStopDensity)
                        }
                        val _tmpJourneyNodeId: String
                        _tmpJourneyNodeId = _cursor.getString(_cursorIndexOfJourneyNodeId)
                        val _tmpImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                        }
                        // Each row becomes its own entity instance; no objects are shared between
                        // rows in this branch.
                        _item_1 = CustomLocationEntity(
                            _tmpId,
                            _tmpAgencyId,
                            _tmpCategory,
                            _tmpName,
                            _tmpBody,
                            _tmpDisplayStartDate,
                            _tmpDisplayEndDate,
                            _tmpCustomLinks,
                            _tmpLatitude,
                            _tmpLongitude,
                            _tmpIconKey,
                            _tmpIconBackgroundColorHexCode,
                            _tmpIconTintColorHexCode,
                            _tmpIconStopDensity,
                            _tmpJourneyNodeId,
                            _tmpImageUrl,
                        )
                        _result.add(_item_1)
                    }
                    // The list is complete before the cursor closes, so the returned entities do
                    // not depend on the cursor staying open.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Kind 3 runs the same mapping as kind 2. Any difference in their output comes only
            // from the query passed in.
            3 -> {
                val _cursor =
                    DBUtil.query(
                        dao.__db,
                        this.query,
                        false
                    )
                try {
                    val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAgencyId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "agencyId")
                    val _cursorIndexOfCategory =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfDisplayStartDate =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "displayStartDate")
                    val _cursorIndexOfDisplayEndDate =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "displayEndDate")
                    val _cursorIndexOfCustomLinks =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "customLinks")
                    val _cursorIndexOfLatitude =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "latitude")
                    val _cursorIndexOfLongitude =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "longitude")
                    val _cursorIndexOfIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "iconKey")
                    val _cursorIndexOfIconBackgroundColorHexCode =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconBackgroundColorHexCode")
                    val _cursorIndexOfIconTintColorHexCode =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconTintColorHexCode")
                    val _cursorIndexOfIconStopDensity =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconStopDensity")
                    val _cursorIndexOfJourneyNodeId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNodeId")
                    val _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")
                    // As in kind 2, the capacity comes from the row count, and zero rows give an
                    // empty list.
                    val _result = ArrayList<CustomLocationEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: CustomLocationEntity
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpAgencyId: String
                        _tmpAgencyId = _cursor.getString(_cursorIndexOfAgencyId)
                        val _tmpCategory: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                        }
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpBody: String
                        _tmpBody = _cursor.getString(_cursorIndexOfBody)
                        val _tmpDisplayStartDate: Long?
                        if (_cursor.isNull(_cursorIndexOfDisplayStartDate)) {
                            _tmpDisplayStartDate = null
                        } else {
                            _tmpDisplayStartDate = _cursor.getLong(_cursorIndexOfDisplayStartDate)
                        }
                        val _tmpDisplayEndDate: Long?
                        if (_cursor.isNull(_cursorIndexOfDisplayEndDate)) {
                            _tmpDisplayEndDate = null
                        } else {
                            _tmpDisplayEndDate = _cursor.getLong(_cursorIndexOfDisplayEndDate)
                        }
                        val _value: String?
                        if (_cursor.isNull(_cursorIndexOfCustomLinks)) {
                            _value = null
                        } else {
                            _value = _cursor.getString(_cursorIndexOfCustomLinks)
                        }
                        // Same nullable customLinks handling as the other custom location
                        // branches; the decoded value goes straight into the entity.
                        val _tmpCustomLinks = dao.__customLinksConverter.decodeCustomLinks(_value)
                        val _tmpLatitude: Double
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
                        val _tmpIconKey: String?
                        if (_cursor.isNull(_cursorIndexOfIconKey)) {
                            _tmpIconKey = null
                        } else {
                            _tmpIconKey = _cursor.getString(_cursorIndexOfIconKey)
                        }
                        val _tmpIconBackgroundColorHexCode: String?
                        if (_cursor.isNull(_cursorIndexOfIconBackgroundColorHexCode)) {
                            _tmpIconBackgroundColorHexCode = null
                        } else {
                            _tmpIconBackgroundColorHexCode =
                                _cursor.getString(_cursorIndexOfIconBackgroundColorHexCode)
                        }
                        val _tmpIconTintColorHexCode: String?
                        if (_cursor.isNull(_cursorIndexOfIconTintColorHexCode)) {
                            _tmpIconTintColorHexCode = null
                        } else {
                            _tmpIconTintColorHexCode =
                                _cursor.getString(_cursorIndexOfIconTintColorHexCode)
                        }
                        val _tmpIconStopDensity: Int?
                        if (_cursor.isNull(_cursorIndexOfIconStopDensity)) {
                            _tmpIconStopDensity = null
                        } else {
                            _tmpIconStopDensity = _cursor.getInt(_cursorIndexOfIconStopDensity)
                        }
                        val _tmpJourneyNodeId: String
                        _tmpJourneyNodeId = _cursor.getString(_cursorIndexOfJourneyNodeId)
                        val _tmpImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                        }
                        // Built with the same argument order as the other custom location
                        // branches, so all of them must change together if the entity changes.
                        _item_1 = CustomLocationEntity(
                            _tmpId,
                            _tmpAgencyId,
                            _tmpCategory,
                            _tmpName,
                            _tmpBody,
                            _tmpDisplayStartDate,
                            _tmpDisplayEndDate,
                            _tmpCustomLinks,
                            _tmpLatitude,
                            _tmpLongitude,
                            _tmpIconKey,
                            _tmpIconBackgroundColorHexCode,
                            _tmpIconTintColorHexCode,
                            _tmpIconStopDensity,
                            _tmpJourneyNodeId,
                            _tmpImageUrl,
                        )
                        _result.add(_item_1)
                    }
                    // The finally closes the cursor after the return value is computed, on success
                    // and on failure alike.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            else -> {
                // Any kind other than 0 to 3, including negative values, reaches this list branch.
                val _cursor =
                    DBUtil.query(
                        dao.__db,
                        this.query,
                        false
                    )
                try {
                    // Column lookups fail fast here too, so a query built for the agency columns
                    // passed with a non-zero kind throws instead of returning partial data.
                    val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAgencyId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "agencyId")
                    val _cursorIndexOfCategory =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body")
                    val _cursorIndexOfDisplayStartDate =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "displayStartDate")
                    val _cursorIndexOfDisplayEndDate =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "displayEndDate")
                    val _cursorIndexOfCustomLinks =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "customLinks")
                    val _cursorIndexOfLatitude =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "latitude")
                    val _cursorIndexOfLongitude =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "longitude")
                    val _cursorIndexOfIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "iconKey")
                    val _cursorIndexOfIconBackgroundColorHexCode =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconBackgroundColorHexCode")
                    val _cursorIndexOfIconTintColorHexCode =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconTintColorHexCode")
                    val _cursorIndexOfIconStopDensity =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "iconStopDensity")
                    val _cursorIndexOfJourneyNodeId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "journeyNodeId")
                    val _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")
                    // One entity is added per row, so the list size equals the cursor's row count.
                    val _result = ArrayList<CustomLocationEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item_1: CustomLocationEntity
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpAgencyId: String
                        _tmpAgencyId = _cursor.getString(_cursorIndexOfAgencyId)
                        val _tmpCategory: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                        }
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpBody: String
                        _tmpBody = _cursor.getString(_cursorIndexOfBody)
                        val _tmpDisplayStartDate: Long?
                        if (_cursor.isNull(_cursorIndexOfDisplayStartDate)) {
                            _tmpDisplayStartDate = null
                        } else {
                            _tmpDisplayStartDate = _cursor.getLong(_cursorIndexOfDisplayStartDate)
                        }
                        val _tmpDisplayEndDate: Long?
                        if (_cursor.isNull(_cursorIndexOfDisplayEndDate)) {
                            _tmpDisplayEndDate = null
                        } else {
                            _tmpDisplayEndDate = _cursor.getLong(_cursorIndexOfDisplayEndDate)
                        }
                        val _value: String?
                        if (_cursor.isNull(_cursorIndexOfCustomLinks)) {
                            _value = null
                        } else {
                            _value = _cursor.getString(_cursorIndexOfCustomLinks)
                        }
                        // customLinks is decoded once per row, and its null handling is the same
                        // as in kinds 1 to 3.
                        val _tmpCustomLinks = dao.__customLinksConverter.decodeCustomLinks(_value)
                        val _tmpLatitude: Double
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
                        val _tmpIconKey: String?
                        if (_cursor.isNull(_cursorIndexOfIconKey)) {
                            _tmpIconKey = null
                        } else {
                            _tmpIconKey = _cursor.getString(_cursorIndexOfIconKey)
                        }
                        val _tmpIconBackgroundColorHexCode: String?
                        if (_cursor.isNull(_cursorIndexOfIconBackgroundColorHexCode)) {
                            _tmpIconBackgroundColorHexCode = null
                        } else {
                            _tmpIconBackgroundColorHexCode =
                                _cursor.getString(_cursorIndexOfIconBackgroundColorHexCode)
                        }
                        val _tmpIconTintColorHexCode: String?
                        if (_cursor.isNull(_cursorIndexOfIconTintColorHexCode)) {
                            _tmpIconTintColorHexCode = null
                        } else {
                            _tmpIconTintColorHexCode =
                                _cursor.getString(_cursorIndexOfIconTintColorHexCode)
                        }
                        val _tmpIconStopDensity: Int?
                        if (_cursor.isNull(_cursorIndexOfIconStopDensity)) {
                            _tmpIconStopDensity = null
                        } else {
                            _tmpIconStopDensity = _cursor.getInt(_cursorIndexOfIconStopDensity)
                        }
                        val _tmpJourneyNodeId: String
                        _tmpJourneyNodeId = _cursor.getString(_cursorIndexOfJourneyNodeId)
                        val _tmpImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                        }
                        _item_1 = CustomLocationEntity(
                            _tmpId,
                            _tmpAgencyId,
                            _tmpCategory,
                            _tmpName,
                            _tmpBody,
                            _tmpDisplayStartDate,
                            _tmpDisplayEndDate,
                            _tmpCustomLinks,
                            _tmpLatitude,
                            _tmpLongitude,
                            _tmpIconKey,
                            _tmpIconBackgroundColorHexCode,
                            _tmpIconTintColorHexCode,
                            _tmpIconStopDensity,
                            _tmpJourneyNodeId,
                            _tmpImageUrl,
                        )
                        _result.add(_item_1)
                    }
                    // Every path out of this branch, normal or exceptional, passes through the
                    // finally that closes the cursor.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        }
    }

    /**
     * Each kind ends in the same release of query, so the kind value plays no part in the outcome.
     * Once released, the query is handed back for reuse and must not be executed again, so call
     * must not run after this.
     */
    fun finalize() {
        when (kind) {
            0 -> {
                query.release()
            }
            1 -> {
                query.release()
            }
            2 -> {
                query.release()
            }
            3 -> {
                query.release()
            }
            else -> {
                // Values outside 0 to 3 release the query the same way, so every instance gives up
                // its query here whatever kind it was built with.
                query.release()
            }
        }
    }
}
