package drawables

/** A markdown image drawn once its load finishes (Markwon's AsyncDrawable). */
typealias AsyncImageDrawable = io.noties.markwon.image.AsyncDrawable
