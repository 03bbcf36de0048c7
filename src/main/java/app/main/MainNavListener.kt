package app.main

import travel.nornerio.app.activities.main.MainActivity

/** The main screen's bottom navigation listener. */
class MainNavListener(val activity: MainActivity)
