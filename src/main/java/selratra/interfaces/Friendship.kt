/*
 * Checks and edits a mutable set of friend UUIDs. The Player overloads use the player's uniqueId.
 * isAccessible and isFriend give the same answer. Add and remove return the set's result, so they
 * return false for a duplicate or an absent id.
 */
package selratra.interfaces

import org.bukkit.entity.Player
import java.util.UUID

interface Friendship {

    var friends: MutableSet<UUID>

    fun isAccessible(id: UUID): Boolean = id in friends
    fun isAccessible(player: Player): Boolean = this.isAccessible(player.uniqueId)
    fun isFriend(id: UUID): Boolean = id in friends
    fun isFriend(player: Player): Boolean = player.uniqueId in this.friends
    fun addFriend(id: UUID): Boolean = friends.add(id)
    fun addFriend(player: Player): Boolean = this.friends.add(player.uniqueId)
    fun removeFriend(id: UUID): Boolean = this.friends.remove(id)
    fun removeFriend(player: Player): Boolean = this.friends.remove(player.uniqueId)
}
