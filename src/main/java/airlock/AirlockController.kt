package airlock

/**
 * The lock in front of a guarded step: TaskHandler kind 17 reads [airlockKey] when the lock is on
 * and then lets the step go on as unlocked (false). Nothing in the app creates kind 17 yet.
 */
class AirlockController(val airlockKey: String?)
