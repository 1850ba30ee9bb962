/*
 * Lists the kinds of finance operation. Each constant bundles a wire value, a drawable icon, a
 * colour resource, a display title, a longer comment, and a sign prefix shown before the amount.
 * PAYMENT alone uses a minus prefix, and UNKNOWN carries a neutral icon and colour.
 */
package com.melrovio.domain.iRepositories.entity

import com.melrovio.domain.R

enum class FinanceType(val value: String, val iconResId: Int, val iconColorId: Int, val title: String, val comment: String,
                       val prefixValue: String) {
    PAYMENT("payment", R.drawable.ic_finance_1, R.color.text_primary, "Оплата за консультацию", "Оплата  консультации", "-"),
    REFUND("refund", R.drawable.ic_finance_4, R.color.text_success, "Возврат ДС", "Возврат денежных средств за консультацию", "+"),
    RECEIPT("receipt", R.drawable.ic_finance_2, R.color.text_success, "Поступление на счет", "Оплата за консультацию", "+"),
    TRANSFER("transfer", R.drawable.ic_finance_3, R.color.text_success, "Отправлено в банк", "Отправленные в банк денежные средства за расчетный период.", "+"),
    UNKNOWN("", R.drawable.ic_finance_0, R.color.text_primary, "Нераспознанная операция", "", "")
}
