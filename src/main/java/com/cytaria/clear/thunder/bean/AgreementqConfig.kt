package com.cytaria.clear.thunder.bean

/** One agreement link from getConfig: 1 privacy, 2 user, 7 SDK list, 8 detailed list. */
class AgreementqConfig(var protocolType: Int? = null, var protocolUrl: String? = null)
