package tasks

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs background work of the screens (the wallet's ticket updates) on an Rx scheduler, io by default. */
open class TaskScheduler(private val scheduler: Scheduler = Schedulers.io()) {
    open fun schedule(task: Runnable): Disposable = scheduler.scheduleDirect(task)
}
