package hosts

/** The remote-config holder (components.ComponentHolder, AppClientConfig in Koin) as the favourites adapter takes it. */
typealias AdapterHost = components.ComponentHolder
