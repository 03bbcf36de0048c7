package futures

/** One thread blocked on a future's result, and the next waiter in the stack. */
class Waiter {
    @Volatile
    var thread: Thread? = null

    @Volatile
    var next: Waiter? = null
}
