/*
 * Metadata for an attached file: its id, name, content type and size.
 */
package com.melrovio.domain.iRepositories.entity

class ItemFile(
        val id: String,
        val name: String,
        val contentType: String,
        val size: Int
)
