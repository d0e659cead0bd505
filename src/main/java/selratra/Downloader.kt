package selratra

import java.io.File
import java.net.URL
import java.nio.file.Files
import java.nio.file.StandardCopyOption

object Downloader {

    /**
     * Copies what the url gives into folder under the url's file name; an existing file of that
     * name is replaced only when overwrite is set.
     */
    fun download(url: URL, folder: File, overwrite: Boolean): File {
        val file = File(folder, url.path.substringAfterLast('/'))
        if (overwrite || !file.exists()) {
            url.openStream().use { Files.copy(it, file.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
        return file
    }
}
