package agency.info

/**
 * A secondary type the agency info scope serves its RecipientPredicates under
 * (app.navigation2.ScreenBindingFunction kind 23); no caller uses a member of it.
 */
interface BaseViewModel
