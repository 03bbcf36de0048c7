package iconapi

/** The icon manager (ZenbeVoIconManager) as the icon worker takes it and the icon module binds it. */
interface IconManager
