package com.cytaria.clear.thunder.bean

/** Whether the charger is connected, with the last known battery figures. */
class BatteryqConnectEvent(var isConnected: Boolean = false) {
    var conncectType: Int = 0
    var percent: Int = 0
    var batteryHealth: Int = 0
    var batteryTem: String = ""
}
