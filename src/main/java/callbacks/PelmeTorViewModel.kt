package callbacks

/** PelmeTorViewModel under the name its importers use. */
typealias PelmeTorViewModel = travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
