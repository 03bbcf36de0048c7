package app.callbacks

import app.error.UiEventHandler

/**
 * The travel-token screens' error mapper.
 */
interface PelmeTorErrorMapper : UiEventHandler
