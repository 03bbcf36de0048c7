/*
 * Packs many small deferred actions into one Runnable: caseId picks the action when run is called,
 * and target is cast to the type that case expects. A mismatched caseId and target fails with
 * ClassCastException only when run executes, not at construction. Cases 1, 5 and 11, and any id
 * outside 0 to 18, throw IllegalStateException instead of running anything.
 */
package app.work.tasks

import android.content.SharedPreferences
import android.util.Log
import androidx.work.CoroutineWorker
import app.components2.ExecutionContext
import callback.PendingCallback
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.FragmentViewBindingDelegate
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.ViewBindingDelegate
import app.callbacks2.CallbackDispatcher
import executor.QueuedTask
import executor.RunOnceExecutor
import location.SettingsViewModel
import panel.PanelObserver
import panel.PanelViewModel
import recipients.RecipientFilters
import recipients.RecipientPredicates
import sound.SoundQueuePlayer
import stage.StageOptions
import stage.StageRunner
import stage.StageTask
import sync.SyncJob
import java.util.ArrayDeque
import java.util.LinkedHashSet
import ripple.RippleView

// Runs one of several deferred actions on target, selected by caseId.
class SwitchRunnable(val caseId: Int, val target: Any?) : Runnable {

    // The options are not used.
    constructor(task: StageTask, options: StageOptions) : this(13, task)

    override fun run() {
        when (caseId) {
            0 -> (target as PendingCallback).dispatch()
            1 -> throw IllegalStateException("SwitchRunnable case 1 is Material's time picker's own runnable")
            2 -> {
                val helper = target as RunOnceExecutor
                // A null pending runnable is skipped, and the field is cleared only after the call
                // returns, so a later run of this case does not repeat it.
                helper.pendingRunnable?.run()
                helper.pendingRunnable = null
            }

            3 -> QueuedTask.runQueued(target as QueuedTask)
            4 -> {
                val player = target as SoundQueuePlayer
                player.stop()
            }

            5 -> {
                throw IllegalStateException("SwitchRunnable case 5 is AndroidComposeView's own hover-exit runnable")
            }

            6 -> (target as FragmentViewBindingDelegate<*>).binding = null
            7 -> (target as ViewBindingDelegate<*>).binding = null
            8 -> {
                val context = target as ExecutionContext
                // Wraps the context in a CallbackDispatcher with case id 23 and hands it to the
                // telemetry's critical section.
                val consumer = CallbackDispatcher(23, context)
                context.telemetry.runCriticalSection(consumer)
            }

            9 -> {
                val container = target as ComponentContainer
                val inbox = container.items as ArrayDeque<String>
                // The deque stays locked for the whole read and save, so other code synchronizing
                // on the same deque cannot change it mid-loop.
                synchronized(inbox) {
                    val editor = (container.preferences as SharedPreferences).edit()
                    val key = container.preferenceKey as String?
                    val builder = StringBuilder()
                    // A separator follows every item, including the last one, so items a and b
                    // with separator ; are saved as a;b; and an empty deque saves an empty string.
                    for (item in inbox) {
                        builder.append(item)
                        builder.append(container.separator as String?)
                    }
                    // commit writes synchronously on the thread running this case, while the lock
                    // is still held.
                    editor.putString(key, builder.toString()).commit()
                }
            }

            10 -> {
                val vm = target as SettingsViewModel
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + vm.intent.action + " finishing.",
                )
                // Completes the result with null after logging, which releases anything waiting on
                // resultSource.
                vm.resultSource.complete(null)
            }

            11 -> throw IllegalStateException("SwitchRunnable case 11 is CoroutineWorker's own cancellation listener")
            12 -> (target as StageRunner).start()
            13 -> (target as StageTask).execute()
            14 -> {
                // Observers are updated in the set's insertion order, and each one receives itself
                // as the argument.
                for (observer in target as LinkedHashSet<PanelObserver>) {
                    observer.update(observer)
                }
            }

            15 -> {
                val observer = target as PanelObserver
                observer.release(observer)
            }

            16 -> PanelViewModel.refresh(target as PanelViewModel)
            17 -> (target as SyncJob).complete()
            18 -> RecipientFilters.applyFilter((target as RecipientPredicates).matcher)
            else -> throw IllegalStateException("SwitchRunnable case $caseId is Compose's ripple host view's own runnable")
        }
    }
}
