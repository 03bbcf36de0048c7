package app.task

/** The Google Pay method (its context builds the Google Pay JSON factory: DeferredTask kind 0), under the name DeferredTask uses. */
typealias GooglePayRepository = GooglePayPaymentMethod
