package shapes

/** CutoutEdgeTreatment under the name its first-commit importers use. */
typealias CutoutEdgeTreatment = shape.CutoutEdgeTreatment
