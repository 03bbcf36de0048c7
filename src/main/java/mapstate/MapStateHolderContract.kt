package mapstate

/** What the map view model takes its map state as; Koin serves [MapStateHolder] under it. */
interface MapStateHolderContract
