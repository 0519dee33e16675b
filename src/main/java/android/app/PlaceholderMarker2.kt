package android.app

/** Empty class without members. */
class PlaceholderMarker2
