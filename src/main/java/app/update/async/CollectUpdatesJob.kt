package app.update.async

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the holder's current item in sync with its flow.
 */
class CollectUpdatesJob(val holder: UpdateHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This call suspends until the flow completes, and each item reaches holder.state through
        // mode 0.
        holder.flow.collect(StateCollector(holder, 0))
    }
}
