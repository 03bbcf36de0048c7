package threading

/** kotlinx.coroutines' thread context element, as SwitchLambda2 kinds 20 and 21 (the library's context counting and lookup) read it. */
typealias ThreadContextElement = kotlinx.coroutines.ThreadContextElement<*>
