package selratra.serializer.common

import java.io.File

/**
 * The files in this folder that the filter accepts; none when this is no folder.
 */
fun File.files(filter: (File) -> Boolean): List<File> = listFiles()?.filter(filter) ?: emptyList()
