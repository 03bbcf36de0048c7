package favouriteedit

import java.time.Clock

/** The favourite edit screen: the [clock] a save is stamped by. */
class FavouriteEditScreen(val clock: Clock)
