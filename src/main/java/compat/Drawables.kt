package compat

/** utils.Drawables under the name its first-commit importers use. */
typealias Drawables = utils.Drawables
