package app.clock

import java.time.Clock

/**
 * The user's preferences service as the screens receive it, with the clock it stamps them with;
 * ZenbeVoPreferencesManager implements it.
 */
interface ClockService {
    val clock: Clock
}
