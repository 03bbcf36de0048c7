package futures

import java.util.concurrent.Executor

/** One entry of a future's listener stack: the task, the executor that runs it, the next entry. */
class Listener(val task: Runnable?, val executor: Executor?) {
    var next: Listener? = null
}
