/*
 * Holds a forest of TreeNode values, with one flat map to find any node by id, a list of roots and
 * the greatest depth seen so far. Roots start at depth 1. Each child is attached under a parent
 * that must already exist, and its parent keeps children sorted by value.
 */
package com.melrovio.ru.utils.dataStructure

class SortedForest<T> {
    private val nodes = mutableMapOf<String, TreeNode<T>>()
    private val rootNodes = mutableListOf<TreeNode<T>>()
    var maxDepth = 0
        private set

    fun addRoot(id: String, value: String, data: T? = null): TreeNode<T> {
        // A repeated id returns the node already stored and adds no second root.
        return nodes.getOrPut(id) {
            TreeNode(id, value, data, 1).also {
                rootNodes.add(it)
                nodes[id] = it
                updateMaxDepth(1)
            }
        }
    }

    fun addNode(
        parentId: String,
        childId: String,
        childValue: String,
        data: T? = null
    ): Boolean {
        // If the parent id is unknown, the method returns false and leaves the forest unchanged.
        val parent = nodes[parentId] ?: return false
        val newNode = TreeNode(childId, childValue, data, parent.depth + 1)
        parent.addChild(newNode)
        nodes[childId] = newNode
        // A parent at depth 2 gives its child depth 3; maxDepth only ever grows.
        updateMaxDepth(parent.depth + 1)
        return true
    }

    private fun updateMaxDepth(newNodeDepth: Int) {
        if (newNodeDepth > maxDepth) {
            maxDepth = newNodeDepth
        }
    }

    fun getNode(id: String): TreeNode<T>? = nodes[id]

    fun getRoots(): List<TreeNode<T>> = rootNodes.toList()

    fun print() {
        rootNodes.forEach { it.print() }
    }
}
