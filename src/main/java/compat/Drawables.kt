package compat

/** utils.Drawables under the name its importers use. */
typealias Drawables = utils.Drawables
