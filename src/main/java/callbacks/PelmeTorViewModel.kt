package callbacks

/** PelmeTorViewModel under the name its first-commit importers use. */
typealias PelmeTorViewModel = travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
