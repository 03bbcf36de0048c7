/*
 * Mutable target that BodsElementBinder fills one child element at a time; any field whose element
 * is absent stays null.
 */
package bods.xml;

import co.zenbevo.android.lib.dvd.bods.model.VehicleLocation;

public final class VehicleActivityData {

    public String recordedAtTime;

    public VehicleLocation vehicleLocation;

    public Double bearing;

    public String originName;

    public String destinationName;

    public String lineRef;

    public String directionRef;

    public String operatorRef;
}
