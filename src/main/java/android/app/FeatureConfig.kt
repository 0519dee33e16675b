package android.app

/** Switches of features that a release may leave off. */
object FeatureConfig {
    /** Whether the representative's role (its dashboard and signing) is offered; getUserRoles() drops it when off. */
    @JvmField
    var representativeEnabled: Boolean = true
}
