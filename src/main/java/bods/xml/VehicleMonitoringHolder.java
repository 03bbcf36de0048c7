/*
 * Holds the vehicle monitoring delivery produced by the configured type adapter.
 */
package bods.xml;

import co.zenbevo.android.lib.dvd.bods.model.VehicleMonitoringDelivery;

public final class VehicleMonitoringHolder {

    public VehicleMonitoringDelivery delivery;
}
