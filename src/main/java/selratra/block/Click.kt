package selratra.block

/**
 * The kind of click the server reports.
 */
enum class Click {
    LEFT,
    RIGHT
}
