package co.zenbevo.android.lib.trips;

import functions.BinaryFunction;

public abstract class TripEventMergerDefaults {
   /**
    * A single shared instance, so every reader gets the same BinaryFunction object.
    */
   public static final BinaryFunction defaultTripEventMerger = TripEventMergerKt$defaultTripEventMerger$1.INSTANCE;
}
