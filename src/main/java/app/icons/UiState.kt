package app.icons

/**
 * State of a screen's data: loading, loaded ([data]) or failed ([message]).
 */
sealed class UiState(@JvmField val data: Any?, @JvmField val message: Any?) {
    class Loading : UiState(null, null)

    class Success(data: Any?) : UiState(data, null)

    class Error(data: Any?, message: Any?) : UiState(data, message)
}
