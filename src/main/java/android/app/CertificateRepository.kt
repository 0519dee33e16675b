package android.app

import android.content.Context
import com.valdenia.dsl.data.remote.DslCertificateAPI
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The certificate API with what the device tells about itself. */
class CertificateRepository @Inject constructor(
    val api: DslCertificateAPI,
    @ApplicationContext private val context: Context
) {
    val deviceInfo: DeviceInfoSource get() = DeviceInfoProvider(context)
}
