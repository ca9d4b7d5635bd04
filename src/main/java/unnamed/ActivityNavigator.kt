package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

@Name("activity")
open class ActivityNavigator(
    context: Context
) : Navigator<ActivityDestination>() {
    // First Activity found by unwrapping the context chain, if any
    private val activity: Activity? = generateSequence(context) {
        when (it) {
            is Activity -> null // Stop if we find an Activity
            is ContextWrapper -> it.baseContext // Check deeper for Activity
            else -> null
        }
    }.filterIsInstance<Activity>().firstOrNull()

    // Create a new ActivityDestination instance for the nav graph
    override fun createDestination() = ActivityDestination(this)

    // Always fails: the destination has no Intent to start
    override fun navigate(destination: ActivityDestination): NavDestination? =
        error("Destination ${destination.id} does not have an Intent set.")

    // Finishes the host Activity if there is one
    override fun popBackStack() = activity?.let {
        it.finish()
        true
    } ?: false
}
