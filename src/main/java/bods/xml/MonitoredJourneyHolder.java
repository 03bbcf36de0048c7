/*
 * Holds a vehicle reference string and a nested journey parsed by BodsElementBinder.
 */
package bods.xml;

import co.zenbevo.android.lib.dvd.bods.model.MonitoredVehicleJourney;

public final class MonitoredJourneyHolder {

    public String vehicleRef;

    public MonitoredVehicleJourney journey;
}
