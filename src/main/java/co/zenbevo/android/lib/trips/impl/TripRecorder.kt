package co.zenbevo.android.lib.trips.impl

import co.zenbevo.android.lib.location.GPSLocationModel
import io.reactivex.rxjava3.core.Observable
import preferences.PreferencesManager

/**
 * Records trip events with where the passenger boarded: an event that comes without a location
 * gets the next device location ([locations]) when the user lets the app capture it
 * ("capture_boarding_location" in [preferences], on by default); TaskHandler kind 21.
 */
class TripRecorder(val preferences: PreferencesManager, val locations: Observable<GPSLocationModel>)
