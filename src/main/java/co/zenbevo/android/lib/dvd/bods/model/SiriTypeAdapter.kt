/*
 * Reads and writes the Siri element for TikXml. fromXml feeds its one known child,
 * ServiceDelivery, through a BodsElementBinder into a ServiceDeliveryHolder and builds the Siri
 * from that holder. Writing runs down a chain: this toXml calls the ServiceDelivery adapter, which
 * calls the VehicleMonitoringDelivery one, each found through typeConfig.
 */
package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import bods.xml.BodsElementBinder
import bods.xml.ServiceDeliveryHolder

/**
 * A Type Adapter for the [Siri] data object.
 */
class `Siri$$TypeAdapter` : TypeAdapter<Siri> {
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig): Siri {
        var serviceDeliveryHolder = ServiceDeliveryHolder()

        // Attributes whose names start with xmlns are skipped even in strict mode, so a Siri
        // element carrying a namespace declaration still parses.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()

            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '$attributeName' at path " + reader.path + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            }

            reader.skipAttributeValue()
        }

        // An empty Siri element ends this loop at once and yields a Siri built from an untouched
        // holder.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()

                val childElementName = reader.nextElementName()
                val elementBinder = childElementBinders[childElementName]

                if (elementBinder != null) {
                    // call the element binder with the found subtype.
                    elementBinder.fromXml(reader, typeConfig, serviceDeliveryHolder)
                    reader.endElement()
                } else {
                    if (typeConfig.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.path + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    }

                    // Unknown children are skipped when reading and are therefore absent when the
                    // same object is written back with toXml.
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

        // If there is no ServiceDelivery element, the field will be null.
        return Siri(serviceDelivery = serviceDeliveryHolder.serviceDelivery)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, typeConfig: TikXmlConfig, item: Siri?, elementName: String?) {
        // Passing null writes no Siri element, so the output can be empty.
        if (item == null) {
            return
        }

        // Without an elementName the tag is Siri; a caller may pass another name to wrap the same
        // content under a different tag.
        if (elementName == null) {
            writer.beginElement("Siri")
        } else {
            writer.beginElement(elementName)
        }

        // ServiceDelivery is the only child written, and only when present.
        if (item.serviceDelivery != null) {
            val serviceDeliveryTypeAdapter = typeConfig.getTypeAdapter(ServiceDelivery::class.java)
            serviceDeliveryTypeAdapter.toXml(writer, typeConfig, item.serviceDelivery, "ServiceDelivery")
        }

        writer.endElement()
    }

    /**
     * Lookups here return a binder only for the exact tag ServiceDelivery; any other name,
     * including a different letter case, counts as unread XML.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<Any>>()

    /**
     * This block has to follow the map's declaration, because Kotlin runs initialisers in source
     * order and the map must exist before it is filled.
     */
    init {
        // The binder id selects which child element is read into the holder.
        childElementBinders["ServiceDelivery"] = BodsElementBinder(9)
    }
}
