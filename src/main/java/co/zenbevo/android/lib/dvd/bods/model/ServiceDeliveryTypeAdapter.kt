/*
 * Reads and writes the ServiceDelivery element for TikXml. fromXml gives its one known child tag,
 * VehicleMonitoringDelivery, to a BodsElementBinder, which fills a VehicleMonitoringHolder; the
 * holder's delivery then becomes the result's only field. toXml writes the nested delivery through
 * the adapter that typeConfig returns for VehicleMonitoringDelivery. The Siri adapter calls this
 * toXml with the name ServiceDelivery.
 */
package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import bods.xml.BodsElementBinder
import bods.xml.VehicleMonitoringHolder

/**
 * A Type Adapter for the [ServiceDelivery] data object.
 */
class `ServiceDelivery$$TypeAdapter` : TypeAdapter<ServiceDelivery> {
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig): ServiceDelivery {
        var vehicleMonitoringHolder = VehicleMonitoringHolder()

        // Only xmlns attributes are tolerated in strict mode; in lenient mode every attribute
        // value is skipped unread.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()

            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '$attributeName' at path " + reader.path + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            }

            reader.skipAttributeValue()
        }

        // With several VehicleMonitoringDelivery children, each one is passed to the same binder
        // and holder in document order.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()

                val childElementName = reader.nextElementName()
                val elementBinder = childElementBinders[childElementName]

                if (elementBinder != null) {
                    // call the element binder with the found subtype.
                    elementBinder.fromXml(reader, typeConfig, vehicleMonitoringHolder)
                    reader.endElement()
                } else {
                    if (typeConfig.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.path + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    }

                    // Skipping the whole unknown child keeps the reader from stopping inside it,
                    // so the next pass of the loop starts at a sibling.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (typeConfig.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.path + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }

                // Text directly inside ServiceDelivery, such as a bare value between children,
                // carries no data and is dropped in lenient mode.
                reader.skipTextContent()
            } else {
                break
            }
        }

        // If there is no VehicleMonitoringDelivery element, the field will be null.
        return ServiceDelivery(vehicleMonitoringDelivery = vehicleMonitoringHolder.delivery)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, typeConfig: TikXmlConfig, item: ServiceDelivery?, elementName: String?) {
        // A null item is written as nothing, so the parent element simply lacks this child.
        if (item == null) {
            return
        }

        if (elementName == null) {
            writer.beginElement("ServiceDelivery")
        } else {
            writer.beginElement(elementName)
        }

        // A null delivery still yields an empty ServiceDelivery element, with only its opening and
        // closing tags.
        if (item.vehicleMonitoringDelivery != null) {
            val vehicleMonitoringDeliveryTypeAdapter = typeConfig.getTypeAdapter(VehicleMonitoringDelivery::class.java)
            vehicleMonitoringDeliveryTypeAdapter.toXml(writer, typeConfig, item.vehicleMonitoringDelivery, "VehicleMonitoringDelivery")
        }

        writer.endElement()
    }

    /**
     * The map holds one entry, so any other child tag gets null from it and is treated as unread
     * XML.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<Any>>()

    /**
     * As with the map above, this block must follow the map's declaration; the id given here
     * differs from every id used by the other three adapters, which together cover 0 to 11.
     */
    init {
        // The binder id selects which child element is read into the holder.
        childElementBinders["VehicleMonitoringDelivery"] = BodsElementBinder(8)
    }
}
