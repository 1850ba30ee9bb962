/*
 * Loads consultant data from the API service and turns the responses into domain models, mostly
 * through the injected mapper. The two calendar methods split each free interval from the server
 * into 30-minute DataTime slots, group them into one ItemCalendarModel per local day, and sort the
 * days by date. getConsultantCalendar calls the API only when shared prefs report a WB_TOKEN
 * entry. Booking sends a ClaimTimeRequest built from the model and returns the service's
 * Completable.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.base.NeedAuthException
import com.melrovio.data.entity.ClaimTimeRequest
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.ConsultantApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.IConsultantRepository
import com.melrovio.domain.iRepositories.entity.CalendarModel
import com.melrovio.domain.iRepositories.entity.ClaimTimeModel
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.DialogInfoModel
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.interactors.realization.OrderType
import com.melrovio.domain.utils.toTime
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Calendar

/**
 * Keeps no state besides the three injected collaborators, so every call builds its own Rx chain.
 */
class ConsultantRepository(private val consultantApiService: ConsultantApiService,
                           private val baseMapper: IBaseMapper,
                           private val sharePrefs: ISharePrefs)
    : IConsultantRepository {
    /**
     * orderBy reaches the service as its value, and each response item is mapped one to one,
     * keeping the server's order.
     */
    override fun getConsultants(subcategoryId: String, categoryId: String, limit: Int, orderBy: OrderType): Observable<List<ConsultantModel>> =
            consultantApiService.getConsultants(subcategoryId, categoryId, limit, orderBy.value).map {
                it.map { baseMapper.fromConsultantItemResponseToConsultantModel(it) }
            }

    override fun getConsultantById(id: Int): Observable<ConsultantModel> =
            consultantApiService.getConsultantById(id).map { baseMapper.fromConsultantItemResponseToConsultantModel(it) }

    /**
     * Only id and closedCount are carried over from the dialog info response.
     */
    override fun getConsultantDialogInfo(id: Int): Observable<DialogInfoModel> =
            consultantApiService.getConsultantDailogInfo(id).map { DialogInfoModel(it.id, it.closedCount) }

    override fun getConsultantCalendar(id: Int, exceptConsultId: String, includeWebinars: Boolean): Observable<CalendarModel> =
        sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).flatMap {
            if (it) {
                consultantApiService.getConsultantCalendar(id, exceptConsultId, includeWebinars)
                        .map {
                            // Split each free interval into 30-minute slots grouped by day
                            val listCalendarItem = ArrayList<ItemCalendarModel>()
                            for (item in it) {
                                for (interval in item.freeIntervals) {
                                    val cBegin = Calendar.getInstance()
                                    val cEnd = Calendar.getInstance()
                                    // If parsing fails, or a null result reaches !!, the exception
                                    // is thrown inside map, so the Observable ends with that
                                    // error.
                                    val dateB = DateFormats.format_server.parse(interval.begin)!!
                                    val dateE = DateFormats.format_server.parse(interval.end)!!;
                                    cBegin.setTime(dateB)
                                    // cEnd starts at the interval's begin and is moved 30 minutes
                                    // ahead at the top of each pass, so each slot spans from
                                    // cBegin to cBegin plus 30 minutes.
                                    cEnd.setTime(dateB)
                                    // Only the slot start is checked against the end, and only
                                    // after the first slot is built. So 10:00 to 11:00 gives
                                    // 10:00–10:30 and 10:30–11:00. 10:00 to 10:45 gives the same
                                    // two slots, the last one running past the end. An interval
                                    // whose end is not after its begin still gives one slot.
                                    do {
                                        cEnd.add(Calendar.MINUTE, 30)
                                        val itemCal = Calendar.getInstance().apply {
                                            // HOUR_OF_DAY is zeroed along with minutes, seconds
                                            // and millis, so itemCal is midnight of the slot's
                                            // start day in the default time zone.
                                            time = cBegin.time;
                                            set(Calendar.HOUR_OF_DAY, 0)
                                            set(Calendar.MINUTE, 0)
                                            set(Calendar.SECOND, 0)
                                            set(Calendar.MILLISECOND, 0)
                                        }

                                        val listInterval = mutableListOf<DataTime>()
                                        val dataTimeInterval = DataTime(cBegin.time.toTime(), cEnd.time.toTime())
                                        listInterval.add(dataTimeInterval)
                                        val itemFromList = listCalendarItem.firstOrNull {
                                            // Days are matched by their full midnight date, so the
                                            // same day number in two different months stays in
                                            // separate entries.
                                            it.date.time == itemCal.timeInMillis
                                        }
                                        // The day's entry is taken out and its earlier slots are
                                        // merged into the new list, then a fresh entry is added
                                        // back. Overlapping intervals can leave duplicate slots,
                                        // because nothing removes them.
                                        if (itemFromList != null) {
                                            listCalendarItem.remove(itemFromList)
                                            listInterval.addAll(itemFromList.intervals)
                                        }
                                        // Sorting by timeBegin.index keeps each day's slots in
                                        // order after a merge.
                                        listCalendarItem.add(ItemCalendarModel(itemCal.time, listInterval.sortedBy { it.timeBegin.index }.toMutableList()))

                                        // The day key comes from the slot's start, so a slot
                                        // starting at 23:30 stays under that day even though it
                                        // ends after midnight.
                                        cBegin.add(Calendar.MINUTE, 30)
                                    } while (cBegin.timeInMillis < dateE.time)
                                }
                            }
                            // The first two lists of CalendarModel are left empty here. Only the
                            // third holds days, in ascending order of their midnight timestamp.
                            CalendarModel(mutableListOf(), mutableListOf(), listCalendarItem.sortedBy { it.date.time }.toMutableList())
                        }
            } else {
                Observable.error(NeedAuthException())
            }
        }

    /**
     * Builds slots in the same way as getConsultantCalendar, but calls the API without checking
     * shared prefs first.
     */
    override fun getOwnCalendar(): Observable<CalendarModel> = consultantApiService.getOwnCalendar()
            .map {
                // Split each free interval into 30-minute slots grouped by day
                val listCalendarItem = ArrayList<ItemCalendarModel>()
                for (item in it) {
                    for (interval in item.freeIntervals) {
                        val cBegin = Calendar.getInstance()
                        val cEnd = Calendar.getInstance()
                        val dateB = DateFormats.format_server.parse(interval.begin)!!
                        val dateE = DateFormats.format_server.parse(interval.end)!!;
                        cBegin.setTime(dateB)
                        cEnd.setTime(dateB)
                        do {
                            cEnd.add(Calendar.MINUTE, 30)
                            val itemCal = Calendar.getInstance().apply {
                                time = cBegin.time;
                                set(Calendar.HOUR_OF_DAY, 0)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            }

                            val listInterval = mutableListOf<DataTime>()
                            val dataTimeInterval = DataTime(cBegin.time.toTime(), cEnd.time.toTime())
                            listInterval.add(dataTimeInterval)
                            // Same full-date matching as in getConsultantCalendar.
                            val itemFromList = listCalendarItem.firstOrNull { it.date.time == itemCal.timeInMillis }
                            if (itemFromList != null) {
                                listCalendarItem.remove(itemFromList)
                                listInterval.addAll(itemFromList.intervals)
                            }
                            listCalendarItem.add(ItemCalendarModel(itemCal.time, listInterval.sortedBy { it.timeBegin.index }.toMutableList()))

                            cBegin.add(Calendar.MINUTE, 30)
                        } while (cBegin.timeInMillis < dateE.time)
                    }
                }
                // As in getConsultantCalendar, only the day list is filled.
                CalendarModel(mutableListOf(), mutableListOf(), listCalendarItem.sortedBy { it.date.time }.toMutableList())
            }

    /**
     * Only consultantWbpId and comment are sent from the model. Completion or error comes straight
     * from the service call.
     */
    override fun claimTime(request: ClaimTimeModel): Completable =
            consultantApiService.claimTime(ClaimTimeRequest(request.consultantWbpId, request.comment))

}
