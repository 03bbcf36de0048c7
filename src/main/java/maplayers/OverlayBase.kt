package maplayers

/** OverlayBase under the name its importers use. */
typealias OverlayBase = mapoverlay.OverlayBase
