/*
 * Holds the nested service delivery produced by the configured type adapter.
 */
package bods.xml;

import co.zenbevo.android.lib.dvd.bods.model.ServiceDelivery;

public final class ServiceDeliveryHolder {
    public ServiceDelivery serviceDelivery;
}
