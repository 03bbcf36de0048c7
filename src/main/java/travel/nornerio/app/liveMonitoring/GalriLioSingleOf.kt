package travel.nornerio.app.liveMonitoring

/** The live-monitoring controller's Koin definition (singleOf lambda), under the name DispatchLambda imports. */
typealias GalriLioSingleOf = GalriLioControllerFactory
