package markers

// The marker styles under the names the transit stops layer imports: its small stops are the
// dense dots, its large ones the sparse pins' size (guess: one set of styles, two names).

typealias SmallMarkerStyle = markericons.DenseMarkerStyle

typealias MediumMarkerStyle = markericons.MediumMarkerStyle

typealias LargeMarkerStyle = markericons.SparseMarkerStyle

typealias SelectedMarkerStyle = markericons.SelectedMarkerStyle
