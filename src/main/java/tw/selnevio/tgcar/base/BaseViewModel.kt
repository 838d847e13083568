package tw.selnevio.tgcar.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Loading and message state shared by every screen; BaseActivity, BaseFragment and
 * BaseDialogFragment collect baseUiState to show the loading dialog and the message dialog.
 */
abstract class BaseViewModel : ViewModel() {
    private val _baseUiState = MutableStateFlow(BaseUiState())
    val baseUiState: StateFlow<BaseUiState> = _baseUiState.asStateFlow()

    fun emitLoading(loading: Boolean) {
        _baseUiState.update { it.copy(loading = loading) }
    }

    /**
     * A null type means a normal message.
     */
    fun emitMsg(type: MessageType? = null, msg: String?) {
        _baseUiState.update { it.copy(msg = UiMessage(type ?: MessageType.Normal, msg)) }
    }

    // Cleared after the dialog is shown, so it is not shown again.
    fun clearMsg() {
        _baseUiState.update { it.copy(msg = null) }
    }
}

/**
 * A null loading leaves the loading dialog as it is.
 */
data class BaseUiState(
    val loading: Boolean? = null,
    val msg: UiMessage? = null
)

data class UiMessage(
    val type: MessageType,
    val message: String?
)
