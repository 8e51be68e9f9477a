package com.cytaria.clear.thunder.bean

/** The body of configInfo/list. */
class UpdateqRequest {
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
}
