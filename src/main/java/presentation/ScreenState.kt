package presentation

/** What a screen shows at one moment, as its [ScreenViewModel] publishes it. */
interface ScreenState
