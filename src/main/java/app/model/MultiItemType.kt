/*
 * Declares one method through which an item reports its integer type.
 */
package app.model

interface MultiItemType {
    fun getItemType(): Int
}
