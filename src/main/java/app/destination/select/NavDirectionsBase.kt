package app.destination.select

/** The origin stop step's coordinator (what SelectOriginFragment takes) under the name the reserve module binds. */
typealias NavDirectionsBase = stoporigin.OriginCoordinator
