package android.app

/** The notification mapper under the name the list use case gives it. */
typealias NotificationListMapper = SuspendInfoMapper
