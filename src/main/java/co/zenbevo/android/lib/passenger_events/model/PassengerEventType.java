/*
 * Two passenger event kinds, CheckIn with ordinal 0 and CheckOut with ordinal 1.
 */
package co.zenbevo.android.lib.passenger_events.model;

public enum PassengerEventType {
    CheckIn,
    CheckOut
}
