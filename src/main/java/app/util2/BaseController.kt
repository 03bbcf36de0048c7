package app.util2

/**
 * The error mapper base under the name the user-details screen's mapper (Java) extends: it maps
 * errors as [BaseViewModel] does.
 */
abstract class BaseController : BaseViewModel()
