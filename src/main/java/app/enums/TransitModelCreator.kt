/*
 * Rebuilds transit API model objects from an Android Parcel, with the integer kind choosing which
 * model to read, and allocates typed arrays for the same kinds. createFromParcel reads the fields
 * of the chosen model in a fixed order. It reads nested models inline from the same parcel by
 * handing off to their CREATOR objects or to parcelize's parcelableCreator, so one call can
 * consume a whole tree such as an arrival list with its arrivals and disruptions. A nullable value
 * is preceded by an int flag where 0 means null, and a list is preceded by an int count. Each
 * branch depends on the parcel having been written in exactly this order; any shift makes every
 * later read land on the wrong bytes. Any kind outside 0 to 13 falls through to the service status
 * model in both methods.
 */
package app.enums

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import co.zenbevo.android.lib.transit_api.model.StopCallModel
import co.zenbevo.android.lib.transit_api.model.TransitGroupingSchemeModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalAmenitiesModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalAttributionModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalOccupancyModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalResourceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalType
import co.zenbevo.android.lib.transit_api.model.TransitStopCallListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopDirectionModel
import co.zenbevo.android.lib.transit_api.model.TransitStopDisruptionModel
import co.zenbevo.android.lib.transit_api.model.TransitStopDisruptionRouteModel
import co.zenbevo.android.lib.transit_api.model.TransitStopHeaderModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopResourceType
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusModel
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/** Parcelable creator shared by the transit API models; [kind] selects which model is read or allocated. */
class TransitModelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch consumes only the bytes of its own model and leaves the parcel positioned just
     * after them, which lets other creators call this one in sequence for list elements.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                // readString returns null when a null string was written, so the !! makes this
                // field required and throws NullPointerException instead of building a model with
                // a missing id.
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                // Times travel as Java-serialized ZonedDateTime; casting to the non-null type
                // fails if null or another type was written.
                val time = parcel.readSerializable() as ZonedDateTime
                // Booleans are stored as ints, so any nonzero value reads as true, not just 1.
                val isRealTime = parcel.readInt() != 0
                // The flag int is consumed first; only when it is nonzero does the nested stop
                // model get read from the following bytes, so a 0 flag leaves those bytes for the
                // next field.
                val source = if (parcel.readInt() == 0) null else parcelableCreator<TransitStopModel>().createFromParcel(parcel)
                return StopCallModel(id, name, time, isRealTime, source)
            }
            1 -> {
                val amenityName = parcel.readString()!!
                // No !! here, so a null description is accepted and passed through.
                val description = parcel.readString()
                return TransitStopArrivalAmenitiesModel(amenityName, description)
            }
            2 -> {
                val source = parcel.readString()!!
                val text = parcel.readString()!!
                return TransitStopArrivalAttributionModel(source, text)
            }
            3 -> {
                val requestId = parcel.readString()!!
                // Each list is a count followed by that many elements. For example, a count of 2
                // reads two arrival models back to back, and the next int is then the scheduled
                // count. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val arrivalCount = parcel.readInt()
                val arrivals = ArrayList<TransitStopArrivalModel>(arrivalCount)
                repeat(arrivalCount) { arrivals.add(TransitStopArrivalModel.CREATOR.createFromParcel(parcel)) }
                val scheduledCount = parcel.readInt()
                val scheduledArrrivals = ArrayList<TransitStopArrivalModel>(scheduledCount)
                repeat(scheduledCount) { scheduledArrrivals.add(TransitStopArrivalModel.CREATOR.createFromParcel(parcel)) }
                val resourceCount = parcel.readInt()
                val resources = ArrayList<TransitStopArrivalResourceModel>(resourceCount)
                repeat(resourceCount) { resources.add(TransitStopArrivalResourceModel.CREATOR.createFromParcel(parcel)) }
                val attributionCount = parcel.readInt()
                val attributions = ArrayList<TransitStopArrivalAttributionModel>(attributionCount)
                repeat(attributionCount) { attributions.add(TransitStopArrivalAttributionModel.CREATOR.createFromParcel(parcel)) }
                val disruptionCount = parcel.readInt()
                val disruptions = ArrayList<TransitStopDisruptionModel>(disruptionCount)
                repeat(disruptionCount) { disruptions.add(TransitStopDisruptionModel.CREATOR.createFromParcel(parcel)) }
                // The retrieval time comes after all five lists, so it can only be reached once
                // every element above has been read in full.
                val retrievalTime = parcel.readSerializable() as ZonedDateTime
                return TransitStopArrivalListModel(requestId, arrivals, scheduledArrrivals, resources, attributions, disruptions, retrievalTime)
            }
            4 -> {
                val routeCode = parcel.readString()!!
                val name = parcel.readString()!!
                val agencyCode = parcel.readString()!!
                val directionQueryCode = parcel.readString()!!
                // The flag guards an enum written by its name, and valueOf throws
                // IllegalArgumentException for a name the enum does not contain.
                val eitherWay = if (parcel.readInt() == 0) null else TransitStopDirectionModel.valueOf(parcel.readString()!!)
                val query = parcel.readString()!!
                val type = TransitStopArrivalType.valueOf(parcel.readString()!!)
                val agencyName = parcel.readString()!!
                val agencyUrl = parcel.readString()!!
                // Two ints govern this list: a presence flag, then a count. For example, 1 then 2
                // yields a two-element list, while 0 yields null and no count is read at all.
                val amenities = when (parcel.readInt() == 0) {
                    true -> null
                    else -> {
                        val count = parcel.readInt()
                        val list = ArrayList<TransitStopArrivalAmenitiesModel>(count)
                        repeat(count) { list.add(TransitStopArrivalAmenitiesModel.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }

                val serviceStatus = if (parcel.readInt() == 0) null else TransitStopServiceStatusModel.CREATOR.createFromParcel(parcel)
                val startTime = parcel.readSerializable() as ZonedDateTime
                val scheduledTime = parcel.readSerializable() as ZonedDateTime
                val departureTime = parcel.readSerializable() as ZonedDateTime
                // A 0 flag gives null without reading anything; otherwise the occupancy model's
                // own fields follow inline.
                val refreshArrivalTime = if (parcel.readInt() == 0) null else TransitStopArrivalOccupancyModel.CREATOR.createFromParcel(parcel)
                val vehicleCapacity = parcel.readString()
                val hasVehicleTracking = parcel.readInt() != 0
                return TransitStopArrivalModel(routeCode, name, agencyCode, directionQueryCode, eitherWay, query, type, agencyName, agencyUrl, amenities, serviceStatus, startTime, scheduledTime, departureTime, refreshArrivalTime, vehicleCapacity, hasVehicleTracking)
            }
            5 -> {
                // For example, a flag of 1 followed by 0.75 gives 0.75, while a flag of 0 gives
                // null and no double is consumed.
                val occupancyRate = if (parcel.readInt() == 0) null else parcel.readDouble()
                return TransitStopArrivalOccupancyModel(occupancyRate)
            }
            6 -> {
                val cssIconName = parcel.readString()!!
                val type = TransitStopResourceType.valueOf(parcel.readString()!!)
                val title = parcel.readString()!!
                val url = parcel.readString()
                val imageUrl = parcel.readString()
                // Width and height are plain ints with no presence flag, so they are always
                // present in the stream.
                val width = parcel.readInt()
                val height = parcel.readInt()
                return TransitStopArrivalResourceModel(cssIconName, type, title, url, imageUrl, width, height)
            }
            7 -> {
                val queuedQueryParameter = parcel.readString()!!
                val currentQueryParameter = parcel.readString()!!
                // Unlike the fields around it, id is read without !! and may be null.
                val id = parcel.readString()
                val name = parcel.readString()!!
                val callCount = parcel.readInt()
                val calls = ArrayList<StopCallModel>(callCount)
                repeat(callCount) { calls.add(StopCallModel.CREATOR.createFromParcel(parcel)) }
                val cssIconName = parcel.readString()!!
                return TransitStopCallListModel(queuedQueryParameter, currentQueryParameter, id, name, calls, cssIconName)
            }
            8 -> {
                val id = parcel.readString()!!
                val startTime = parcel.readSerializable() as ZonedDateTime
                val endTime = parcel.readSerializable() as ZonedDateTime
                val summary = parcel.readString()!!
                // Severity uses the same scheme as other optional enums: a flag, then the
                // constant's name if the flag is nonzero.
                val severity = if (parcel.readInt() == 0) null else DisruptionSeverity.valueOf(parcel.readString()!!)
                val agencyCode = parcel.readString()!!
                val agencyLogoUrl = parcel.readString()!!
                val agencyUrl = parcel.readString()!!
                val agencyName = parcel.readString()!!
                val summaryHtml = parcel.readString()!!
                // A null route list and an empty one are distinct: a flag of 0 gives null, while a
                // flag of 1 with a count of 0 gives an empty list.
                val routes = when (parcel.readInt() == 0) {
                    true -> null
                    else -> {
                        val count = parcel.readInt()
                        val list = ArrayList<TransitStopDisruptionRouteModel>(count)
                        repeat(count) { list.add(TransitStopDisruptionRouteModel.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }

                return TransitStopDisruptionModel(id, startTime, endTime, summary, severity, agencyCode, agencyLogoUrl, agencyUrl, agencyName, summaryHtml, routes)
            }
            9 -> {
                // The name is read as nullable but asserted non-null only in the constructor call.
                // A null name therefore still lets both stop names be read before the
                // NullPointerException is thrown.
                val name = parcel.readString()
                val startStopName = parcel.readString()!!
                val endStopName = parcel.readString()!!
                return TransitStopDisruptionRouteModel(name!!, startStopName, endStopName)
            }
            10 -> {
                val code = parcel.readString()!!
                // The grouping scheme is restored by name with valueOf, which fails on any name it
                // does not recognise.
                val type = TransitGroupingSchemeModel.valueOf(parcel.readString()!!)
                val routes = when (parcel.readInt() == 0) {
                    true -> null
                    else -> {
                        // Entries are read as parcelables with the header model's class loader
                        val count = parcel.readInt()
                        val list = ArrayList<Parcelable?>(count)
                        // readParcelable reads the element's own class name from the parcel and
                        // resolves it with this loader; an element written as null comes back as
                        // null in the list.
                        repeat(count) { list.add(parcel.readParcelable<Parcelable>(TransitStopHeaderModel::class.java.classLoader)) }
                        list
                    }
                }

                // Under generic erasure the cast to List<CustomLinkModel>? does not inspect
                // elements, so their types are checked only when the elements are used.
                return TransitStopHeaderModel(code, type, routes as List<CustomLinkModel>?)
            }
            11 -> {
                // The stop list has a count but no presence flag, so it is never null; a count of
                // 0 gives an empty list.
                val stopCount = parcel.readInt()
                val stops = ArrayList<TransitStopModel>(stopCount)
                repeat(stopCount) { stops.add(parcelableCreator<TransitStopModel>().createFromParcel(parcel)) }
                return TransitStopListModel(stops)
            }
            12 -> {
                val resourceCode = parcel.readString()!!
                val routeHeader = if (parcel.readInt() == 0) null else TransitStopHeaderModel.CREATOR.createFromParcel(parcel)
                // The location is read as a self-describing parcelable that may be null here, and
                // it is asserted non-null when the model is built below.
                val position = parcel.readParcelable<LocationModel>(TransitStopModel::class.java.classLoader)
                val type = TransitStopType.valueOf(parcel.readString()!!)
                val defaultServiceName = parcel.readString()!!
                // An optional int stop code: for example, 1 then 42 gives 42, while 0 gives null
                // and no second int is read.
                val stopCode = when (parcel.readInt() == 0) {
                    true -> null
                    else -> parcel.readInt()
                }

                val name = parcel.readString()!!
                val hasWheelchair = parcel.readInt() != 0
                // Direction is kept nullable and passed to the constructor without an assertion.
                val direction = parcel.readParcelable<IconModel>(TransitStopModel::class.java.classLoader)
                val routeCount = parcel.readInt()
                val routes = ArrayList<TransitStopRouteModel>(routeCount)
                repeat(routeCount) { routes.add(parcelableCreator<TransitStopRouteModel>().createFromParcel(parcel)) }
                val serviceCanceled = parcel.readInt() != 0
                // The alerts string is read as nullable but asserted with !! in the constructor
                // call, so a null value throws there.
                val eventAlerts = parcel.readString()
                return TransitStopModel(resourceCode, routeHeader, position!!, type, defaultServiceName, stopCode, name, hasWheelchair, direction, routes, serviceCanceled, eventAlerts!!)
            }
            13 -> {
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val url = parcel.readString()!!
                val cssIconName = parcel.readString()!!
                val routeColor = parcel.readString()!!
                return TransitStopRouteModel(id, name, url, cssIconName, routeColor)
            }
            else -> {
                // This default branch handles every unmatched kind, so an unexpected kind is read
                // as a service status name, and the read fails if that name is not a valid
                // constant.
                val type = TransitStopServiceStatusType.valueOf(parcel.readString()!!)
                return TransitStopServiceStatusModel(type)
            }
        }
    }

    /**
     * Mirrors the kind mapping of createFromParcel so the framework receives an array of the same
     * model type it deserializes; every slot starts as null.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<StopCallModel>(size)
        1 -> arrayOfNulls<TransitStopArrivalAmenitiesModel>(size)
        2 -> arrayOfNulls<TransitStopArrivalAttributionModel>(size)
        3 -> arrayOfNulls<TransitStopArrivalListModel>(size)
        4 -> arrayOfNulls<TransitStopArrivalModel>(size)
        5 -> arrayOfNulls<TransitStopArrivalOccupancyModel>(size)
        6 -> arrayOfNulls<TransitStopArrivalResourceModel>(size)
        7 -> arrayOfNulls<TransitStopCallListModel>(size)
        8 -> arrayOfNulls<TransitStopDisruptionModel>(size)
        9 -> arrayOfNulls<TransitStopDisruptionRouteModel>(size)
        10 -> arrayOfNulls<TransitStopHeaderModel>(size)
        11 -> arrayOfNulls<TransitStopListModel>(size)
        12 -> arrayOfNulls<TransitStopModel>(size)
        13 -> arrayOfNulls<TransitStopRouteModel>(size)
        else -> arrayOfNulls<TransitStopServiceStatusModel>(size)
    }
}
