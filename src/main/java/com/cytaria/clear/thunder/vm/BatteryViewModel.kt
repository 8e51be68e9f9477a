/*
 * Turns system battery and power broadcasts into LiveData events for observers. The init block
 * registers one receiver on the application context, and onCleared unregisters it. Each
 * ACTION_BATTERY_CHANGED builds a change event and a connect event from the intent's extras, and
 * stores the computed percentage in batteryPercent. Power-connected events reuse that stored
 * percentage, so it reflects the last battery-changed broadcast, or 0 if none has arrived yet. The
 * low, okay and usage-summary actions are only logged.
 */
package com.cytaria.clear.thunder.vm

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.cytaria.clear.thunder.bean.BatteryqChangeEvent
import com.cytaria.clear.thunder.bean.BatteryqConnectEvent
import java.text.DecimalFormat

class BatteryViewModel(val mApp: Application) : AndroidViewModel(mApp) {

    /**
     * Written only by the ACTION_BATTERY_CHANGED branch and read by the battery-changed and
     * power-connected connect events, so it stays 0 until the first battery-changed broadcast is
     * handled.
     */
    var batteryPercent = 0
    val batteryReceiver = BatteryBroadcastReceiver()
    val batteryChangeEvents = MutableLiveData<BatteryqChangeEvent?>()
    /**
     * Fed by three branches: battery changed, power connected and power disconnected.
     */
    val connectEvents = MutableLiveData<BatteryqConnectEvent?>()
    val powerConnectedEvents = MutableLiveData<Boolean>()

    init {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)//电池状态变化
        filter.addAction(Intent.ACTION_BATTERY_LOW)//电池低
        filter.addAction(Intent.ACTION_BATTERY_OKAY)//电池可用
        filter.addAction(Intent.ACTION_POWER_CONNECTED)//开始充电
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)//停止充电
        filter.addAction(Intent.ACTION_POWER_USAGE_SUMMARY)
        // ACTION_BATTERY_CHANGED is sticky, so registering for it delivers the current battery
        // state at once and observers get a first event without waiting for a change. The receiver
        // lives on the application context, so it outlives any activity until onCleared runs.
        mApp.registerReceiver(batteryReceiver, filter)
    }

    public override fun onCleared() {
        try {
            // Any exception from unregistering is swallowed, so clearing the view model never
            // throws from here.
            mApp.unregisterReceiver(batteryReceiver)
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Inner so that it can write the enclosing view model's LiveData fields and batteryPercent
     * directly. Setting LiveData.value needs the main thread, which is where onReceive runs for a
     * receiver registered without a handler.
     */
    inner class BatteryBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without an action are ignored.
            val action = intent.action ?: return
            when (action) {
                Intent.ACTION_BATTERY_LOW -> {//电池低
                    Log.d("BatteryState", "ACTION_BATTERY_LOW")
                }
                Intent.ACTION_BATTERY_OKAY -> {//电池可用
                    Log.d("BatteryState", "ACTION_BATTERY_OKAY")
                }
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    Log.d("ConnectivityManager", "receiver")
                }
                Intent.ACTION_BATTERY_CHANGED -> {//电池状态变化
                    val changeEvent = BatteryqChangeEvent()
                    // 获取当前电池电压
                    val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                    val df = DecimalFormat("#0.0")
                    // The voltage extra is in millivolts, so 4200 becomes "4.2V" and a missing
                    // extra gives "0.0V".
                    changeEvent.batteryVoltage = (df.format(voltage.toDouble() / 1000) + "V")
                    //获取电池类型
                    val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                    Log.d("BatteryState", "technology=$technology")
                    //获取电池实时温度
                    val temperature =
                        intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                    Log.d("BatteryState", "temperature=$temperature")
                    // The temperature extra is in tenths of a degree Celsius. Integer division
                    // truncates toward zero, so 315 becomes "31" and a missing extra gives "0".
                    val batteryTem = "${temperature / 10}"
                    changeEvent.batteryTem = batteryTem
                    //获取电池状态码
                    val status =
                        intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                    changeEvent.status = status
                    Log.d("BatteryState", "status=$status")
                    //获取当前电量
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    Log.d("BatteryState", "level=$level")
                    //获取电量最大值
                    val scale =
                        intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
                    Log.d("BatteryState", "scale=$scale")
                    //当前电量百分比
                    val levelPercent = (level.toFloat() / scale.toFloat() * 100).toInt()
                    batteryPercent = levelPercent
                    Log.d("BatteryState", "levelPercent=$levelPercent%")
                    changeEvent.percent = levelPercent
                    changeEvent.batteryPercent = "$levelPercent%"
                    //电池的健康度
                    val batteryHealth =
                        intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
                    changeEvent.batteryHealth = batteryHealth
                    // This branch only logs. BATTERY_HEALTH_UNKNOWN and unlisted codes fall
                    // through with no log, and the raw code is already stored on the event.
                    when (batteryHealth) {
                        BatteryManager.BATTERY_HEALTH_COLD -> {//电池较冷
                            Log.d("BatteryState", "BATTERY_HEALTH_COLD")
                        }
                        BatteryManager.BATTERY_HEALTH_DEAD -> {//电池损坏
                            Log.d("BatteryState", "BATTERY_HEALTH_DEAD")
                        }
                        BatteryManager.BATTERY_HEALTH_GOOD -> {//电池状态良好
                            Log.d("BatteryState", "BATTERY_HEALTH_GOOD")
                        }
                        BatteryManager.BATTERY_HEALTH_OVERHEAT -> {//电池过热
                            Log.d("BatteryState", "BATTERY_HEALTH_OVERHEAT")
                        }
                        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> {//电池过压
                            Log.d("BatteryState", "BATTERY_HEALTH_OVER_VOLTAGE")
                        }
                        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> {//电池未知故障
                            Log.d("BatteryState", "BATTERY_HEALTH_UNSPECIFIED_FAILURE")
                        }
                    }
                    // The change event is posted before the connect event, so an observer of both
                    // sees the new percentage first.
                    batteryChangeEvents.value = changeEvent
                    val connectEvent = BatteryqConnectEvent()
                    // Charging, or full while still plugged in, counts as connected.
                    connectEvent.isConnected = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                            status == BatteryManager.BATTERY_STATUS_FULL
                    // On this path the value is fixed at 1, whereas the power-connected branch
                    // copies EXTRA_PLUGGED.
                    connectEvent.conncectType = 1
                    // batteryPercent was set a few lines above, so here it equals levelPercent
                    // from this same broadcast.
                    connectEvent.percent = batteryPercent
                    connectEvent.batteryHealth = batteryHealth
                    connectEvent.batteryTem = batteryTem
                    connectEvents.value = connectEvent
                }
                Intent.ACTION_POWER_CONNECTED -> {//开始充电
                    Log.d("BatteryState", "ACTION_POWER_CONNECTED")
                    // This broadcast carries no battery extras: they are read from the sticky
                    // ACTION_BATTERY_CHANGED. With a default of 1 (BATTERY_PLUGGED_AC), a missing
                    // extra is logged as AC charging.
                    val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: intent
                    when (battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 1)) {
                        BatteryManager.BATTERY_PLUGGED_AC -> {//交流充电
                            Log.d("BatteryState", "充电方式=BATTERY_PLUGGED_AC")
                        }
                        BatteryManager.BATTERY_PLUGGED_USB -> {//USB充电
                            Log.d("BatteryState", "充电方式=BATTERY_PLUGGED_USB")
                        }
                        BatteryManager.BATTERY_PLUGGED_WIRELESS -> {//无线充电
                            Log.d("BatteryState", "充电方式=BATTERY_PLUGGED_WIRELESS")
                        }
                    }
                    //电池的健康度
                    val health = battery.getIntExtra(
                        BatteryManager.EXTRA_HEALTH,
                        BatteryManager.BATTERY_HEALTH_UNKNOWN
                    )
                    // If the sticky intent was null, the fallback intent supplies the defaults:
                    // health UNKNOWN, temperature 0 (giving batteryTem "0") and plugged 1.
                    val temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
                    val batteryTem = (temperature / 10).toString()
                    val connectEvent = BatteryqConnectEvent()
                    connectEvent.isConnected = true
                    // EXTRA_PLUGGED is read again with the same default, so this matches the value
                    // logged above, for example 2 for USB.
                    connectEvent.conncectType = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 1)
                    // The percentage comes from the last battery-changed broadcast handled, not
                    // from the sticky intent read in this branch.
                    connectEvent.percent = batteryPercent
                    connectEvent.batteryHealth = health
                    connectEvent.batteryTem = batteryTem
                    connectEvents.value = connectEvent
                    // powerConnectedEvents only ever receives true; disconnection is reported
                    // through connectEvents instead.
                    powerConnectedEvents.value = true

                }
                Intent.ACTION_POWER_DISCONNECTED -> {//停止充电
                    Log.d("BatteryState", "ACTION_POWER_DISCONNECTED")
                    // Only the flag is passed. Percent, health and temperature are not filled in
                    // here, unlike in the two other connect events.
                    connectEvents.value = BatteryqConnectEvent(false)
                }
                Intent.ACTION_POWER_USAGE_SUMMARY -> {
                    Log.d("BatteryState", "ACTION_POWER_USAGE_SUMMARY")
                }
            }
        }
    }
}
