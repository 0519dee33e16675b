package android.app;

/**
 * Ordinal lookup tables used by switch statements over {@link KindSource.Kind} and {@link StageSource.Stage}.
 */
public final class RuntimeConfig {
    /**
     * Arrays are sized from values(), and slots never assigned stay 0; index 0 is never written.
     */
    public static final int[] kindOrdinals = new int[KindSource.Kind.values().length];
    public static final int[] stageOrdinals;

    static {
        // Each store is wrapped in its own try, so a NoSuchFieldError on one entry leaves the
        // others filled.
        try {
            kindOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        // The highest indices written are 4 and 6, so Kind needs at least five constants and Stage
        // at least seven for these stores to fit.
        stageOrdinals = new int[StageSource.Stage.values().length];
        try {
            stageOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stageOrdinals[6] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
