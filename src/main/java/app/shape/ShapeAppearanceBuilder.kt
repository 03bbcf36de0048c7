package app.shape

/** Material's shape appearance builder under the name its importers use. */
typealias ShapeAppearanceBuilder = com.google.android.material.shape.ShapeAppearanceModel.Builder
