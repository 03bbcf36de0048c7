package checkout

import app.error.ErrorModel

/** The message a purchase failure shows, or null when it shows none. */
interface MappedErrorMessageSource {
    fun mapError(e: Throwable?): ErrorModel?
}
