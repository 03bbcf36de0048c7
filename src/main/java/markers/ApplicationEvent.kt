package markers

/** A change to apply to the shown markers (add, update, remove), as the custom-location marker tasks queue them. */
typealias ApplicationEvent<T> = app.map.overlay.DisplayedMarkerAction
