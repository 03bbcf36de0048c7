/*
 * Lets code in the execution package refer to app.components2's ExecutionContext by the same short
 * name.
 */
package execution

typealias ExecutionContext = app.components2.ExecutionContext
