package selratra.library

import java.io.File
import java.net.URL
import selratra.Downloader
import selratra.cache.Cache
import selratra.extensions.createFolder
import selratra.serializer.common.files

object LibraryManager : Cache<String, File>() {
    val defaults: List<String> by lazy { emptyList() }

    val folder = File("libraries").createFolder()

    const val MAVEN_CENTRAL = "https://repo.maven.apache.org/maven2/"

    /**
     * Only jars whose name without extension is not yet cached are loaded, so a second call skips
     * files already on the classpath.
     */
    fun loadAll() = folder.files { it.extension == "jar" }
        .filter { !containsKey(it.nameWithoutExtension) }
        .forEach { load(it) }

    fun register(file: File) {
        if (containsKey(file.nameWithoutExtension)) return
        // The copy keeps the original file name in the libraries folder and refuses to overwrite
        // an existing file there.
        load(file.copyTo(folder.resolve(file.name), overwrite = false))
    }

    fun download(url: String) = load(Downloader.download(URL(url), folder, true))

    fun downloadFromMaven(group: String, artifact: String, version: String): File {
        // Only the group's dots become path separators; the artifact id keeps its dots, so group
        // "org.foo" with version "1.0" resolves to org/foo/<artifact>/1.0/<artifact>-1.0.jar.
        val groups = group.replace('.', '/')
        return download("$MAVEN_CENTRAL$groups/$artifact/$version/$artifact-$version.jar")
    }

    /**
     * Registers the file and appends it to the main class loader's classpath.
     */
    fun load(file: File): File {
        // The cache key is the file name without extension, so a later file with the same name
        // replaces the entry.
        put(file.nameWithoutExtension, file)
        addURLMethod.invoke(mainClassLoader, file.toURI().toURL())
        return file
    }
}
