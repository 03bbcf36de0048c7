/*
 * Maps the VehicleLocation element to and from XML. fromXml passes the Longitude and Latitude
 * children, through binders keyed by tag name, into a CoordinatesHolder, then builds the model
 * from that holder. toXml writes only the coordinates that are set. readChildren is shared with
 * the VehicleMonitoringDelivery adapter, so its skip-or-throw rules apply to both.
 */
package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import bods.xml.BodsElementBinder
import bods.xml.CoordinatesHolder

/**
 * A Type Adapter for the [VehicleLocation] data object: Longitude and Latitude children.
 */
class `VehicleLocation$$TypeAdapter` : TypeAdapter<VehicleLocation> {
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig): VehicleLocation {
        // A fresh holder for each element, so coordinates from one VehicleLocation never carry
        // into the next.
        val coordinatesHolder = CoordinatesHolder()
        readChildren(reader, typeConfig, childElementBinders, coordinatesHolder)
        return VehicleLocation(longitude = coordinatesHolder.longitude, latitude = coordinatesHolder.latitude)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, typeConfig: TikXmlConfig, item: VehicleLocation?, elementName: String?) {
        // A null item writes nothing, not even an empty element.
        if (item == null) {
            return
        }
        // A parent may pass its own tag name. Without one, the element is written as
        // VehicleLocation.
        writer.beginElement(elementName ?: "VehicleLocation")
        // A null coordinate is left out entirely: a location with only a latitude writes just a
        // Latitude child.
        if (item.longitude != null) {
            writer.beginElement("Longitude")
            writer.textContent(item.longitude)
            writer.endElement()
        }
        if (item.latitude != null) {
            writer.beginElement("Latitude")
            writer.textContent(item.latitude)
            writer.endElement()
        }
        writer.endElement()
    }

    /**
     * Declared above the init block so the map already exists when init fills it, because Kotlin
     * runs property initializers and init blocks in source order.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<Any>>()

    init {
        // Binders are looked up by exact tag name, so a child spelled differently falls through to
        // the unmapped branch.
        childElementBinders["Longitude"] = BodsElementBinder(12)
        childElementBinders["Latitude"] = BodsElementBinder(13)
    }
}

/**
 * Skips this element's attributes, then hands each mapped child to its binder with [holder] and
 * skips the rest (unread XML throws only when exceptionOnUnreadXml is set), until the closing tag.
 */
@Throws(IOException::class)
internal fun readChildren(reader: XmlReader, typeConfig: TikXmlConfig, binders: Map<String, ChildElementBinder<Any>>, holder: Any) {
    // Attributes must be consumed before the children can be read. xmlns declarations are skipped
    // even when unread XML would otherwise throw.
    while (reader.hasAttribute()) {
        val attributeName = reader.nextAttributeName()
        if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw IOException("Could not map the xml attribute with the name '$attributeName' at path " + reader.path + " to java class.")
        }
        reader.skipAttributeValue()
    }
    while (true) {
        if (reader.hasElement()) {
            reader.beginElement()
            val childElementName = reader.nextElementName()
            val elementBinder = binders[childElementName]
            // The binder reads the child's content, and endElement then closes that child so the
            // loop continues at its next sibling.
            if (elementBinder != null) {
                elementBinder.fromXml(reader, typeConfig, holder)
                reader.endElement()
            } else {
                if (typeConfig.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.path + "' to java class.")
                }
                // An unmapped child is skipped along with everything nested inside it.
                reader.skipRemainingElement()
            }
        } else if (reader.hasTextContent()) {
            if (typeConfig.exceptionOnUnreadXml()) {
                throw IOException("Could not map the xml element's text content at path '" + reader.path + " to java class.")
            }
            reader.skipTextContent()
        } else {
            // With neither a child nor text left, the loop stops and leaves the parent's closing
            // tag unread for the caller.
            break
        }
    }
}
