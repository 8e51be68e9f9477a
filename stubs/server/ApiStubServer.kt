// Stand-in for the app's API server (not available): answers the app's three API paths and serves the protocol pages, from stubs/server/api-data.json.
package com.cytaria.clear.thunder.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * Loopback HTTP server. Every API answer is {"code","message","data"} with HTTP 200; the app reads
 * the code field. Feedback is kept in memory only.
 */
class ApiStubServer(dataFile: File = File("stubs/server/api-data.json")) {
    private val gson = GsonBuilder().serializeNulls().create()
    private val apiData: JsonObject = gson.fromJson(dataFile.readText(Charsets.UTF_8), JsonObject::class.java)
    private val stored = mutableListOf<JsonObject>()
    private var server: HttpServer? = null

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    /** Stored feedback, in the order it came in; each is the request body plus its "id". */
    val feedback: List<JsonObject>
        get() = synchronized(stored) { stored.toList() }

    fun start(port: Int = 0): ApiStubServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange ->
            try { handle(exchange) } finally { exchange.close() }
        }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val page = Regex("/pages/(\\d+)\\.html").matchEntire(path)
        when {
            exchange.requestMethod == "POST" && path == "/svcap/agmbrv/feedback/add.json" -> json(exchange, addFeedback(body(exchange)))
            exchange.requestMethod == "POST" && path == "/svcap/agmbrv/configInfo/list.json" -> json(exchange, configInfo(body(exchange)))
            exchange.requestMethod == "POST" && path == "/svcap/agmbrv/protocol/config/getConfig.json" -> json(exchange, answer(200, "ok", protocolList()))
            exchange.requestMethod == "GET" && page != null -> protocolPage(exchange, page.groupValues[1].toInt())
            else -> send(exchange, 404, "text/plain", "not found: $path")
        }
    }

    private fun addFeedback(request: JsonObject): JsonObject {
        val content = request.text("content")
        if (content.isNullOrEmpty()) return answer(400, "content is empty", null)
        val item = JsonObject()
        synchronized(stored) {
            val id = (stored.size + 1).toString()
            item.addProperty("id", id)
            item.addProperty("content", content)
            item.addProperty("contact", request.text("contact") ?: "")
            stored.add(item)
        }
        return answer(200, "ok", item.get("id"))
    }

    private fun configInfo(request: JsonObject): JsonObject {
        val key = request.text("configKey")
        val entry = apiData.getAsJsonObject("configs")?.get(key ?: "")?.asJsonObject
            ?: return answer(404, "config not found: $key", null)
        val data = JsonObject()
        // The app parses configValue itself, so the value goes out as a JSON string.
        data.addProperty("configValue", gson.toJson(entry.get("value")))
        data.add("status", entry.get("status"))
        return answer(200, "ok", data)
    }

    private fun protocolList(): JsonArray {
        val list = JsonArray()
        for (p in protocols()) {
            val type = p.get("protocolType").asInt
            val item = JsonObject()
            item.addProperty("protocolType", type)
            item.addProperty("protocolUrl", baseUrl + "pages/$type.html")
            list.add(item)
        }
        return list
    }

    private fun protocolPage(exchange: HttpExchange, type: Int) {
        val p = protocols().firstOrNull { it.get("protocolType").asInt == type }
            ?: return send(exchange, 404, "text/plain", "no protocol $type")
        val title = p.get("title").asString
        send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
                "<body><h1>$title</h1><p>$title (protocol type $type).</p></body></html>")
    }

    private fun protocols(): List<JsonObject> =
        apiData.getAsJsonArray("protocols")?.map { it.asJsonObject } ?: emptyList()

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun body(exchange: HttpExchange): JsonObject =
        gson.fromJson(exchange.requestBody.readBytes().toString(Charsets.UTF_8), JsonObject::class.java) ?: JsonObject()

    private fun answer(code: Int, message: String, data: JsonElement?): JsonObject {
        val result = JsonObject()
        result.addProperty("code", code)
        result.addProperty("message", message)
        result.add("data", data)
        return result
    }

    private fun json(exchange: HttpExchange, result: JsonObject) =
        send(exchange, 200, "application/json", gson.toJson(result))

    private fun send(exchange: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** Runs the server on the given port (default 8787) until the process is stopped. */
fun main(args: Array<String>) {
    val server = ApiStubServer().start(args.firstOrNull()?.toInt() ?: 8787)
    println(server.baseUrl)
}
