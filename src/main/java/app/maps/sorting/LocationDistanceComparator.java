/*
 * Comparator with three modes picked by kind: kinds 0 and 1 order transit stops or vehicles by
 * straight-line distance from the GPS location held in reference, nearest first, and any other
 * kind orders toggle-group buttons. Each compare call converts both items and the reference to
 * LatLng afresh, so the comparator keeps no cached state between calls.
 */
package app.maps.sorting;

import app.list.diff.TransitStopLocatable;
import app.list.diff.VehicleLocatable;

import app.util2.DistanceCalculator;
import kotlin.comparisons.ComparisonsKt;

import app.util3.VehicleTextKt;

import app.geo.LatLngConverter;

import co.zenbevo.android.lib.location.GPSLocationModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class LocationDistanceComparator implements Comparator {
    // 0: transit stops by distance, 1: vehicles by distance, otherwise toggle buttons
    public final int kind;
    /**
     * A GPSLocationModel for kinds 0 and 1, a MaterialButtonToggleGroup for any other kind; if it
     * does not match kind, compare throws ClassCastException.
     */
    public final Object reference;

    public LocationDistanceComparator(int comparisonKind, Object referenceModel) {
        this.kind = comparisonKind;
        this.reference = referenceModel;
    }

    @Override
    public final int compare(Object stopLocThis, Object stopLocThat) {
        switch (this.kind) {
            case 0:
                // Both items must be TransitStopLocatable here, so mixing element types in one
                // sort fails on these casts.
                TransitStopLocatable a = (TransitStopLocatable) stopLocThis;
                TransitStopLocatable b = (TransitStopLocatable) stopLocThat;
                LatLng thisLocation = LatLngConverter.toLatLng(a.getTransitStop().getLocation());
                GPSLocationModel refStop = (GPSLocationModel) this.reference;
                LatLng refLatLng = LatLngConverter.toLatLng(refStop);
                float distanceA = DistanceCalculator.distanceBetween(thisLocation, refLatLng);
                float distanceB = DistanceCalculator.distanceBetween(LatLngConverter.toLatLng(b.getTransitStop().getLocation()), refLatLng);

                // Ascending float order: a stop 120 m away sorts before one 450 m away, and equal
                // distances return 0, so a stable sort keeps their input order.
                return ComparisonsKt.compareValues(distanceA, distanceB);
            case 1:
                VehicleLocatable buttonLocatableThis = (VehicleLocatable) stopLocThis;
                VehicleLocatable buttonLocatableThat = (VehicleLocatable) stopLocThat;

                // Each vehicle is first turned into a location model by
                // VehicleTextKt.toLocationModel, and then measured the same way as the stops.
                LatLng latLngThis = LatLngConverter.toLatLng(VehicleTextKt.toLocationModel(buttonLocatableThis.getVehicle()));
                GPSLocationModel refVehicle = (GPSLocationModel) this.reference;
                LatLng refLatLng2 = LatLngConverter.toLatLng(refVehicle);
                float distanceC = DistanceCalculator.distanceBetween(latLngThis, refLatLng2);
                float distanceD = DistanceCalculator.distanceBetween(LatLngConverter.toLatLng(VehicleTextKt.toLocationModel(buttonLocatableThat.getVehicle())), refLatLng2);

                return ComparisonsKt.compareValues(distanceC, distanceD);

            default:
                // priority - checked -> pressed -> index
                MaterialButton buttonThis = (MaterialButton) stopLocThis;
                MaterialButton buttonThat = (MaterialButton) stopLocThat;
                // Boolean order puts false before true, so unchecked buttons sort ahead of checked
                // ones, and pressed state breaks ties the same way.
                int result = Boolean.valueOf(buttonThis.isChecked()).compareTo(buttonThat.isChecked());
                if (result == 0) {
                    result = Boolean.valueOf(buttonThis.isPressed()).compareTo(buttonThat.isPressed());
                    if (result == 0) {
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.reference;
                        // The last tie-break is the position among the group's children; for
                        // example, indexes 2 and 0 give a positive result, so distinct children
                        // never compare as equal.
                        result = Integer.valueOf(group.indexOfChild(buttonThis)).compareTo(group.indexOfChild(buttonThat));
                    }
                }

                return result;
        }
    }
}
