package I1

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.example.softwareupdate.databinding.FragmentSplashBinding
import com.example.softwareupdate.ui.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the splash progress while the view is STARTED: the bar and the percent follow it, and
 * the Start button shows once it reaches 100.
 */
class SplashStateCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<Any?>,
    private val fragment: SplashFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value ->
                val progress = value as Int
                val binding = fragment.getBinding() as FragmentSplashBinding
                binding.progressBar.progress = progress
                binding.progressText.text = "$progress%"
                if (progress >= 100) {
                    binding.startButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
