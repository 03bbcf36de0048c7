package navigation

/** FurtherAction (a set-up step a provider screen still has to show) under the name its importers use. */
typealias StartActivityRequest = auth.result.FurtherAction
