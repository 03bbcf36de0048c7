package backnav

/** What handles predictive back gestures for a view (Material's MaterialBackHandler). */
typealias BackCallback = com.google.android.material.motion.MaterialBackHandler
