package android.app

/** The mapper DataResponseMapper is made with for the TDR register count; the count is copied as it came. */
class TdrRegisterMapper
