package app.vehicle

import dvddata.DvdService

/** The vehicle display data repository: vehicle details are read through [dvdApi], the DVD backend service. */
class DvdRepositoryImpl(override val dvdApi: DvdService) : DvdRepository
