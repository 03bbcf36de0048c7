package app.agencies

/** The agencies tab's list adapter (AgencyAdapter) as the type the agencies screen binds it under. */
interface AgenciesAdapterContract
