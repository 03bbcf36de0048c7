/*
 * Holds the passenger type model's enum entries, computed once from values() when the class first
 * loads.
 */
package app.reservations2;

import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerTypeModel;

import kotlin.enums.EnumEntries;

public abstract class PassengerTypes {
    public static final EnumEntries PASSENGER_TYPE_ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(ReservationPassengerTypeModel.values());
}
