/*
 * Logger2 under the name LogDispatcher its importers use.
 */
package logging

typealias LogDispatcher = app.logging2.Logger2
