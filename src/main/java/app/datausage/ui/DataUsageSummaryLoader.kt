/*
 * Fetches the network usage summary on the IO dispatcher and stores it in the view model's
 * usageFlow state as Success or Error.
 */
package app.datausage.ui

import app.device.NetworkSummaryFetcher
import app.icons.UiState.Error as UiError
import app.icons.UiState.Success as UiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class DataUsageSummaryLoader(
    private val viewModel: AppsDataUsageViewModel,
    private val range: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope){
        try {
            (viewModel.usageFlow.value as MutableStateFlow<Any?>).value = UiResult(data = withContext(Dispatchers.IO){
                val repository = viewModel.repository
                (NetworkSummaryFetcher(repository, range, null) as suspend CoroutineScope.() -> Any?)(this)
            })
        } catch (e: Exception) {
            // Rethrows if the failure came from cancellation
            scope.ensureActive()
            (viewModel.usageFlow.value as MutableStateFlow<Any?>).value = UiError(null, "Error getting data usage summary, please try again!")
        }
    }
}
