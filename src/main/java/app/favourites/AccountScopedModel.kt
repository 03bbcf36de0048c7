package app.favourites

import app.error.UiEventHandler

/** The map screen's error mapper (ErrorStateMapper): what its warnings show for a failed load. */
interface AccountScopedModel : UiEventHandler
