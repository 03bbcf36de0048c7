package app.vehicle

import dvddata.DvdService

/**
 * The vehicle display data (DVD) repository; Koin serves DvdRepositoryImpl as it, and vehicle
 * details are read through its backend service.
 */
interface DvdRepository {
    val dvdApi: DvdService
}
