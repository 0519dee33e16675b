package android.app

/** The staff loan search activity's views: the same as eg2's (navigation host, b the toolbar). */
typealias dg2 = eg2
