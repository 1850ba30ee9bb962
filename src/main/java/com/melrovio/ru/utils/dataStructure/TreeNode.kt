/*
 * A tree node with an id, a display value, optional data and a depth that the caller assigns.
 * Children are re-sorted on every add, so print walks them in value order, draws branch prefixes
 * and tags nodes that carry data as "(Leaf)".
 */
package com.melrovio.ru.utils.dataStructure

class TreeNode<T>(
    val id: String,
    var value: String,
    var data: T? = null,
    var depth: Int
) : Comparable<TreeNode<T>> {

    val children: MutableList<TreeNode<T>> = mutableListOf()

    fun addChild(child: TreeNode<T>) {
        children.add(child)
        // The sort uses compareTo, which compares value only, by character code, so "Z" sorts
        // before "a".
        children.sort()
    }

    fun removeChild(child: TreeNode<T>): Boolean {
        return children.remove(child)
    }

    fun getChild(index: Int): TreeNode<T>? {
        return children.getOrNull(index)
    }

    fun print(prefix: String = "") {
        println("$prefix$id: $value" + if (data != null) " (Leaf)" else "")
        children.forEachIndexed { index, child ->
            val newPrefix = prefix + if (index == children.lastIndex) "└── " else "├── "
            child.print(newPrefix)
        }
    }

    fun calculateDepth(): Int {
        // Height is counted from this node down, so a node with a single leaf child returns 2,
        // whatever its stored depth is.
        return if (children.isEmpty()) 1
        else {
            1 + children.maxOf { it.calculateDepth() }
        }
    }

    override fun compareTo(other: TreeNode<T>): Int {
        return value.compareTo(other.value)
    }
}
