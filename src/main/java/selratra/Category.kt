/*
 * Numbers item and block kinds, and the flag getters test those numbers. BLOCK, TILE_ENTITY,
 * LIQUID and PLANTATION count as blocks, ids 0 to 5 plus ORE count as items, and the two COLORED
 * kinds count as colorable.
 */
package selratra

enum class Category(val id: Int) {
BLOCK(0),
    ITEM(1),
    FOOD(2),
    FISH(3),
    EQUIPMENT(4),
    ARMOR(5),
    COLORED_BLOCK(6),
    COLORED_ITEM(7),
    TILE_ENTITY(8),
    LIQUID(9),
    ORE(10),
    PLANTATION(11);

    val isBlock: Boolean get() = this.id == 0 || this.id == 8 || this.id == 9 || this.id == 11

    val isItem: Boolean get() = this.id <= 5 || this.id == 10

    val isColorable: Boolean get() = this.id == 6 || this.id == 7
}
