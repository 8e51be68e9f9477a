package com.cytaria.clear.thunder.bean

/** The battery state from one ACTION_BATTERY_CHANGED broadcast. */
class BatteryqChangeEvent {
    var batteryVoltage: String = ""
    var batteryTem: String = ""
    var status: Int = 0
    var percent: Int = 0
    var batteryPercent: String = ""
    var batteryHealth: Int = 0
}
