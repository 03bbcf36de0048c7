package travel.tokens.pipeline

import travel.tokens.TravelTokenHandler

/** The registered token handlers (every TravelTokenHandler bound in Koin), one per token type the app can register. */
class TokenProviders(val providers: List<TravelTokenHandler>) : List<TravelTokenHandler> by providers
