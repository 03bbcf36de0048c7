package controllers

/**
 * Keeps pages' state in step with the pager: page-change callbacks (FragmentCallbackDispatcher
 * kind 2) call [update] on every page selection and scroll-state change.
 */
interface PageStateController {
    fun update(force: Boolean)
}
