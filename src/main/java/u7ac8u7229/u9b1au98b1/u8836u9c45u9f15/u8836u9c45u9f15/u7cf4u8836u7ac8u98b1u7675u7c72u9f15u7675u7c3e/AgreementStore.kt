package u7ac8u7229.u9b1au98b1.u8836u9c45u9f15.u8836u9c45u9f15.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e

import com.cytaria.clear.thunder.util.SPUtils

/** Whether the user has agreed: "agreement_status" in the "app_config" store. */
object AgreementStore {
    var agreed: Boolean
        get() = SPUtils.getInstance("app_config").getBoolean("agreement_status", false)
        set(value) {
            SPUtils.getInstance("app_config").put("agreement_status", value)
        }
}
