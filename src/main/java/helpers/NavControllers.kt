package helpers

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.util3.findNavController as navControllerOf

/** The fragment's navigation controller (app.util3's lookup), as the journey planner screens import it. */
fun Fragment.findNavController(): NavController = navControllerOf()
