package viewhelpers

/** ViewBinding's child lookup (ViewFinder), under the name the custom views import. */
typealias ChildViews = app.util3.ViewFinder
