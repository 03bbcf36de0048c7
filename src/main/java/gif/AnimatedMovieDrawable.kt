package gif

/** A drawable that plays a GIF movie (Coil's MovieDrawable). */
typealias AnimatedMovieDrawable = coil.drawable.MovieDrawable
