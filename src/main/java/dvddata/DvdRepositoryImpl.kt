package dvddata

import app.vehicle.DvdRepository

/** The vehicle display data repository, as the DVD module registers it: vehicle details through the backend service. */
class DvdRepositoryImpl(override val dvdApi: DvdService) : DvdRepository
