package android.app

import kotlin.coroutines.CoroutineContext

/**
 * Logs a session start event for each new session.
 *
 * It requests an installation ID before logging the session event. It also collects the
 * data collection state of the session subscribers and includes it in the session event.
 */
class SessionInitiator(
    private val firebaseApp: FirebaseApp,
    private val firebaseInstallations: FirebaseInstallationsClient,
    private val sessionSettings: SessionSettings,
    private val eventGdtLogger: ResultCallback3,
    private val backgroundDispatcher: CoroutineContext
) : ResultCallback {

    /**
     * The roll is drawn once per process, so every session gets the same sampling outcome at a
     * given rate. For example, a roll of 0.3 is sampled in at rate 0.5 and out at 0.2.
     */
    companion object {
        /**
         * Random roll shared by all instances, compared against the session sampling rate.
         */
        private val samplingRoll: Double = Math.random()
    }

    /**
     * Refreshes the settings and checks whether sessions are enabled and this session is
     * sampled in at the current sampling rate.
     */
    private suspend fun isSessionSampled(): Boolean {
        // Settings are refreshed before every check, so a changed enable flag or rate applies to
        // this session.
        sessionSettings.updateSettings()
        if (!sessionSettings.isSettingsEnabled()) return false

        // Math.random() returns a value in [0, 1). A rate of 1.0 therefore always samples in, and
        // a rate of 0 samples in only on a roll of exactly 0.
        return samplingRoll <= sessionSettings.getSessionSamplingRate()
    }

    override fun handleResult(sessionDetails: SessionDetails) {
        // The work runs on backgroundDispatcher, so handleResult returns without waiting for
        // settings, the installation ID or logging.
        CoroutineScope(backgroundDispatcher).launch {
            if (!isSessionSampled()) {
                return@launch
            }
            // The installation ID is requested only after sampling passes, so unsampled sessions
            // make no installation request.
            val installationIdResult = InstallationIdResult.getInstallationId(firebaseInstallations)
            val subscribers = SubscriberProvider.getSubscribers()

            val sessionEvent =
                SessionEvent(
                    eventType = SessionEventType.SESSION_START,
                    sessionData = SessionInfo(
                        sessionId = sessionDetails.sessionId,
                        firstSessionId = sessionDetails.firstSessionId,
                        sessionIndex = sessionDetails.sessionIndex,
                        eventTimestampUs = sessionDetails.sessionStartTimestampUs,
                        dataCollectionStatus = DataCollectionStatus(
                            performance = subscribers.let {
                                // A missing subscriber is reported as not installed. Otherwise the
                                // subscriber's own flag decides between enabled and disabled.
                                when {
                                    it[Subscriber.Name.PERFORMANCE] == null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                                    it[Subscriber.Name.PERFORMANCE]!!.isDataCollectionEnabled() -> DataCollectionState.COLLECTION_ENABLED
                                    else -> DataCollectionState.COLLECTION_DISABLED
                                }
                            },
                            crashlytics = subscribers.let {
                                when {
                                    it[Subscriber.Name.CRASHLYTICS] == null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                                    it[Subscriber.Name.CRASHLYTICS]!!.isDataCollectionEnabled() -> DataCollectionState.COLLECTION_ENABLED
                                    else -> DataCollectionState.COLLECTION_DISABLED
                                }
                            },
                            samplingRate = sessionSettings.getSessionSamplingRate()
                        ),
                        firebaseInstallationId = installationIdResult.installationId,
                        firebaseAuthenticationToken = installationIdResult.authToken
                    ),
                    applicationInfo = DataCollectionHelper.createApplicationInfo(firebaseApp)
                )
            // A RuntimeException from the logger is swallowed here and does not escape the
            // launched coroutine.
            try {
                eventGdtLogger.onResult(sessionEvent)
            } catch (e: RuntimeException) {
                // A session event that cannot be logged is dropped.
            }
        }
    }

}
