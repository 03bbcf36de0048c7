package di.qualifier

/** Firebase's executor qualifiers under the names di.factory.ExecutorFactory gives them. */
typealias IoQualifier = com.google.firebase.annotations.concurrent.Blocking
typealias UiQualifier = com.google.firebase.annotations.concurrent.UiThread
typealias ComputeQualifier = com.google.firebase.annotations.concurrent.Lightweight
typealias BackgroundQualifier = com.google.firebase.annotations.concurrent.Background
