package app.dispatch7

/** The request a surface processor's input is made for. */
interface SessionRequest
