/*
 * Collects parsed vehicle activities; the list stays null until the first one arrives.
 */
package bods.xml;

import co.zenbevo.android.lib.dvd.bods.model.VehicleActivity;

import java.util.ArrayList;

public final class ActivityListHolder {

    public ArrayList<VehicleActivity> activities;
}
