package com.cytaria.clear.thunder.util

object AppQSizeUtils {
    /** True only if the server's dotted version is newer than the installed one ("1.2" = "1.2.0"). */
    fun isUpdata(installed: String, server: String): Boolean {
        val a = installed.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = server.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return y > x
        }
        return false
    }
}
