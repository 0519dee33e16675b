/*
 * Reads device, build, display and telephony details from the Android platform for
 * DeviceInfoSource, and works out each value again on every property read. The context passed in
 * is kept and used for permission checks, system services, settings and resources. iMEI and
 * subscriberId fall back to an empty string when READ_PHONE_STATE is not granted, so callers get
 * text instead of a missing value.
 */
package android.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.UUID
import th.or.studentloan.app.R

class DeviceInfoProvider(application: Context) : DeviceInfoSource {

  private val appContext = application

  init {
    appContext.applicationInfo.packageName
    appContext.getString(R.string.app_name)
  }

  // Reads getSerial() when the permission is granted; "" otherwise or if it throws
  override val serialNumber: String
    @SuppressLint("HardwareIds")
    get() = when {
      Build.VERSION.SDK_INT >= 26 -> try {
        if (ContextCompat.checkSelfPermission(
            appContext,
            android.Manifest.permission.READ_PHONE_STATE
          ) == PackageManager.PERMISSION_GRANTED
        ) {
          Build.getSerial()
        } else {
          ""
        }
      } catch (e: Exception) {
        ""
      }
      else -> Build.SERIAL
    }

  override val deviceId: String
    @SuppressLint("HardwareIds")
    get() {
      var newDeviceId = Settings.Secure.getString(
        appContext.contentResolver,
        Settings.Secure.ANDROID_ID
      )
      // When ANDROID_ID equals this fixed value, it is replaced by a random UUID with its dashes
      // removed, which is 32 hex characters and is generated anew on each read.
      if ("9774d56d682e549c" == newDeviceId) {
        newDeviceId = UUID.randomUUID().toString().replace("-", "")
      }
      return newDeviceId
    }

  override val sdkVersion: String
    get() = Build.VERSION.SDK_INT.toString()

  override val brand: String
    get() = Build.BRAND

  override val host: String
    get() = Build.HOST

  override val model: String
    get() = Build.MODEL

  override val deviceModel: String
    get() = Build.MODEL

  override val fingerprint: String
    get() = Build.FINGERPRINT

  override val buildId: String
    get() = Build.ID

  override val appVersionCode: String
    get() {
      // Builds a DeviceIdProvider with the app context, then reads its deviceId and returns it as
      // text.
      DeviceIdProvider(appContext)
      return DeviceIdProvider.deviceId.toString()
    }

  override val subscriberId: String
    @SuppressLint("HardwareIds")
    get() {
      val telephonyManager =
        appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      var subscriberId = ""
      if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        try {
          // A null subscriber id and any exception both leave the empty default in place.
          subscriberId = telephonyManager.subscriberId ?: ""
        } catch (e: Exception) {
        }

      }
      return subscriberId
    }

  /**
   * Height comes first, so a portrait display 1080 wide and 2340 high gives "2340x1080".
   */
  override val screenResolution: String
    get() = appContext.resources.displayMetrics.heightPixels.toString() + "x" + appContext.resources.displayMetrics.widthPixels

  override val densityDpi: String
    get() = appContext.resources.displayMetrics.densityDpi.toString()

  override val buildTime: String
    get() = Build.TIME.toString()

  override val hardware: String
    get() = Build.HARDWARE

  override val board: String
    get() = Build.BOARD

  override val bootloader: String
    get() = Build.BOOTLOADER

  override val iMEI: String
    @SuppressLint("HardwareIds")
    get() {
      val telephonyManager =
        appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      // Without READ_PHONE_STATE this skips to the final branch and returns an empty string.
      if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          return when {
            // On API 26 and up, a phone with two slots reads slot 0. GSM phones give the IMEI,
            // CDMA phones give the MEID, and no radio or any other type gives an empty string, as
            // does any exception.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> try {
              when {
                telephonyManager.phoneCount == 2 -> when (telephonyManager.phoneType) {
                  TelephonyManager.PHONE_TYPE_NONE -> ""
                  TelephonyManager.PHONE_TYPE_GSM -> telephonyManager.getImei(0) ?: ""
                  TelephonyManager.PHONE_TYPE_CDMA -> telephonyManager.getMeid(0) ?: ""
                  else -> ""
                }
                else -> when (telephonyManager.phoneType) {
                  TelephonyManager.PHONE_TYPE_NONE -> ""
                  TelephonyManager.PHONE_TYPE_GSM -> telephonyManager.imei
                  TelephonyManager.PHONE_TYPE_CDMA -> telephonyManager.meid
                  else -> ""
                }
              }
            } catch (e: Exception) {
              ""
            }
            else -> if (telephonyManager.phoneCount == 2) {
              telephonyManager.getDeviceId(0) ?: ""
            } else {
              telephonyManager.deviceId ?: ""
            }
          }
        } else {
          return telephonyManager.deviceId
        }
      } else {
        return ""
      }
    }

}
