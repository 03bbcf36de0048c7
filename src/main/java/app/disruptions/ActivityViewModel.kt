package app.disruptions

/**
 * The disruptions screen's view model as the screen asks Koin for it; ViewModelBase, the base of
 * DisruptionsViewModel, implements it.
 */
interface ActivityViewModel : contract.DisruptionsViewModelContract
