/*
 * Three choices of direction: receiving, sending, or both.
 */
package selratra.extensions

enum class Channel {
    RECEIVE,
    SEND,
    BOTH
}
