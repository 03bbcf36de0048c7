package locationpresenter

/** ComponentHolder under the name its importers use. */
typealias LocationOnboardingPresenter = components.ComponentHolder
