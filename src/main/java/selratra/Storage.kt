package selratra

/**
 * In-memory values by name.
 */
open class Storage : HashMap<String, Any?>()
