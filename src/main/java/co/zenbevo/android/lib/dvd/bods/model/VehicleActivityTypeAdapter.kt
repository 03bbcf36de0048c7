/*
 * Reads and writes the VehicleActivity element for TikXml. fromXml sends the RecordedAtTime and
 * MonitoredVehicleJourney children through their BodsElementBinders into one
 * MonitoredJourneyHolder, then builds the VehicleActivity from two of the holder's fields. toXml
 * writes RecordedAtTime as plain text. It delegates the journey to the adapter typeConfig returns
 * for MonitoredVehicleJourney, passing that tag name explicitly.
 */
package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import bods.xml.BodsElementBinder
import bods.xml.MonitoredJourneyHolder

/**
 * A Type Adapter for the [VehicleActivity] data object.
 */
class `VehicleActivity$$TypeAdapter` : TypeAdapter<VehicleActivity> {
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig): VehicleActivity {
        var journeyHolder = MonitoredJourneyHolder()

        // Attributes carry no data here: xmlns ones are always skipped and others throw only in
        // strict mode.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()

            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '$attributeName' at path " + reader.path + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            }

            reader.skipAttributeValue()
        }

        // Children may come in any order, since each is routed by its tag name; RecordedAtTime
        // before or after MonitoredVehicleJourney reaches the same holder.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()

                val childElementName = reader.nextElementName()
                val elementBinder = childElementBinders[childElementName]

                if (elementBinder != null) {
                    // call the element binder with the found subtype.
                    elementBinder.fromXml(reader, typeConfig, journeyHolder)
                    reader.endElement()
                } else {
                    if (typeConfig.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.path + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    }

                    // In lenient mode an unmapped child is skipped with all its content, so only
                    // the two registered tags influence the result.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (typeConfig.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.path + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }

                // Text lying directly inside VehicleActivity is discarded in lenient mode, because
                // no field takes it.
                reader.skipTextContent()
            } else {
                break
            }
        }

        // The child element binders get the value set on the journeyHolder object to create the VehicleActivity.
        return VehicleActivity(recordedAtTime = journeyHolder.vehicleRef, monitoredVehicleJourney = journeyHolder.journey)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, typeConfig: TikXmlConfig, item: VehicleActivity?, elementName: String?) {
        // A null activity produces no output at all.
        if (item == null) {
            return
        }

        if (elementName == null) {
            writer.beginElement("VehicleActivity")
        } else {
            writer.beginElement(elementName)
        }

        // RecordedAtTime is written first and the journey second, each only when non-null; for
        // example, an activity with only a journey writes a single child element.
        if (item.recordedAtTime != null) {
            writer.beginElement("RecordedAtTime")
            writer.textContent(item.recordedAtTime)
            writer.endElement()
        }

        if (item.monitoredVehicleJourney != null) {
            // The adapter is looked up on every call, and it receives this tag name instead of
            // falling back to its own default.
            val monitoredVehicleJourneyTypeAdapter = typeConfig.getTypeAdapter(MonitoredVehicleJourney::class.java)
            monitoredVehicleJourneyTypeAdapter.toXml(writer, typeConfig, item.monitoredVehicleJourney, "MonitoredVehicleJourney")
        }

        writer.endElement()
    }

    /**
     * A binder is found only for the two exact tag names registered below; every other child name
     * returns null.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<Any>>()

    /**
     * This block must come after the map's declaration, because Kotlin runs initialisers in source
     * order; each instance fills its map once here, before any fromXml call.
     */
    init {
        // The binder id selects which child element is read into the holder.
        childElementBinders["RecordedAtTime"] = BodsElementBinder(10)
        childElementBinders["MonitoredVehicleJourney"] = BodsElementBinder(11)
    }
}
