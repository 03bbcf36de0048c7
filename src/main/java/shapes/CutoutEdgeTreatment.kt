package shapes

/** CutoutEdgeTreatment under the name its importers use. */
typealias CutoutEdgeTreatment = shape.CutoutEdgeTreatment
