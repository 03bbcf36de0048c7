package checks

/** Play services' Preconditions under the name its first-commit importers use. */
typealias ArgChecks = com.google.android.gms.common.internal.Preconditions
