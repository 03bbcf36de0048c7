package app.vehicle2

import app.error.UiEventHandler

/** Maps the vehicle details panel's load errors to the message it shows. */
interface VehicleDetailsStore : UiEventHandler
