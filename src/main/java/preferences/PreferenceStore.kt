package preferences

import listeners.ListenerContract

/** The app's preference store singleton, with every [ListenerContract] Koin serves. */
class PreferenceStore(val listeners: List<ListenerContract>)
