package selratra.library

import java.lang.reflect.Method
import java.net.URL
import java.net.URLClassLoader

/**
 * The class loader that loaded the library; the server loads plugins through a URLClassLoader.
 */
val mainClassLoader: URLClassLoader = LibraryManager::class.java.classLoader as URLClassLoader

/**
 * URLClassLoader's addURL, made callable; needs java.net opened to the library on Java 9 and later.
 */
val addURLMethod: Method = URLClassLoader::class.java.getDeclaredMethod("addURL", URL::class.java)
    .apply { isAccessible = true }
