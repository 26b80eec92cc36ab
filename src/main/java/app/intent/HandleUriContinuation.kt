/*
 * Passes a possibly null URI on to router.registerTrigger.
 */
package app.intent

import android.net.Uri

internal suspend fun Coordinator.handleUri(uri: Uri?) {
    router.registerTrigger(uri)
}
