package com.cytaria.clear.thunder.bean

/** An EventBus message ("notifi", "show"). */
class MessageqWrap private constructor(val message: String) {
    companion object {
        @JvmStatic
        fun getInstance(message: String) = MessageqWrap(message)
    }
}
