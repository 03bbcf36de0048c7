package app.maps.listeners

/** The map a ready callback is handed (MapCallbackStub wraps the map delegate in it): the Maps SDK's GoogleMap. */
typealias MapConfigurator = com.google.android.gms.maps.GoogleMap
