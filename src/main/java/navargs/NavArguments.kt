/*
 * Gives androidx Navigation's NavArgs interface, which generated argument classes implement, a
 * local name.
 */
package navargs

typealias NavArguments = androidx.navigation.NavArgs
