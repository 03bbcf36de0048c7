package stores

/** The saved places store as Koin serves it; ZenbeVoPlacesRoomStore (the "UTPlacesDB" Room database) implements it. */
interface PlacesStore
