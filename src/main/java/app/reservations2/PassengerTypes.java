package app.reservations2;

import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerTypeModel;

import enumeration.EntryList;

public abstract class PassengerTypes {
    /**
     * Built once at class load from every ReservationPassengerTypeModel value, in declaration
     * order.
     */
    public static final EntryList PASSENGER_TYPE_ENTRIES = kotlin.enums.a_2.a(ReservationPassengerTypeModel.values());
}
