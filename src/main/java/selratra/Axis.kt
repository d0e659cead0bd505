/*
 * Names the three coordinate axes: X, Y and Z.
 */
package selratra

enum class Axis {
    X,
    Y,
    Z
}
