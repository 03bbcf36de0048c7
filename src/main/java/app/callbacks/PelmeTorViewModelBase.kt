package app.callbacks

/** The travel token screens' view model under the name the token type list content casts it to. */
typealias PelmeTorViewModelBase = travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
