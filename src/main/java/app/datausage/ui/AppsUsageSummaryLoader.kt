/*
 * Loads per-app usage for the listed entries on the IO dispatcher and stores the result in the
 * view model's appsFlow state as Success or Error.
 */
package app.datausage.ui

import android.content.Context
import app.device.AppUsageCollector
import app.icons.UiState.Error as UiError
import app.icons.UiState.Success as UiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class AppsUsageSummaryLoader(
    private val viewModel: AppsDataUsageViewModel,
    private val context: Context,
    private val list: List<String>,
    private val range: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope){
        try {
            (viewModel.appsFlow.value as MutableStateFlow<Any?>).value = UiResult(data = withContext(Dispatchers.IO){
                val repository = viewModel.repository
                (AppUsageCollector(list, repository, context, range, null) as suspend CoroutineScope.() -> Any?)(this)
            })
        } catch (e: Exception) {
            // Rethrows if the failure came from cancellation
            scope.ensureActive()
            (viewModel.appsFlow.value as MutableStateFlow<Any?>).value = UiError(null, "Error getting data usage summary, please try again!")
        }
    }
}
