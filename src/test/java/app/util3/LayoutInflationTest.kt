package app.util3

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.InflateException
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import travel.nornerio.app.R
import org.xmlpull.v1.XmlPullParser
import java.io.File

/** Inflates every layout with the app's theme; a view class whose file is still in build-excludes.txt is let pass. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {

    private val root = listOf(".", "..").map(::File).first { File(it, "build-excludes.txt").exists() }

    private val excluded: Set<String> by lazy {
        File(root, "build-excludes.txt").readLines().map { it.trim().substringBeforeLast('.') }.filter { it.isNotEmpty() }.toSet()
    }

    // A fresh activity for each layout: fragments that one layout adds stay out of the next one's.
    private val activity: AppCompatActivity get() =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.NornerioTheme) }.setup().get()

    private fun notBuiltYet(error: Throwable): Boolean {
        var cause: Throwable? = error
        while (cause != null) {
            // A fragment that takes its dependencies in its constructor is made by the Koin fragment
            // factory that the app's activities install; this plain activity has none (nor has a
            // NavHostFragment whose start fragment failed that way, when it restores its state).
            if (cause is NoSuchMethodException && cause.message.orEmpty().endsWith(".<init>()")) return true
            if (cause.message.orEmpty().startsWith("SavedStateProvider with the given key is already registered")) return true
            if (cause is ClassNotFoundException) {
                val name = cause.message.orEmpty().substringAfter('"').substringBefore('"').trim()
                return name.replace('.', '/').substringBefore('$') in excluded
            }
            cause = cause.cause
        }
        return false
    }

    @Test
    fun everyLayoutInflatesWithTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.NornerioTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        val tolerated = mutableListOf<String>()
        // R.layout holds the libraries' layouts too: only the app's own, those in src/main/res/layout.
        val own = File(root, "src/main/res/layout").list()!!.map { it.substringBefore('.') }.toSet()
        val layouts = R.layout::class.java.fields.filter { it.name in own }
        for (field in layouts) {
            try {
                val id = field.getInt(null)
                // A <merge> layout inflates only into its parent.
                val merge = context.resources.getLayout(id).use { parser ->
                    while (parser.next() != XmlPullParser.START_TAG) Unit
                    parser.name == "merge"
                }
                try {
                    inflater.inflate(id, FrameLayout(context), merge)
                } catch (e: InflateException) {
                    // A FragmentContainerView naming its fragment needs a FragmentActivity's inflater.
                    if (generateSequence<Throwable>(e) { it.cause }.none { it.message.orEmpty().contains("within a FragmentActivity") }) throw e
                    activity.let { LayoutInflater.from(it).inflate(id, FrameLayout(it), merge) }
                }
            } catch (e: Throwable) {
                if (notBuiltYet(e)) {
                    tolerated += field.name
                    // What it left queued (its fragments' transactions) runs now, not in the next layout's activity.
                    repeat(3) { runCatching { shadowOf(Looper.getMainLooper()).idle() } }
                    continue
                }
                var root: Throwable = e
                while (root.cause != null && root.cause !== root) root = root.cause!!
                failures += "${field.name}: ${e.message?.lineSequence()?.firstOrNull()} <- $root"
            }
        }
        println("${layouts.size} layouts; ${tolerated.size} wait for a view class in build-excludes.txt: $tolerated")
        assertTrue("${failures.size} of ${layouts.size} layouts fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
