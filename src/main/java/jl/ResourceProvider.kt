package jl

/** ResourceProvider under the name its importers use. */
typealias ResourceProvider = app.resources.ResourceProvider
