package app.ui.binding

/**
 * The journey segment row's binding as the icon-padding lambdas see it (they reset the route
 * icon's content padding): the same binding as [RouteSegmentBinding].
 */
typealias PostMainBinding = RouteSegmentBinding
