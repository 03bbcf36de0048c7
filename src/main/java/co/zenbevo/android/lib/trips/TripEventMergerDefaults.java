/*
 * Default two-argument trip event merger, fetched once when this class initializes.
 */
package co.zenbevo.android.lib.trips;

import kotlin.jvm.functions.Function2;

public abstract class TripEventMergerDefaults {
   public static final Function2 defaultTripEventMerger = TripEventMergerKt.getDefaultTripEventMerger();
}
