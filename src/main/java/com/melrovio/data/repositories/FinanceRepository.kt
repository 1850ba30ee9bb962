/*
 * Adapts finance network responses into domain values. Each report row becomes a FinanceModel with
 * a parsed date and a resolved type, and its consultation is mapped through the shared mapper. A
 * payment lookup is reduced to its receipt link.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.network.FinanceApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.IFinanceRepository
import com.melrovio.domain.iRepositories.entity.FinanceModel
import com.melrovio.domain.iRepositories.entity.FinanceType
import io.reactivex.Observable

class FinanceRepository(
    private val apiFinance: FinanceApiService,
    private val baseMapper: IBaseMapper
) : IFinanceRepository {

    /**
     * createDt is parsed with the server format. If that throws, or yields null at the non-null
     * assertion, the error ends the whole stream instead of skipping the row.
     */
    override fun getFinanceReport(): Observable<List<FinanceModel>> =
        apiFinance.getFinanceReport().map { origin ->
            origin.map { item ->
                FinanceModel(
                    id = item.id,
                    createDt = DateFormats.format_server.parse(item.createDt)!!,
                    type = FinanceType.values().find {
                        // The first enum entry whose value equals the raw type is used, and no
                        // match gives UNKNOWN.
                        it.value == item.type
                    } ?: FinanceType.UNKNOWN,
                    amount = item.amount,
                    consultation = baseMapper.fromConsultationItemToConsultationModel(item.consultation),
                    paymentId = item.paymentId
                )
            }
        }

    override fun getUrlReceiptByPaymentId(value: String): Observable<String> =
        apiFinance.getPaymentData(value).map {
            it.link
        }
}
