/*
 * Names app.reservations2.TripSearchViewModel as DataCollectionViewModel within the reserve
 * package.
 */
package reserve

typealias DataCollectionViewModel = app.reservations2.TripSearchViewModel
