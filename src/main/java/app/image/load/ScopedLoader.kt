/*
 * A Coil decoder that reads the whole image source with BitmapFactory while holding a semaphore
 * permit. At most as many of these decodes run at once as the semaphore has permits.
 */
package app.image.load

import android.graphics.BitmapFactory
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.decode.ExifOrientationStrategy
import coil3.decode.ImageSource
import coil3.request.Options
import coil3.request.bitmapConfig
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ScopedLoader(
    val source: ImageSource,
    val options: Options,
    val parallelismLock: Semaphore,
    val orientationStrategy: ExifOrientationStrategy
) : Decoder {

    override suspend fun decode(): DecodeResult = parallelismLock.withPermit {
        // runInterruptible lets cancellation interrupt the blocking decode, which runs in the
        // caller's context.
        runInterruptible { decodeBitmap() }
    }

    /** Decodes the whole source with BitmapFactory, in the bitmap config that the options ask for. */
    private fun decodeBitmap(): DecodeResult {
        val bitmapOptions = BitmapFactory.Options().apply { inPreferredConfig = options.bitmapConfig }
        val bitmap = source.source().inputStream().use { BitmapFactory.decodeStream(it, null, bitmapOptions) }
            ?: throw IllegalStateException("BitmapFactory returned a null bitmap.")
        // isSampled is false because the stream is decoded at full size, with no sample size set.
        return DecodeResult(image = bitmap.asImage(), isSampled = false)
    }
}
