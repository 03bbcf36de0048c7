package locationpresenter

/** ComponentHolder under the name its first-commit importers use. */
typealias LocationOnboardingPresenter = components.ComponentHolder
