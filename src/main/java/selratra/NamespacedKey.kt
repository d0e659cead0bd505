/*
 * Pairs a namespace with a key, written and ordered as "namespace:key" text.
 */
package selratra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = NamespacedKeySerializer::class)
data class NamespacedKey(val namespace:String, val key:String)
    : Comparable<NamespacedKey>
{
    companion object {
        fun of(namespace:String, key:String) = NamespacedKey(namespace, key)
        /**
         * Splits at the first colon only: "a:b:c" gives key "b:c"; text without a colon throws.
         */
        fun from(string:String) = string.split(':', limit = 2).let { split ->
            of(split[0], split[1])
        }
    }

    override fun toString() = "${namespace}:${key}"

    override fun compareTo(other:NamespacedKey): Int = toString().compareTo(other.toString())
}
