package android.app

/** The schedule answer to the app's schedule: totals and rows copied as they are. */
class InstallmentScheduleMapper {
    fun toDomain(response: InstallmentScheduleResponse): Installment = Installment(
        response.lastUpdate,
        response.interest,
        response.principal,
        response.total,
        response.schedule.map {
            Schedule(it.order, it.day, it.month, it.year, it.principalRatio, it.principal, it.interest, it.total, it.payStatus)
        }
    )
}
