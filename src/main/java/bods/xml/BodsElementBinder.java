/*
 * Binds one child element of a vehicle monitoring XML document onto a mutable holder during TikXml
 * parsing, with the element chosen by the kind given at construction. fromXml casts the parent to
 * the holder that kind expects and routes to one private binder. Text elements first consume every
 * attribute on the start tag and then store the element's text as a string or a double. Nested
 * elements go to the type adapter the config returns for their model class, which reads the rest
 * of the element. A repeated element overwrites its field, except activities, which are appended.
 */
package bods.xml;

import co.zenbevo.android.lib.dvd.bods.model.MonitoredVehicleJourney;
import co.zenbevo.android.lib.dvd.bods.model.ServiceDelivery;
import co.zenbevo.android.lib.dvd.bods.model.VehicleActivity;
import co.zenbevo.android.lib.dvd.bods.model.VehicleLocation;
import co.zenbevo.android.lib.dvd.bods.model.VehicleMonitoringDelivery;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;
import java.util.ArrayList;

public final class BodsElementBinder implements ChildElementBinder<Object> {
    // Selects which child element this binder reads and which holder it fills.
    public final int kind;

    /**
     * The kind stays fixed for the life of the instance; any value outside 0 to 13, negative ones
     * included, falls through to the activity-list branch.
     */
    public BodsElementBinder(int kind) {
        this.kind = kind;
    }

    /**
     * parentObject must be the holder type for this kind; otherwise the cast throws
     * ClassCastException before anything is read from the reader.
     */
    @Override
    public void fromXml(
            XmlReader reader,
            TikXmlConfig config,
            Object parentObject
    ) throws java.io.IOException {
        // Kinds 0 to 7 fill VehicleActivityData, 8 fills VehicleMonitoringHolder, 9
        // ServiceDeliveryHolder, 10 and 11 MonitoredJourneyHolder, 12 and 13 CoordinatesHolder,
        // and every other value ActivityListHolder.
        switch (kind) {
            case 0: bindDirectionRef((VehicleActivityData) parentObject, reader, config);
                break;
            case 1: bindDestinationName((VehicleActivityData) parentObject, reader, config);
                break;
            case 2: bindLineRef((VehicleActivityData) parentObject, reader, config);
                break;
            case 3: bindVehicleLocation((VehicleActivityData) parentObject, reader, config);
                break;
            case 4: bindOperatorRef((VehicleActivityData) parentObject, reader, config);
                break;
            case 5: bindOriginName((VehicleActivityData) parentObject, reader, config);
                break;
            case 6: bindRecordedAtTime((VehicleActivityData) parentObject, reader, config);
                break;
            case 7: bindBearing((VehicleActivityData) parentObject, reader, config);
                break;
            case 8: bindVehicleMonitoringDelivery((VehicleMonitoringHolder) parentObject, reader, config);
                break;
            case 9: bindServiceDelivery((ServiceDeliveryHolder) parentObject, reader, config);
                break;
            case 10: bindVehicleRef((MonitoredJourneyHolder) parentObject, reader, config);
                break;
            case 11: bindJourney((MonitoredJourneyHolder) parentObject, reader, config);
                break;
            case 12: bindLongitude((CoordinatesHolder) parentObject, reader, config);
                break;
            case 13: bindLatitude((CoordinatesHolder) parentObject, reader, config);
                break;
            default: bindActivity((ActivityListHolder) parentObject, reader, config);
                break;
        }
    }

    /**
     * Reads a text-only element into directionRef. The attribute loop must empty the start tag
     * before nextTextContent can return the text. Names starting with xmlns are always skipped;
     * any other attribute throws IOException when the config asks for an exception on unread XML,
     * and is skipped otherwise. For example, an element with attribute foo="1" and text inbound
     * throws "Unread attribute 'foo' at path ..." in strict mode, and sets directionRef to inbound
     * in lenient mode.
     */
    private static void bindDirectionRef (
            VehicleActivityData parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.directionRef = reader.nextTextContent();
    }

    /**
     * Same attribute handling as bindDirectionRef, then the text goes into destinationName.
     */
    private static void bindDestinationName (
            VehicleActivityData parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.destinationName = reader.nextTextContent();
    }

    /**
     * Same attribute handling, then the text goes into lineRef.
     */
    private static void bindLineRef (
            VehicleActivityData parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.lineRef = reader.nextTextContent();
    }

    /**
     * No attribute loop here, because the VehicleLocation adapter reads the whole element,
     * attributes and children included. The adapter is looked up from the config on every call.
     */
    private static void bindVehicleLocation (
            VehicleActivityData parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        parentObject.vehicleLocation = config.getTypeAdapter(VehicleLocation.class).fromXml(reader, config);
    }

    /**
     * Same attribute handling, then the text goes into operatorRef.
     */
    private static void bindOperatorRef (
            VehicleActivityData parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.operatorRef = reader.nextTextContent();
    }

    /**
     * Same attribute handling, then the text goes into originName.
     */
    private static void bindOriginName (
            VehicleActivityData parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.originName = reader.nextTextContent();
    }

    /**
     * The timestamp is stored as raw text with no date parsing; the attribute handling is the same
     * as in the other text binders.
     */
    private static void bindRecordedAtTime (
            VehicleActivityData parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.recordedAtTime = reader.nextTextContent();
    }

    /**
     * After the usual attribute handling, the text is read as a double and boxed into the Double
     * bearing field, which stays null if the element never appears.
     */
    private static void bindBearing (
            VehicleActivityData parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.bearing = reader.nextTextContentAsDouble();
    }

    /**
     * The delivery adapter consumes the whole element; a second such element replaces the first.
     */
    private static void bindVehicleMonitoringDelivery (
            VehicleMonitoringHolder parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        parentObject.delivery = config.getTypeAdapter(VehicleMonitoringDelivery.class).fromXml(reader, config);
    }

    /**
     * Delegates the entire element to the ServiceDelivery adapter from the config.
     */
    private static void bindServiceDelivery (
            ServiceDeliveryHolder parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        parentObject.serviceDelivery = config.getTypeAdapter(ServiceDelivery.class).fromXml(reader, config);
    }

    /**
     * Same attribute handling, then the text goes into vehicleRef.
     */
    private static void bindVehicleRef (
            MonitoredJourneyHolder parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.vehicleRef = reader.nextTextContent();
    }

    /**
     * The journey adapter reads the nested element and its children in full.
     */
    private static void bindJourney (
            MonitoredJourneyHolder parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        parentObject.journey = config.getTypeAdapter(MonitoredVehicleJourney.class).fromXml(reader, config);
    }

    /**
     * After the attribute loop, the text is read as a double into longitude; latitude below
     * follows the same steps.
     */
    private static void bindLongitude (
            CoordinatesHolder parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.longitude = reader.nextTextContentAsDouble();
    }

    /**
     * Same as bindLongitude but fills latitude.
     */
    private static void bindLatitude (
            CoordinatesHolder parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        while (reader.hasAttribute()) {
            String tikXmlAttrName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !tikXmlAttrName.startsWith("xmlns")) {
                throw new IOException("Unread attribute '" + tikXmlAttrName + "' at path " + reader.getPath());
            } else {
                reader.skipAttributeValue();
            }
        }
        parentObject.latitude = reader.nextTextContentAsDouble();
    }

    /**
     * Each activity element adds one entry, so the list keeps document order and duplicates. If no
     * activity element appears, activities stays null rather than empty.
     */
    private static void bindActivity (
            ActivityListHolder parentObject,
            XmlReader reader,
            TikXmlConfig config
    ) throws java.io.IOException {
        // The list is created lazily on the first activity element.
        if (parentObject.activities == null) {
            parentObject.activities = new ArrayList<>();
        }
        // The VehicleActivity adapter reads the element in full before its result is appended.
        parentObject.activities.add(config.getTypeAdapter(VehicleActivity.class).fromXml(reader, config));
    }
    
}
