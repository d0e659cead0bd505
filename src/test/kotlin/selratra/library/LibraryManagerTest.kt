/*
 * Tests the library manager, which loads jars from its folder into mainClassLoader and keeps a map
 * from name to file. Each test compiles a small one-class jar under a unique name, and after the
 * test the copied jar is deleted from the folder. loadAll, register and download are checked,
 * along with the URL that downloadFromMaven builds.
 */
package selratra.library

import java.io.File
import java.net.*
import java.util.jar.*
import javax.tools.ToolProvider
import kotlin.io.path.createTempDirectory
import kotlin.test.*

class LibraryManagerTest {
    // A unique name per instance, so classes loaded by earlier tests can't clash.
    val name = "Lib" + System.nanoTime()
    val lib = File(LibraryManager.folder, "$name.jar")

    // Compiles an empty public class with the system Java compiler and puts the class file at the
    // root of a jar.
    fun jar(): File {
        val dir = createTempDirectory().toFile()
        val src = File(dir, "$name.java")
        src.writeText("public class $name {}")
        ToolProvider.getSystemJavaCompiler().run(null, null, null, src.path)
        return File(dir, "$name.jar").also { f ->
            JarOutputStream(f.outputStream()).use {
                it.putNextEntry(JarEntry("$name.class"))
                it.write(File(dir, "$name.class").readBytes())
            }
        }
    }

    // Succeeds only if the jar's class can be loaded through mainClassLoader.
    fun loaded() = Class.forName(name, true, mainClassLoader).name

    @AfterTest
    fun clean() {
        lib.delete()
    }

    @Test
    fun loadAllLoadsEachJarOnce() {
        jar().copyTo(lib)
        LibraryManager.loadAll()
        assertEquals(lib, LibraryManager[name])
        assertEquals(name, loaded())
        // A manually set entry survives the second loadAll, so names already registered are
        // skipped.
        val mark = File("x")
        LibraryManager[name] = mark
        LibraryManager.loadAll()
        assertSame(mark, LibraryManager[name])
    }

    @Test
    fun registerCopiesAndSkipsLoaded() {
        val j = jar()
        LibraryManager.register(j)
        assertEquals(name, loaded())
        assertTrue(lib.isFile)
        // Registering the same jar a second time doesn't throw.
        LibraryManager.register(j)
    }

    @Test
    fun downloadSavesAndLoads() {
        // A file URI is downloaded into the folder as name.jar and then loaded.
        assertEquals(lib, LibraryManager.download(jar().toURI().toString()))
        assertEquals(name, loaded())
        val asked = mutableListOf<URI>()
        val old = ProxySelector.getDefault()
        // Records the URI and throws, so no connection is made and the exception escapes
        // downloadFromMaven.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                asked += uri
                throw IllegalStateException()
            }

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: java.io.IOException) {}
        })
        try {
            assertFailsWith<IllegalStateException> { LibraryManager.downloadFromMaven("org.a", "b.c", "1") }
        } finally {
            ProxySelector.setDefault(old)
        }
        // Dots in the group become slashes, dots in the artifact stay, and the file is
        // artifact-version.jar.
        assertEquals(listOf(URI(LibraryManager.MAVEN_CENTRAL + "org/a/b.c/1/b.c-1.jar")), asked)
    }
}
