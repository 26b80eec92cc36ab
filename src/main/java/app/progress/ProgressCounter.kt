/*
 * Emits 0 through 100, which is 101 values 75 ms apart, so a full count takes about 7.6 seconds.
 */
package app.progress

import K1.ProgressViewModel as ProgressHolder
import kotlinx.coroutines.delay

internal class ProgressCounter(private val holder: ProgressHolder) {

    private val delayMillis = 75L

    suspend fun count() {
        for (i in 0..100) {
            holder.progressFlow.value.emit(i)
            delay(delayMillis)
        }
    }
}
