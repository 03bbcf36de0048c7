package compat

import androidx.core.view.WindowInsetsCompat

/** AndroidX's window insets, under the name these callers import. */
typealias WindowInsets2 = WindowInsetsCompat
