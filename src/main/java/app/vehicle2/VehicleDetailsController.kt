package app.vehicle2

import app.util2.BaseViewModel

/**
 * The vehicle details panel's error mapper: it knows no error of its own, so every error gets the
 * connection message or the generic one.
 */
class VehicleDetailsController : BaseViewModel(), VehicleDetailsStore
