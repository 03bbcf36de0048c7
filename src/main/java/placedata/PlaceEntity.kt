/*
 * Lets code in this package use app.place.PlaceRoomModel under the name PlaceEntity.
 */
package placedata

typealias PlaceEntity = app.place.PlaceRoomModel
