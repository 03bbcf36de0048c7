package common

/** ResourceStateUtil under the name the merged CallbackHandler gives it. */
typealias ResourceUpdates = app.util2.ResourceStateUtil
