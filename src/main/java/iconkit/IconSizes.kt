package iconkit

// The marker styles under the names the custom locations layer imports (as markers.* does for
// the transit stops layer).

typealias SmallIconSize = markericons.DenseMarkerStyle

typealias MediumIconSize = markericons.MediumMarkerStyle

typealias LargeIconSize = markericons.SparseMarkerStyle

typealias SelectedIconSize = markericons.SelectedMarkerStyle
