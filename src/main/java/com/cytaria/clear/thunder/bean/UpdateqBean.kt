package com.cytaria.clear.thunder.bean

/** configInfo/list data: configValue is the JSON of an UpdateqInfoBean; status 1 means live. */
class UpdateqBean(var configValue: String? = null, var status: Int? = null)
