/*
 * Which way along an axis something points: positive or negative.
 */
package selratra

enum class AxisDirection {
    POSITIVE,
    NEGATIVE
}
