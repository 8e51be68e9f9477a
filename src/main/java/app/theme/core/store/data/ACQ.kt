package app.theme.core.store.data

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.cytaria.clear.thunder.app.MyqApplication
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * The figures the tool screens show. They are picked once per process, so a figure reads the
 * same on a tool screen and on its finish screen.
 */
class ACQ private constructor() {

    /** WeChat junk, in MB. */
    val size: Int = Random.nextInt(40, 61)

    /** The WeChat figure as the finish screen shows it. */
    val garbageMb: Int
        get() = size

    /** Junk to clean, in MB. */
    val cleanCount: Int = Random.nextInt(200, 501)

    /** The junk figure in GB, two decimals. */
    val garbageGb: Double
        get() = (cleanCount / 1024.0 * 100).roundToInt() / 100.0

    /** Deep-scan junk, in GB, one decimal. */
    val cacheSize: Double = (Random.nextDouble(2.0, 6.0) * 10).roundToInt() / 10.0

    /** The deep-scan figure as the finish screen shows it. */
    val garbageGbDeep: Double
        get() = cacheSize

    /** Battery life gained, in minutes. */
    val extendedMinutes: Int = Random.nextInt(20, 61)

    /** The battery's reported temperature in °C; 0 when the battery reports none. */
    val startTemp: Double
        get() {
            val battery = MyqApplication.CONTEXT.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            return (battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10.0
        }

    /** The temperature the cooling screen reached; until then the battery's own. */
    var coolingTemp: Double = startTemp

    companion object {
        private var instance: ACQ? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ACQ {
            if (instance == null) {
                instance = ACQ()
            }
            return instance!!
        }
    }
}
