package `in`.co.lanrenex.data

import androidx.work.Constraints
import androidx.work.NetworkType

/**
 * Constraints shared by the app's work requests.
 */
object WorkManagerConstraints {

    /**
     * Runs the work only while a network connection is up.
     */
    val networkConstraint: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}
