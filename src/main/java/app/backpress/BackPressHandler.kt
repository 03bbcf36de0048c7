package app.backpress

/** AndroidX's back-press callback under the name the payment vault uses. */
typealias BackPressHandler = androidx.activity.OnBackPressedCallback
