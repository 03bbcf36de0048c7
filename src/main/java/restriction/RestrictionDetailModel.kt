package restriction

/** RestrictionDetail under the name its first-commit importers use. */
typealias RestrictionDetailModel = models.RestrictionDetail
