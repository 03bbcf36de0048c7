package lanveno

/**
 * The journey planner's coordinator as the journey time picker receives it (Koin's LanveNoState
 * role); the picker keeps it but asks nothing of it.
 */
interface JourneyCoordinator
