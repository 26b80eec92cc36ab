package app.image.load

import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.decode.ExifOrientationStrategy
import coil3.decode.ImageSource
import coil3.request.Options
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ScopedLoader(
    val source: ImageSource,
    val options: Options,
    val parallelismLock: Semaphore,
    val orientationStrategy: ExifOrientationStrategy
) : Decoder {

    /**
     * The permit caps how many decodes run at once, and runInterruptible lets cancellation
     * interrupt the blocking decode.
     */
    override suspend fun decode(): DecodeResult = parallelismLock.withPermit {
        runInterruptible { decodeBitmap() }
    }
}
