package app.insets

typealias InsetsListener = viewinsets.InsetsListener

typealias WindowInsetsState = androidx.core.view.WindowInsetsCompat
