/*
 * Pairs each chat media kind with the file extension it uses.
 */
package com.melrovio.ru.features.chat.personal

enum class MediaType(val extension: String){
    IMAGE("jpg"),
    VIDEO("mp4"),
    PDF("pdf")
}
