/*
 * A Coil decoder that decodes an ImageDecoder source into a BitmapImage while holding one permit
 * of the shared semaphore. It closes the given closeable afterwards, even on failure.
 */
package app.image.load

import android.graphics.ImageDecoder
import coil3.BitmapImage
import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.request.Options
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ImageDecodeLoader(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable,
    val options: Options,
    val parallelismLock: Semaphore
) : Decoder {

    override suspend fun decode(): DecodeResult = parallelismLock.withPermit {
        closeable.use {
            // The flag is handed to HeaderListener and read back after decoding as isSampled.
            val isSampled = Ref.BooleanRef()
            val bitmap =
                ImageDecoder.decodeBitmap(source, HeaderListener(this, isSampled))
            DecodeResult(image = BitmapImage(bitmap), isSampled = isSampled.element)
        }
    }
}
