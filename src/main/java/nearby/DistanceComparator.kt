package nearby

/** LocationDistanceComparator under the name the merged CallbackHandler gives it (kind 1: vehicles by distance). */
typealias DistanceComparator = app.maps.sorting.LocationDistanceComparator
