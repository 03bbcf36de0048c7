package states

/** The state a RegistryEntry is in; it takes part in the entry's equality. */
interface RegistryState
