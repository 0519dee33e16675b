package android.app

/** ScheduleResponseMapper under the name GetReceiptUseCase makes it by: the receipt-list answer to the employer's receipt list. */
typealias ReceiptMapper = ScheduleResponseMapper
