package app.payment.stripe

/** Play services' task failure listener, under the name its first-commit importers use. */
typealias StripeStepFactory = com.google.android.gms.tasks.OnFailureListener
