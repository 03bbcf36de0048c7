package travel.ticketless.app.usecase.customLocationFilters

/** CustomLocationFiltersUseCase under the name its importers use. */
typealias CustomLocationFiltersUseCase = travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase
