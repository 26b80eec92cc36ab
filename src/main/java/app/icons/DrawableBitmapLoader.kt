/*
 * Turns a drawable into a Bitmap by running it through Coil's shared image loader. It reuses the
 * decoded bitmap when that already has the right size and config, and otherwise draws the image
 * onto a new one. Any result other than success yields null.
 */
package app.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil3.BitmapImage
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult

class DrawableBitmapLoader(
    private val context: Context,
    private val drawable: Drawable
) {
    suspend fun load(): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(drawable)
            .build()

        val imageLoader = SingletonImageLoader.get(context)
        when (val result = imageLoader.execute(request)) {
            is SuccessResult -> {
                val image = result.image
                val width = image.width
                val height = image.height

                // A BitmapImage keeps its own bitmap's config, and other images are drawn as
                // ARGB_8888.
                var config = (image as? BitmapImage)?.bitmap?.config
                    ?: Bitmap.Config.ARGB_8888
                if (image is BitmapImage) {
                    val existingBitmap = image.bitmap
                    if (existingBitmap.width == width &&
                        existingBitmap.height == height &&
                        existingBitmap.config == config
                    ) {
                        return existingBitmap
                    }
                }

                // Draws the image at its reported width and height onto a fresh bitmap of that
                // config.
                val bitmap = Bitmap.createBitmap(width, height, config)
                val canvas = android.graphics.Canvas(bitmap)
                image.draw(canvas)
                return bitmap
            }
            else -> {
                return null
            }
        }
    }
}
