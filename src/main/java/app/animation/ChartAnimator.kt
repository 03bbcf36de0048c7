package app.animation

/** Drives a chart's animation; each tick redraws the chart that [renderer] draws into (OperatorListAction kind 7). */
class ChartAnimator(val renderer: Any?)
