package android.app

/** The account whose postponement and suspension request summary is asked for. */
class SummaryRequest(val loanType: String, val acctNo: String) : BaseParam()
