/*
 * Runtime exception carrying a server response code alongside its message text.
 */
package com.cytaria.clear.thunder.api

class ApiqException(var code: Int, override var message: String) : RuntimeException()
