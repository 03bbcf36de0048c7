package restriction

/** RestrictionDetail under the name its importers use. */
typealias RestrictionDetailModel = models.RestrictionDetail
