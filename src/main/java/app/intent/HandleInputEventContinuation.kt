/*
 * Hands a URI and optional input event to router.registerSource.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

internal suspend fun Coordinator.handleInputEvent(uri: Uri, event: InputEvent?) {
    router.registerSource(uri, event)
}
