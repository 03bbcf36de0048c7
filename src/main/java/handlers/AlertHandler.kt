package handlers

/** What an alert row hands its alert to when the user hides it (app.dispatch3.ResultHandler kind 13). */
typealias AlertHandler = (Any?) -> Unit
