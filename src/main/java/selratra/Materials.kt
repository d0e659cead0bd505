package selratra

/**
 * A block material: its id and subdata value.
 */
data class Materials(val id: Int, val subdata: Int = 0)
