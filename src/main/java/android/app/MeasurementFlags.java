/*
 * Readiness check backed by a boolean content-provider setting that is registered once when the
 * class loads.
 */
package android.app;

public final class MeasurementFlags implements ReadinessCheck {
    public static final FlagValue<Boolean> androidIdDeleteFeature;

    static {
        // Both settings read from the same measurement content URI through one factory.
        UriSettingsFactory factory = new UriSettingsFactory(ConfigUris.contentUriFor("com.google.android.gms.measurement"));
        androidIdDeleteFeature = factory.booleanSetting("measurement.androidId.delete_feature", true);
        factory.booleanSetting("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean isReady() {
        // Ready exactly when the delete-feature setting is true, which is also its default.
        return androidIdDeleteFeature.get().booleanValue();
    }
}
