package app.dispatch4

import travel.nornerio.app.liveMonitoring.NornerioLiveMonitoringService

/**
 * The live-monitoring notification's sub text: the service's last arrival title, which
 * ArrivalNotificationUpdater sets as the builder's sub text.
 */
val NornerioLiveMonitoringService.subText: String?
    get() = lastArrivalId
