package com.cytaria.clear.thunder.bean

/** The server's newest version, parsed from UpdateqBean.configValue. */
class UpdateqInfoBean(
    var versionId: String? = null,
    var versionBody: String? = null,
    var downloadUrl: String? = null,
    var mustUpdate: Boolean? = null
)
