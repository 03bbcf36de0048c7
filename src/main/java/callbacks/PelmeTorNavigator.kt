package callbacks

/** PelmeTorNavigator under the name its importers use. */
typealias PelmeTorNavigator = tokens.TravelTokensSessionStore
