package actions

import app.logging2.LogMessage
import app.logging2.Logger2
import co.zenbevo.android.lib.logging.LogLevel
import io.reactivex.rxjava3.functions.Action
import java.util.Date

/**
 * Runs when a subscription is disposed; [kind] 25 is the stop-calls view model's route
 * subscription (the first loaded call list draws the route, then the subscription ends): it logs
 * the end at DEBUG, as the app's other dispose actions (LoggingAction) do.
 */
class DisposalAction(private val kind: Int, private val owner: Any) : Action {
    override fun run() {
        when (kind) {
            25 -> {
                val level = LogLevel.DEBUG
                if (Logger2.isLoggable(level)) {
                    Logger2.log(LogMessage("Stop calls route subscription disposed", level, Date(),
                        Thread.currentThread().id, Thread.currentThread().name, null, null,
                        owner.javaClass, "run", -1))
                }
            }
            else -> throw IllegalStateException("DisposalAction kind $kind is not written")
        }
    }
}
