/*
 * Maps work schedules between the network service and domain models, keeping no state beyond the
 * injected service. getWorkSchedule parses each server item's begin and end strings and splits its
 * integer days field into a list of Day values. createWorkSchedule does the reverse: it sums the
 * chosen days into one integer and builds begin and end timestamps on the chosen date.
 * deleteWorkSchedule passes the id straight through.
 */
package com.melrovio.data.repositories

import com.melrovio.data.entity.CreateScheduleWorkRequest
import com.melrovio.data.network.WorkScheduleApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.IWorkScheduleRepository
import com.melrovio.domain.iRepositories.entity.DataDate
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.Day
import com.melrovio.domain.iRepositories.entity.Type
import com.melrovio.domain.iRepositories.entity.WorkScheduleModel
import com.melrovio.domain.utils.toTime
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Calendar

class WorkScheduleRepository(
    private val workScheduleApiService: WorkScheduleApiService
) : IWorkScheduleRepository {

    override fun getWorkSchedule(userId: Int) : Observable<List<WorkScheduleModel>> =
        workScheduleApiService
            .getWorkSchedule(userId)
            .map {
                val list = it.map { itemWorkSchedule ->
                    var days = itemWorkSchedule.days
                    val dayList = mutableListOf<Day>()
                    // Decompose the days bitmask, starting from the largest day value
                    Day.values().reversedArray().forEach { day ->
                        if(days >= day.value) {
                            // With day values 1, 2 and 4 and days = 5, 4 is taken leaving 1, then
                            // 2 is skipped and 1 is taken.
                            days -= day.value
                            dayList.add(day)
                        }
                    }
                    // An unknown type falls back to CONCRETE_DATE, and dateCreate and the start
                    // time both come from dateBegin. A null parse result trips !!, and RxJava
                    // delivers that exception as onError.
                    WorkScheduleModel(
                        id = itemWorkSchedule.id,
                        userId = itemWorkSchedule.userId,
                        type = Type.values().find { type -> type.value == itemWorkSchedule.type }
                            ?: Type.CONCRETE_DATE,
                        dateCreate = DateFormats.format_server.parse(itemWorkSchedule.dateBegin)!!,
                        time = DataTime(
                            DateFormats.format_server.parse(itemWorkSchedule.dateBegin)?.toTime()!!,
                            DateFormats.format_server.parse(itemWorkSchedule.dateEnd)?.toTime()!!
                        ),
                        days = dayList.reversed()
                    )
                }
                return@map list
            }

    override fun createWorkSchedule(
        date: DataDate,
        time: DataTime
    ): Observable<Any> {
        var days = 0
        date.days.forEach {
            // A day listed twice adds its value twice.
            days += it.value
        }
        val dateUtc = Calendar.getInstance()
        // With a null dt the calendar keeps the current date and time.
        date.dt?.let { dateUtc.time = it }
        dateUtc.set(Calendar.HOUR_OF_DAY, time.timeBegin.hour)
        dateUtc.set(Calendar.MINUTE, time.timeBegin.minute)
        // Milliseconds are left as they were, but the output pattern has no millisecond field, so
        // they never show.
        dateUtc.set(Calendar.SECOND, 0)
        val dateBegin = DateFormats.format_server_utc.format(dateUtc.time)
        // The same calendar is reused, so the end always falls on the begin date even when timeEnd
        // is earlier than timeBegin.
        dateUtc.set(Calendar.HOUR_OF_DAY, time.timeEnd.hour)
        dateUtc.set(Calendar.MINUTE, time.timeEnd.minute)
        dateUtc.set(Calendar.SECOND, 0)
        val dateEnd = DateFormats.format_server_utc.format(dateUtc.time)
        val createScheduleWorkRequest =
            CreateScheduleWorkRequest(
                type = date.type.value,
                begin = dateBegin,
                end = dateEnd,
                days = days
            )
        return workScheduleApiService.createWorkSchedule(createScheduleWorkRequest)
    }

    override fun deleteWorkSchedule(id: String): Completable =
        workScheduleApiService.deleteWorkSchedule(id)
}
