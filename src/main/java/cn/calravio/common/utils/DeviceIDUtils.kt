/*
 * Fetches the device OAID asynchronously through the oaid library's DeviceID.getOAID and caches it
 * in MMKV under the key "params_sp_device_id". requestDeviceId must run first to fill that cache,
 * and getDevicesOAIDId only reads it back, yielding an empty string until something was stored.
 * The optional callback is invoked on the success path, on the library's error path and when the
 * call itself throws, so callers can continue whatever the outcome. The certificate text and
 * channel are mutable properties held on the same singleton.
 */
package cn.calravio.common.utils

import android.app.Application
import android.util.Log
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter

/**
 * 获取设备OAID帮助类
 */
object DeviceIDUtils {
    /**
     * Log tag used for the OAID value printed on success.
     */
    val TAG: String = "DeviceIDUtils_"

    /**
     * PEM-formatted certificate text, kept as a var so it can be replaced at runtime.
     */
    var certLocal: String =
        "-----BEGIN CERTIFICATE-----\n" +
                "MIIFlzCCA3+gAwIBAgICKq8wDQYJKoZIhvcNAQELBQAwgYAxCzAJBgNVBAYTAkNO\n" +
                "MRAwDgYDVQQIDAdCZWlqaW5nMQwwCgYDVQQKDANNU0ExETAPBgNVBAsMCE9BSURf\n" +
                "U0RLMR4wHAYDVQQDDBVjb20uYnVuLm1paXRtZGlkLnNpZ24xHjAcBgkqhkiG9w0B\n" +
                "CQEWD21zYUBjYWljdC5hYy5jbjAeFw0yMjA3MTExNjUwNDZaFw0yMzA3MTIxNjUw\n" +
                "NDZaMIGJMQswCQYDVQQGEwJDTjEQMA4GA1UECAwHQmVpamluZzEQMA4GA1UEBwwH\n" +
                "QmVpamluZzEOMAwGA1UECgwFamxpZmUxIDAeBgNVBAMMF2NvbS5qamZpdG5lc3Mu\n" +
                "bG92ZXdvcmRzMSQwIgYJKoZIhvcNAQkBFhV3YW5neWFuZ3poaUBqbGlmZS52aXAw\n" +
                "ggIiMA0GCSqGSIb3DQEBAQUAA4ICDwAwggIKAoICAQCyGC9T3GW4BSsvnVNqb8+H\n" +
                "lnjJAQvTPd7H13m1f945uUsUYYMaaZuICYjb4qefZUyQgyxBUTYfBOTpE7ccdcNo\n" +
                "ZgCp05RTng30zvkc4pjawJIkNeIC2NGlN7RquO4Ka/06LSuq5N+bfL78E0MwZAin\n" +
                "oxSswf/yNY5R1LJ2b3I7BnW7rVSb7KbB0Q4z5KmuJ04hPVl7BtSdfVnvnRVTBDRm\n" +
                "/cMgyupEl+CCGW8HUejzPHdHeHRK1rx7fuwQI+5jgMmDYRNXZD4AmJ0vClurQR5a\n" +
                "vN2xOuxB8HbtB+lQitsNnQCvYY1Xp4s7FtfmT6JzDNQ//vRgXxYrOaVFfoY/ugrO\n" +
                "+SfZtqej+mdKR3KgOaAA75t8zcJfM6WGrbPJl3xHc2bhD4kGwRkTAcHJ7WQOIrWz\n" +
                "85CPCfIoYh8nZlBlsCNamJJh6Pl2nAtmnfMtDuYZJo/2QK6J/KFtywsYIekU6fiR\n" +
                "sJaaunBf5sD9IxbvJcRRB+HRCsySKYEg8z7Xlh90fHimfUgT0Gt44/o+nzPh7Cq9\n" +
                "Ay6dWtMxYFx78Z1epapOJdUNpZWIET8wQHriJmbJ18TlidGRAW85kW2ka2cr4u6E\n" +
                "d68JQa+nN+kbS0dDeuvOBGOsiqqCy5aeA0oz88HRWWIga02PLTZbEs4PdYrNzHWC\n" +
                "ISjnk34KpwwxYJUn6Zpy1wIDAQABoxAwDjAMBgNVHRMBAf8EAjAAMA0GCSqGSIb3\n" +
                "DQEBCwUAA4ICAQBv5cBVAS/WidtHobOdRSjhnVXtzA1tiYRcfLQ4v1Nk+9EvHerb\n" +
                "M8zRmAXKshwTdXOkfCp0OXuQe3RBGlYoPEeV1nSJGd5GS2bNN+7pC9ApfGSco9Jk\n" +
                "tIS4uQg4lOQSkCIw5Z6B/BB4ndEGD1k+izLXXnsXSmPv1VIiK9CDq/BCQH41rzmu\n" +
                "/dGQECnw6RigJx0l7B26lZRqXcpNWidh2oM9XtZ61xW3bV2bbbU4eVXHzH0oY5oP\n" +
                "qOpzQhCf6F6qA0KsGFfqRSybW6JRX3w+Ct/rDNau9xPkXhxYmjEfjrt8mejKCUZs\n" +
                "8wQk0z6FWo21FOBxVPvYMQda9d/v036w3jZOXaDvU+Y1GaRp/th0Ose3FN8UZRfT\n" +
                "0nYgHboRCAmJH7qBbX7y0qXo8cc9x38rTjJS0aZgdmf4Ai15Irq+vzkFI+G3iQgX\n" +
                "yHB0Xu0K1YU4I6vFQvZyvhf6J24NGrBpvZAf9kjS43OGWruA3Z3k850bkf1V4kqb\n" +
                "UL51ZgyIllVvRZ53FLxWTk1nSm6Li8GLXptuIISgg9P9i+dKzJ7gQr2FErS+W/Fj\n" +
                "y7hGkiF6+NRq8MRlHcOZCG0mawKt9Z+PFOkHoS0scCkHX3b1McXDM0UX4SLekF92\n" +
                "aVqdnygCZtZiA89GhqdXLvcxWlKFyQs37LQbbI0z1sswlwXoqS7Pr41Nyg==\n" +
                "-----END CERTIFICATE-----";
    /**
     * Nullable and mutable, starting as an empty string.
     */
    var channel: String? = ""

    /**
     * 获取到的设备码，未获取时返回空串
     */
    fun getDevicesOAIDId(): String {
        // Reads the same key that requestDeviceId writes, so the result reflects the last
        // successful fetch.
        val deviceId = MmkvHelper.getString("params_sp_device_id")
        // A null or empty stored value both become "", keeping the return type non-null.
        return if (deviceId.isNullOrEmpty()) {
            ""
        } else {
            deviceId
        }
    }

    /**
     * 异步获取OAID并缓存，无论成功或失败都会回调 success
     */
    fun requestDeviceId(context: Application, success: (() -> Unit)? = null) {
        // Wraps the call so a synchronous failure still reaches the callback below.
        try {
            // The IGetter callbacks run later, so this method returns before any value is cached.
            DeviceID.getOAID(context, object : IGetter {
                override fun onOAIDGetComplete(result: String) {
                    // The result is stored as received, replacing any earlier cached id.
                    MmkvHelper.put("params_sp_device_id", result)
                    Log.i(TAG, "OAID/AAID: $result")
                    // Success is signalled only after the value is written, so reading
                    // getDevicesOAIDId inside the callback sees it.
                    success?.invoke()
                }

                // On error nothing is written, so any previously cached id stays readable.
                override fun onOAIDGetError(error: Exception) {
                    error.printStackTrace()
                    success?.invoke()
                }
            })
        } catch (e: Exception) {
            // Handles exceptions thrown by getOAID itself rather than reported through IGetter.
            e.printStackTrace()
            success?.invoke()
        }
    }
}
