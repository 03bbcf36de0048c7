package app.bindings

import app.util2.BaseViewModel

/** The nearby-vehicles list's error mapper (served as [PurchaseBarScopedModel]): the connection or the generic message. */
class VehicleErrorMapper : BaseViewModel(), PurchaseBarScopedModel
