/*
 * Fetches the finance report and looks up a receipt URL for a payment id, forwarding both calls
 * unchanged to the finance repository.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IFinanceRepository
import com.melrovio.domain.interactors.contract.IFinanceInteractor

import io.reactivex.Observable

class FinanceInteractor(
    private val repoFinance: IFinanceRepository
) : IFinanceInteractor {

    override fun getFinanceReport() = repoFinance.getFinanceReport()

    override fun getUrlReceiptByPaymentId(value: String): Observable<String> =
        repoFinance.getUrlReceiptByPaymentId(value)

}
