package android.app

/** The staff select's views: the same as custom_view_select's (title, arrow, error line). */
typealias CustomViewSelectInternalBinding = CustomViewSelectBinding
