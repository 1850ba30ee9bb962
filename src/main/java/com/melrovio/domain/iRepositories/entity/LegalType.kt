/*
 * Pairs each legal form's value string with its Russian display label.
 */
package com.melrovio.domain.iRepositories.entity

enum class LegalType(val value: String, val text: String) {
    SIMPLE("simple", "Физическое лицо"),
    SELF("self", "Самозанятый"),
    INDIVIDUAL("individual", "ИП")
}
