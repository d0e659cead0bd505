package selratra.extensions

import java.io.File

/**
 * Creates the file, with its parent folders, when it is absent.
 */
fun File.create(): File {
    if (!exists()) {
        parentFile?.mkdirs()
        createNewFile()
    }
    return this
}

/**
 * Creates the folder, with its parents, when it is absent.
 */
fun File.createFolder(): File {
    if (!exists()) mkdirs()
    return this
}
