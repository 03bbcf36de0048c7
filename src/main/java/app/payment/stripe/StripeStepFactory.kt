package app.payment.stripe

/** Play services' task failure listener, under the name its importers use. */
typealias StripeStepFactory = com.google.android.gms.tasks.OnFailureListener
