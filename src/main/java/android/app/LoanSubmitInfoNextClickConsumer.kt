package android.app

/** The information screen's next button (LoanSubmitNavigator under the name the screen calls). */
typealias LoanSubmitInfoNextClickConsumer = LoanSubmitNavigator<Unit>
