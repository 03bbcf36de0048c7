/*
 * Maps VehicleMonitoringDelivery to and from XML. Reading gathers every VehicleActivity child into
 * an ActivityListHolder through the shared readChildren. Writing hands each activity to the
 * VehicleActivity adapter taken from the config.
 */
package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import bods.xml.ActivityListHolder
import bods.xml.BodsElementBinder

/**
 * A Type Adapter for the [VehicleMonitoringDelivery] data object: its repeated VehicleActivity
 * children, in document order.
 */
class `VehicleMonitoringDelivery$$TypeAdapter` : TypeAdapter<VehicleMonitoringDelivery> {
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, typeConfig: TikXmlConfig): VehicleMonitoringDelivery {
        val activityListHolder = ActivityListHolder()
        readChildren(reader, typeConfig, childElementBinders, activityListHolder)
        // The list comes straight from the holder, so its order is the order of the children in
        // the document.
        return VehicleMonitoringDelivery(vehicleActivity = activityListHolder.activities)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, typeConfig: TikXmlConfig, item: VehicleMonitoringDelivery?, elementName: String?) {
        // A null item writes nothing.
        if (item == null) {
            return
        }
        writer.beginElement(elementName ?: "VehicleMonitoringDelivery")
        // The adapter is looked up once for each write, not once for each activity.
        val vehicleActivityTypeAdapter = typeConfig.getTypeAdapter(VehicleActivity::class.java)
        // A null or empty list still writes the enclosing element, with no children.
        item.vehicleActivity?.forEach { vehicleActivityTypeAdapter.toXml(writer, typeConfig, it, "VehicleActivity") }
        writer.endElement()
    }

    private val childElementBinders = HashMap<String, ChildElementBinder<Any>>()

    init {
        // Any kind above 13 binds an activity.
        childElementBinders["VehicleActivity"] = BodsElementBinder(14)
    }
}
