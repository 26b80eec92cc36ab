/*
 * Suspends on router.getMeasurementApiStatus and returns its result.
 */
package app.intent

internal suspend fun Coordinator.suspendLoad() = router.getMeasurementApiStatus()
