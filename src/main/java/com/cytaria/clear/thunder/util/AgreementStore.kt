package com.cytaria.clear.thunder.util

/** Whether the user has agreed: "agreement_status" in the "app_config" store. */
object AgreementStore {
    var agreed: Boolean
        get() = SPUtils.getInstance("app_config").getBoolean("agreement_status", false)
        set(value) {
            SPUtils.getInstance("app_config").put("agreement_status", value)
        }
}
