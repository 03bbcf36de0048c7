package navigation

/** FurtherActionWithIntent under the name its first-commit importers use. */
typealias StartActivityRequest = auth.result.FurtherActionWithIntent
