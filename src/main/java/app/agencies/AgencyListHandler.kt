package app.agencies

/** The agencies list adapter's second name in the MainActivity scope (DefinitionRegistrar id 0): the contract AgencyAdapter implements. */
typealias AgencyListHandler = app.agencies.AgenciesAdapterContract
