package com.cytaria.clear.thunder.bean

/** One app's cache found by the deep scan. */
class CacheqInfo(var packageName: String = "", var cacheSize: Long = 0)
