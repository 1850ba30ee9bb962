package com.melrovio.utils

import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

/**
 * Проверяет содержит ли строка список символов в любом порядке.
 * Регистр строки игнорируется
 */
fun String.containsWords(words: List<String>): Boolean {
    val stringBuilder = StringBuilder()
    for (word in words) {
        // Each word becomes a lookahead, so all words must occur in any order; an empty list gives
        // a pattern that matches everything.
        stringBuilder.append("(?=.*").append(Pattern.quote(word)).append(")")
    }

    val regex = Pattern.compile(stringBuilder.toString())
    return containsWords(regex)
}

/**
 * Проверяет содержит ли строка регулярку
 * Регистр строки игнорируется
 */
fun String.containsWords(regex: Pattern): Boolean {
    // The source is lowercased and the pattern is matched case-insensitively.
    val lowCaseSource = lowercase()
    val ignoreCaseRegex = Pattern.compile(
        regex.pattern(),
        regex.flags() or Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )
    return ignoreCaseRegex.matcher(lowCaseSource).find()
}

fun String.getSHA1Hash(): String {
    return try {
        EncryptionUtils.getHash(this, "SHA-1")
    } catch (e: NoSuchAlgorithmException) {
        // The message names SHA-256, but the algorithm requested is SHA-1.
        throw IllegalArgumentException("Такого быть не может: SHA-256 доступен с API 1+.", e)
    }
}
