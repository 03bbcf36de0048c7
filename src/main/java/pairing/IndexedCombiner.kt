package pairing

import app.arrivals.panel.ArrivalsViewModel
import java.util.Optional

/**
 * The arrivals panel's pairings, by kind (14: the stop the main panel now shows, else the one the
 * view model holds).
 */
class IndexedCombiner(private val kind: Int, private val vm: ArrivalsViewModel) : (Any, Any) -> Any {
    override fun invoke(shown: Any, held: Any): Any = if ((shown as Optional<*>).isPresent) shown else held
}
