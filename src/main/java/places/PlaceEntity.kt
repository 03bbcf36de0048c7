/*
 * Aliases the same type as placedata.PlaceEntity, so values pass between both packages without
 * conversion.
 */
package places

typealias PlaceEntity = app.place.PlaceRoomModel
