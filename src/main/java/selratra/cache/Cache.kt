package selratra.cache

/**
 * A keyed store.
 */
open class Cache<K, V> : HashMap<K, V>()
