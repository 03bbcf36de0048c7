package callbacks

/** PelmeTorNavigator under the name its first-commit importers use. */
typealias PelmeTorNavigator = tokens.TravelTokensSessionStore
