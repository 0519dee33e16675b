package android.app

/**
 * The base of the disbursement's signing-channel screen: BaseFragment with bindViews() and
 * observeViewModel() run as the view is set up and disposables cleared with the view, as
 * HistoryFragment already is.
 */
typealias BaseChannelFragment = HistoryFragment
