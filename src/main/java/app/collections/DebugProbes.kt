/*
 * Runs its setup once, in the companion's static initialiser on first use of the class:
 * debugEnabled is set true, an attach function is looked up reflectively, and then the shared
 * probes holder and shared state are created.
 */
package app.collections

import java.text.SimpleDateFormat
import protocol.ProtocolParser
import util.StackTraces

abstract class DebugProbes {

    companion object {
        @JvmField
        val debugEnabled: Boolean

        @JvmField
        val probesHolder: ProbesHolder

        @JvmField
        val sharedState: SharedState

        init {
            StackTraces.capture(Exception(), ProtocolParser::class.java.simpleName)
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            ProbesHolder(false)
            debugEnabled = true
            // Looked up reflectively; null when the attach class is not available
            @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
            val dynamicAttach = runCatching {
                // runCatching turns a missing class, an empty constructor list or a failed cast
                // into null instead of failing class initialisation.
                Class.forName("kotlinx.coroutines.debug.internal.ByteBuddyDynamicAttach")
                    .constructors[0]
                    .newInstance() as (Boolean) -> Unit
            }.getOrNull()
            probesHolder = ProbesHolder(true)
            sharedState = SharedState()
        }
    }
}
