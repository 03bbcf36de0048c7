package travel.ticketless.app.liveMonitoring

/** NornerioLiveMonitoringService under the name its importers use. */
typealias NornerioLiveMonitoringService = travel.nornerio.app.liveMonitoring.NornerioLiveMonitoringService
