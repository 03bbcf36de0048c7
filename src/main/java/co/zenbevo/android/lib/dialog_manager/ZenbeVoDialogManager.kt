/*
 * Applies dialog show and dismiss requests for a DialogHost only while the host is resumed,
 * queuing them otherwise, and drives a single ZenbeVoDialog that it finds by tag in the host's
 * FragmentManager. The constructor registers the manager as an observer of the host lifecycle:
 * onPause marks it not resumed, and onResume replays the queue in order and clears it. Response
 * callbacks registered per dialog id live in dialogActions, which ZenbeVoDialog.respond reads.
 * Each registration removes its own ids when the lifecycle it was registered with is destroyed.
 */
package co.zenbevo.android.lib.dialog_manager

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.doOnDestroy
import co.zenbevo.android.lib.logging.LogLevel
import java.util.Date
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util3.ClassResolver
import v4.DialogHost
import v4.DialogManager
import v4.DismissDialogAction
import v4.PendingDialogAction
import v4.ShowDialogAction

internal class ZenbeVoDialogManager(
    private val host: DialogHost
) : DialogManager,
    DefaultLifecycleObserver {

    /**
     * Looked up by tag on every access instead of being stored, so it is null whenever no dialog
     * fragment is in the host's FragmentManager.
     */
    private val zenbeVoDialog: ZenbeVoDialog?
        get() =
            host.getSupportFragmentManager().findFragmentByTag(ZenbeVoDialog.TAG) as? ZenbeVoDialog

    /**
     * Filled only while not resumed; it is drained in onResume or dropped in onDestroy.
     */
    private val pendingActions: MutableList<PendingDialogAction> = mutableListOf()

    /**
     * Keyed by dialog id; each value maps a DialogResponse to the callback that
     * ZenbeVoDialog.respond invokes. A later register call with the same id replaces the earlier
     * map.
     */
    val dialogActions: MutableMap<String, Map<DialogResponse, () -> Any?>> =
        mutableMapOf()

    /**
     * With null or empty ids, the dialog is dismissed unconditionally. Otherwise it is dismissed
     * only if a content fragment tagged with one of the ids is in it right now. Either way the
     * whole sheet goes, not just that content.
     */
    override fun dismissDialogs(ids: List<String>?) {

        val zenbeVoDialog = this.zenbeVoDialog

        when {
            ids.isNullOrEmpty() -> {
                when {
                    resumed -> {
                        zenbeVoDialog?.dismiss()
                    }
                    else -> {
                        // The queued dismissal is replayed in onResume against whatever dialog
                        // exists then.
                        pendingActions.add(DismissDialogAction)
                    }
                }
            }
            else -> ids.firstOrNull { id ->
                zenbeVoDialog?.childFragmentManager?.findFragmentByTag(id) != null
            }?.let {
                // If no dialog is attached, no id matches and nothing is done or queued. When
                // paused, the id check happens now but the dismissal waits, so on resume it
                // removes the sheet even if its content has changed since.
                when {
                    resumed -> {
                        zenbeVoDialog?.dismiss()
                    }
                    else -> {
                        pendingActions.add(DismissDialogAction)
                    }
                }
            }
        }
    }

    override fun register(
        lifecycleOwner: LifecycleOwner,
        actions: Map<String, Map<DialogResponse, () -> Any?>>
    ) {

        actions.keys.forEach { addition ->
            if (dialogActions.keys.contains(addition)) {
                val level = LogLevel.WARNING
                if (Logger2.isEnabled(level)) {
                    val stackTrace = Thread.currentThread().stackTrace
                    // Frame of the calling code, or the outermost one on a short stack
                    val element = when {
                        stackTrace.isEmpty() -> null
                        // Example: with 10 frames, index 4 is used; with 3 frames, index 2, the
                        // last one, is used instead.
                        stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                        else -> stackTrace[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "Duplicate dialog id=" + addition + " added to dialog map",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            ZenbeVoDialogManager::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
            }
        }

        dialogActions.putAll(actions)

        lifecycleOwner.lifecycle.doOnDestroy {
            // Removal uses this call's ids, so if a later registration overwrote one of them,
            // destroying this owner still removes the newer entry.
            actions.keys.forEach { dialogActions.remove(it) }
            val level = LogLevel.DEBUG
            if (Logger2.isEnabled(level)) {
                val stackTrace = Thread.currentThread().stackTrace
                val element = when {
                    stackTrace.isEmpty() -> null
                    stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                    else -> stackTrace[4]
                }
                Logger2.log(
                    LogMessage(
                        "Unregistered actions for " + actions.keys.size + " dialog(s)",
                        level,
                        Date(),
                        Thread.currentThread().id,
                        Thread.currentThread().name,
                        null,
                        null,
                        ClassResolver.classOf(this@ZenbeVoDialogManager),
                        element?.methodName ?: "n/a",
                        element?.lineNumber ?: -1
                    )
                )
            }
        }

        val level = LogLevel.DEBUG
        if (Logger2.isEnabled(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            val element = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            Logger2.log(
                LogMessage(
                    "Registered actions for " + actions.keys.size + " dialog(s)",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    ZenbeVoDialogManager::class.java,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1
                )
            )
        }
    }

    /**
     * Shows the dialog or queues a [ShowDialogAction], depending on the resume state
     */
    override fun show(dialog: DialogKind) {
        when {
            resumed -> {
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val stackTrace = Thread.currentThread().stackTrace
                    val element = when {
                        stackTrace.isEmpty() -> null
                        stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                        else -> stackTrace[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "Will show dialog id=" + dialog.dialogId,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            ZenbeVoDialogManager::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }

                // Applied at once while resumed.
                showDialog(dialog)
            }
            else -> {

                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val stackTrace = Thread.currentThread().stackTrace
                    val element = when {
                        stackTrace.isEmpty() -> null
                        stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                        else -> stackTrace[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "Queued showing dialog with id=" + dialog.dialogId,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            ZenbeVoDialogManager::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }

                // Queued shows run in onResume in the order they were added.
                pendingActions.add(ShowDialogAction(dialog))
            }
        }
    }

    /**
     * Shows the dialog in the existing [zenbeVoDialog],
     * or if that is null adds a new one to the activity's [FragmentManager]
     */
    private fun showDialog(dialog: DialogKind) {
        // showKind returns Unit, so the run block executes only when no dialog fragment is found.
        zenbeVoDialog?.showKind(dialog) ?: kotlin.run {
            // When the FragmentManager is destroyed, the kind is dropped, not queued.
            host.getSupportFragmentManager().takeUnless(FragmentManager::isDestroyed)?.let {
                // showNow commits synchronously, so the fragment can be found by TAG straight
                // afterwards, and a second show reuses it through showKind instead of adding
                // another sheet.
                ZenbeVoDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            ZenbeVoDialog.DIALOG_STATE,
                            dialog
                        )
                    }
                }.showNow(it, ZenbeVoDialog.TAG)
            }
        }
    }

    /**
     * False until the first onResume, so requests made before then are queued.
     */
    private var resumed: Boolean = false

    init {
        // Adding the observer replays lifecycle events up to the host's current state, so a
        // manager created on an already resumed host gets onResume straight away.
        host.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true

        // Example: a queue of [Show A, Show B, Dismiss] adds a sheet for A, switches it to B
        // through showKind, then dismisses it, leaving no dialog.
        pendingActions.forEach {
            when (it) {
                is ShowDialogAction -> {
                    showDialog(it.kind)
                }
                DismissDialogAction -> {
                    zenbeVoDialog?.dismiss()
                }
            }
        }
        // Nothing is added during the loop because resumed is already true, so clearing afterwards
        // loses no request.
        pendingActions.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
        // From here on, show and dismiss calls are queued until the next onResume.
        resumed = false
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Queued actions are dropped without being applied.
        pendingActions.clear()
    }
}
