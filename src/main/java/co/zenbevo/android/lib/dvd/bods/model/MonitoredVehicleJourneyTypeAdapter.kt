/*
 * Reads and writes the MonitoredVehicleJourney element for TikXml. fromXml skips or rejects
 * attributes, then walks the children. It hands each known tag to the BodsElementBinder registered
 * for it in childElementBinders, and that binder fills one shared VehicleActivityData holder. Once
 * no child or text is left, fromXml copies the holder's fields into a new MonitoredVehicleJourney.
 * toXml goes the other way: it writes one child element per non-null property and hands the nested
 * VehicleLocation to the adapter that typeConfig returns for that class.
 */
package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import bods.xml.BodsElementBinder
import bods.xml.VehicleActivityData

/**
 * A Type Adapter for the MonitoredVehicleJourney data model object.
 */
class `MonitoredVehicleJourney$$TypeAdapter` : TypeAdapter<MonitoredVehicleJourney> {
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig): MonitoredVehicleJourney {
        // A fresh holder on each call keeps values read from one element out of the next one
        // parsed.
        var activityData = VehicleActivityData()

        // Attributes are read before any child element; names starting with xmlns never throw,
        // while any other attribute throws only when exceptionOnUnreadXml is on and is otherwise
        // skipped.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()

            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '$attributeName' at path " + reader.path + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            }

            reader.skipAttributeValue()
        }

        // Runs until the reader reports neither a child element nor text content, so an empty
        // element falls straight through to the return with the holder untouched; this element's
        // own closing tag is not consumed here.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()

                val childElementName = reader.nextElementName()
                val elementBinder = childElementBinders[childElementName]

                // A repeated tag, for example two LineRef children, calls the same binder with the
                // same holder a second time.
                if (elementBinder != null) {
                    // call the element binder with the found subtype.
                    elementBinder.fromXml(reader, typeConfig, activityData)
                    reader.endElement()
                } else {
                    if (typeConfig.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.path + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    }

                    // In lenient mode the unknown child is discarded together with its content, so
                    // reading resumes at its next sibling.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (typeConfig.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.path + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }

                reader.skipTextContent()
            } else {
                break
            }
        }

        // The child element binders get the value set on the VehicleActivityData object, so a MonitoredVehicleJourney can now be created.
        // The binder ids below fill the holder by slot, not by name: LineRef lands in
        // recordedAtTime, DestinationName in originName, PublishedLineName in destinationName,
        // OperatorRef in lineRef, VehicleRef in directionRef and Occupancy in operatorRef.
        return MonitoredVehicleJourney(
                activityData.recordedAtTime,
                activityData.originName,
                activityData.destinationName,
                activityData.lineRef,
                activityData.vehicleLocation,
                activityData.bearing,
                activityData.directionRef,
                activityData.operatorRef)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, typeConfig: TikXmlConfig, item: MonitoredVehicleJourney?, elementName: String?) {
        // A null item writes nothing at all, not even an empty element.
        if (item == null) {
            return
        }

        if (elementName == null) {
            writer.beginElement("MonitoredVehicleJourney")
        } else {
            writer.beginElement(elementName)
        }

        // Each property is written only when non-null, so a null field leaves its element out
        // rather than writing it empty; children come out in the same order as the binders are
        // registered below.
        if (item.vehicleRef != null) {
            writer.beginElement("VehicleRef")
            writer.textContent(item.vehicleRef)
            writer.endElement()
        }

        if (item.publishedLineName != null) {
            writer.beginElement("PublishedLineName")
            writer.textContent(item.publishedLineName)
            writer.endElement()
        }

        if (item.operatorRef != null) {
            writer.beginElement("OperatorRef")
            writer.textContent(item.operatorRef)
            writer.endElement()
        }

        if (item.vehicleLocation != null) {
            // The nested location is written by whatever adapter typeConfig holds for
            // VehicleLocation, looked up on every call, under the fixed tag VehicleLocation.
            val vehicleLocationTypeAdapter = typeConfig.getTypeAdapter(VehicleLocation::class.java)
            vehicleLocationTypeAdapter.toXml(writer, typeConfig, item.vehicleLocation, "VehicleLocation")
        }

        if (item.occupancy != null) {
            writer.beginElement("Occupancy")
            writer.textContent(item.occupancy)
            writer.endElement()
        }

        if (item.destinationName != null) {
            writer.beginElement("DestinationName")
            writer.textContent(item.destinationName)
            writer.endElement()
        }

        if (item.lineRef != null) {
            writer.beginElement("LineRef")
            writer.textContent(item.lineRef)
            writer.endElement()
        }

        if (item.bearing != null) {
            writer.beginElement("Bearing")
            writer.textContent(item.bearing)
            writer.endElement()
        }

        writer.endElement()
    }

    /**
     * Keys are exact, case-sensitive tag names, and a lookup that returns null is how fromXml
     * spots an unmapped child; the value type is Any so the binder can be handed any holder
     * object.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<Any>>()

    /**
     * This block must stay below the map's declaration, because Kotlin runs property initialisers
     * and init blocks in source order; each instance fills its map once here and fromXml only
     * reads it afterwards.
     */
    init {
        // The binder id selects which child element is read into the holder.
        childElementBinders["VehicleRef"] = BodsElementBinder(0)
        childElementBinders["PublishedLineName"] = BodsElementBinder(1)
        childElementBinders["OperatorRef"] = BodsElementBinder(2)
        childElementBinders["VehicleLocation"] = BodsElementBinder(3)
        childElementBinders["Occupancy"] = BodsElementBinder(4)
        childElementBinders["DestinationName"] = BodsElementBinder(5)
        childElementBinders["LineRef"] = BodsElementBinder(6)
        childElementBinders["Bearing"] = BodsElementBinder(7)
    }
}
