/*
 * Gives app.viewmodels.ViewState a name inside this package.
 */
package mapview

typealias ViewState = app.viewmodels.ViewState
