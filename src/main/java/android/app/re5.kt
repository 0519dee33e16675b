package android.app

/** MaintenanceResponseHandler under its other name. */
typealias re5 = MaintenanceResponseHandler
