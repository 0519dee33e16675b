package android.app

/** The staff loan search screens' base under the search form's short name. */
typealias mv3 = nv3
