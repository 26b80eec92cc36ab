/*
 * Renders an app's drawable to a bitmap and writes it as a PNG named after the package into a
 * folder under the app's private files directory. It returns that file, or null when nothing was
 * written.
 */
package app.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class AppIconSaver(
    private val context: Context,
    private val drawable: Drawable,
    private val packageName: String
) : suspend (CoroutineScope) -> File? {
    override suspend fun invoke(scope: CoroutineScope): File? {
        val bitmap = withContext(Dispatchers.IO) {
            DrawableBitmapLoader(context, drawable).load()
        }

        val saveDir = File(context.filesDir, "Deleted Apps")
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        // Slashes and colons become hyphens, and other characters invalid in file names are
        // dropped, so com.a/b:c becomes com.a-b-c.png.
        val sanitizedPackage = packageName
            .replace("/", "-")
            .replace(":", "-")
            .replace("[\\\\:*?\"<>|]".toRegex(), "")
        val outputFile = File(saveDir, "$sanitizedPackage.png")
        FileOutputStream(outputFile).use { fileOutputStream ->
            withContext(Dispatchers.Default) {
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            }
        }
        // A null bitmap writes nothing and leaves an empty file, so a zero length means null.
        if (!outputFile.exists() || outputFile.length() <= 0L) {
            return null
        }
        return outputFile
    }
}
