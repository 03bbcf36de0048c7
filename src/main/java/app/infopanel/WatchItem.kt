package app.infopanel

/** The info panel's stop selection ([StopListItem]: a transit stop) under the name the panel's view model reads it. */
typealias WatchItem = StopListItem
