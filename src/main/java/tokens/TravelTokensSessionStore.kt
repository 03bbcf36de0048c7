package tokens

import app.callbacks.PelmeTorErrorMapper
import app.util2.BaseViewModel

/**
 * The travel-token screens' error mapper, one per PelmeTorActivity scope (the merged module in
 * agency.links.ViewBindingDispatcher registers it as callbacks.PelmeTorNavigator). No token error
 * has a message of its own: a connection error gets the connection message, any other the generic
 * one.
 */
class TravelTokensSessionStore : BaseViewModel(), PelmeTorErrorMapper
