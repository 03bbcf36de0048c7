package maplayers

/** OverlayBase under the name its first-commit importers use. */
typealias OverlayBase = mapoverlay.OverlayBase
