// Stands in for the app's generation backend: a GraphQL-over-HTTP server on 127.0.0.1 that serves the twelve
// operations of app/api/model by operation name, with its state in memory and its data from backend-data.json.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import javax.imageio.ImageIO

class BackendServer {
    private class GraphQlError(message: String, val code: String) : Exception(message)

    private class User(var dailyCredit: Int, var credit: Int, var premiumExpiry: Instant?) {
        val redeemed = mutableSetOf<String>()
    }

    private class Video(
        val id: String, val owner: User, val prompt: String?, val title: String, val cost: Int,
        val inputImage: ByteArray?, val inputImageType: String?,
    ) {
        var status = "QUEUED"
        var progress = 0
        var flagged = false
        var isVisible = true
    }

    private class Promo(val data: JsonObject) {
        var usedCount = 0
        var updatedAt: Instant = Instant.parse(data.str("createdAt"))
    }

    private val gson = GsonBuilder().serializeNulls().create()
    private val data = JsonParser.parseString(
        BackendServer::class.java.getResourceAsStream("backend-data.json")!!.readBytes().toString(Charsets.UTF_8),
    ).asJsonObject
    private val placeholderClip = BackendServer::class.java.getResourceAsStream("placeholder.mp4")!!.readBytes()
    private val usersByRcId = mutableMapOf<String, User>()
    private val usersByEmail = mutableMapOf<String, User>()
    private val usersByToken = mutableMapOf<String, User>()
    private val videos = linkedMapOf<String, Video>()
    private val promos = data.getAsJsonArray("promoCodes").map { Promo(it.asJsonObject) }.associateBy { it.data.str("code") }
    private val explore = data.getAsJsonArray("explore").map { it.asJsonObject }
    private var server: HttpServer? = null
    private lateinit var baseUrl: String

    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/graphql") { exchange -> try { handleGraphQl(exchange) } finally { exchange.close() } }
        http.createContext("/media/") { exchange -> try { handleMedia(exchange) } finally { exchange.close() } }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}"
        return "$baseUrl/graphql"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    private fun handleGraphQl(exchange: HttpExchange) {
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val body = exchange.requestBody.readBytes()
        val answer = try {
            mapOf("data" to readAndExecute(exchange, contentType, body))
        } catch (e: GraphQlError) {
            mapOf("errors" to listOf(mapOf("message" to e.message, "extensions" to mapOf("code" to e.code))), "data" to null)
        } catch (e: RuntimeException) {
            mapOf("errors" to listOf(mapOf("message" to "Bad request: $e", "extensions" to mapOf("code" to "BAD_REQUEST"))), "data" to null)
        }
        send(exchange, "application/json", gson.toJson(answer).toByteArray())
    }

    private fun readAndExecute(exchange: HttpExchange, contentType: String, body: ByteArray): Map<String, Any?> {
        val operations: JsonObject
        var upload: Pair<ByteArray, String>? = null
        if (contentType.startsWith("multipart/form-data")) {
            val parts = parseMultipart(body, contentType.substringAfter("boundary=").substringBefore(';').trim('"'))
            operations = JsonParser.parseString(parts.getValue("operations").second.toString(Charsets.UTF_8)).asJsonObject
            val map = JsonParser.parseString(parts.getValue("map").second.toString(Charsets.UTF_8)).asJsonObject
            val imagePart = map.entrySet().firstOrNull { (_, paths) -> paths.asJsonArray.any { it.asString == "variables.image" } }?.key
            upload = imagePart?.let { parts[it] }?.let { (headers, bytes) -> bytes to (headers["content-type"] ?: "application/octet-stream") }
        } else {
            operations = JsonParser.parseString(body.toString(Charsets.UTF_8)).asJsonObject
        }
        val name = operations.str("operationName")
        val variables = operations.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        return execute(name, variables, upload, exchange)
    }

    private fun execute(name: String?, variables: JsonObject, upload: Pair<ByteArray, String>?, exchange: HttpExchange): Map<String, Any?> =
        when (name) {
            "GetExplorePage" -> mapOf("getExplorePage" to explore.map { item ->
                val id = item.str("id")
                mapOf(
                    "id" to id, "url" to "$baseUrl/media/$id.mp4", "webmUrl" to "$baseUrl/media/$id.webm",
                    "prompt" to item.str("prompt"), "thumbnailUrl" to "$baseUrl/media/$id.png",
                    "motionScore" to item.str("motionScore"), "style" to item.str("style"),
                    "aspectRatio" to item.str("aspectRatio"), "gif" to "$baseUrl/media/$id.gif",
                )
            })
            "UserLogin" -> {
                val rcUserId = variables.str("rcUserId") ?: throw GraphQlError("rcUserId is required", "BAD_USER_INPUT")
                val user = usersByRcId.getOrPut(rcUserId) {
                    val grant = data.getAsJsonObject("newUser")
                    User(grant.int("dailyCredit"), grant.int("credit"), null)
                }
                mapOf("userLogin" to mapOf("token" to issueToken(user)))
            }
            "Login" -> {
                val email = variables.str("email").orEmpty().trim().lowercase()
                val account = data.getAsJsonArray("accounts").map { it.asJsonObject }.firstOrNull { it.str("email") == email }
                if (account == null || account.str("password") != variables.str("password")) {
                    throw GraphQlError("Wrong e-mail or password", "UNAUTHENTICATED")
                }
                val user = usersByEmail.getOrPut(email) {
                    User(account.int("dailyCredit"), account.int("credit"), account.str("premiumExpiryDate")?.let(Instant::parse))
                }
                mapOf("login" to mapOf("token" to issueToken(user), "user" to profile(user)))
            }
            "GetUserProfile" -> mapOf("getUserProfile" to profile(currentUser(exchange)))
            "UsePromo" -> mapOf("usePromo" to usePromo(currentUser(exchange), variables.str("code").orEmpty()))
            "GetGenerateStatus" -> {
                val video = userVideo(exchange, variables)
                advance(video)
                mapOf("getPredictStatus" to mapOf("progress" to video.progress, "status" to video.status))
            }
            "GetGeneratedVideos" -> {
                val user = currentUser(exchange)
                val status = variables.str("status")
                mapOf("getUserVideos" to videos.values.reversed()
                    .filter { it.owner == user && it.isVisible && (status == null || it.status == status) }
                    .map(::videoItem))
            }
            "FlagVideo" -> {
                val video = userVideo(exchange, variables)
                video.flagged = true
                mapOf("flagVideo" to mapOf("flagged" to true))
            }
            "DeleteVideoFromLibrary" -> {
                val video = userVideo(exchange, variables)
                video.isVisible = false
                mapOf("deleteVideoFromLibrary" to mapOf("id" to video.id, "isVisible" to false))
            }
            "GenerateTextToVideo" -> mapOf("predict" to generate(exchange, variables, "textToVideo", null))
            "GenerateImageToVideo" -> mapOf("img2Video" to generate(exchange, variables, "imageToVideo", upload ?: throw GraphQlError("image is required", "BAD_USER_INPUT")))
            "GenerateToolImageToVideo" -> mapOf("toolPredict" to generate(exchange, variables, "toolImageToVideo", upload ?: throw GraphQlError("image is required", "BAD_USER_INPUT")))
            else -> throw GraphQlError("Unknown operation $name", "GRAPHQL_VALIDATION_FAILED")
        }

    private fun issueToken(user: User): String = UUID.randomUUID().toString().also { usersByToken[it] = user }

    private fun currentUser(exchange: HttpExchange): User {
        val token = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ").trim()
        val user = usersByToken[token] ?: throw GraphQlError("Unknown or missing token", "UNAUTHENTICATED")
        val (uid, hex) = exchange.requestHeaders.getFirst("X-Integrity").orEmpty().split(" ").let { it.first() to it.getOrNull(1) }
        val now = Instant.now().epochSecond
        val window = now - now % 60
        if (listOf(window, window - 60).none { integrity(uid, it) == hex }) {
            throw GraphQlError("Integrity check failed", "FORBIDDEN")
        }
        return user
    }

    private fun integrity(uid: String, window: Long): String =
        MessageDigest.getInstance("SHA-256").digest("${uid}_$window".toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    private fun profile(user: User): Map<String, Any?> = mapOf(
        "totalCredit" to mapOf("dailyCredit" to user.dailyCredit, "total" to user.dailyCredit + user.credit),
        "premiumExpiryDate" to user.premiumExpiry?.toString(),
        "isPremium" to (user.premiumExpiry?.isAfter(Instant.now()) == true),
    )

    private fun usePromo(user: User, code: String): Map<String, Any?> {
        val promo = promos[code.trim().uppercase()] ?: throw GraphQlError("Unknown promo code", "PROMO_INVALID")
        val expiry = Instant.parse(promo.data.str("expiryDate"))
        when {
            expiry.isBefore(Instant.now()) -> throw GraphQlError("Promo code has expired", "PROMO_INVALID")
            promo.usedCount >= promo.data.int("maxUsage") -> throw GraphQlError("Promo code is used up", "PROMO_INVALID")
            promo.data.str("id") in user.redeemed -> throw GraphQlError("Promo code already redeemed", "PROMO_INVALID")
        }
        val amount = promo.data.int("amount")
        if (promo.data.str("type") == "PREMIUM") {
            user.premiumExpiry = maxOf(user.premiumExpiry ?: Instant.now(), Instant.now()).plus(amount.toLong(), ChronoUnit.DAYS)
        } else {
            user.credit += amount
        }
        user.redeemed += promo.data.str("id")!!
        promo.usedCount++
        promo.updatedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        return mapOf(
            "expiryDate" to expiry.toString(), "id" to promo.data.str("id"), "amount" to amount, "type" to promo.data.str("type"),
            "code" to promo.data.str("code"), "createdAt" to promo.data.str("createdAt"), "maxUsage" to promo.data.int("maxUsage"),
            "updatedAt" to promo.updatedAt.toString(), "usedCount" to promo.usedCount,
        )
    }

    private fun generate(exchange: HttpExchange, variables: JsonObject, kind: String, upload: Pair<ByteArray, String>?): Map<String, Any?> {
        val user = currentUser(exchange)
        val prompt = variables.str("prompt")
        val blocked = data.getAsJsonObject("moderation").getAsJsonArray("blockedWords").map { it.asString }
        if (prompt != null && blocked.any { prompt.contains(it, ignoreCase = true) }) {
            throw GraphQlError("The prompt violates the content policy", "MODERATION_VIOLATION")
        }
        val costs = data.getAsJsonObject("costs")
        val cost = costs.int(kind) + listOf("seconds", "resolution", "aspectRatio").sumOf { key ->
            variables.str(key)?.let { costs.getAsJsonObject(key).get(it)?.asInt } ?: 0
        }
        if (user.dailyCredit + user.credit < cost) throw GraphQlError("Not enough credits", "NOT_ENOUGH_CREDITS")
        val fromDaily = minOf(cost, user.dailyCredit)
        user.dailyCredit -= fromDaily
        user.credit -= cost - fromDaily
        val title = variables.str("toolName") ?: if (kind == "textToVideo") "Text to video" else "Image to video"
        val video = Video(UUID.randomUUID().toString(), user, prompt, title, cost, upload?.first, upload?.second)
        videos[video.id] = video
        return mapOf("video" to mapOf("id" to video.id), "status" to video.status)
    }

    private fun userVideo(exchange: HttpExchange, variables: JsonObject): Video {
        val user = currentUser(exchange)
        return videos[variables.str("videoId")]?.takeIf { it.owner == user } ?: throw GraphQlError("Unknown video", "NOT_FOUND")
    }

    private fun advance(video: Video) {
        if (video.status != "QUEUED" && video.status != "RUNNING") return
        val job = data.getAsJsonObject("job")
        video.progress = minOf(100, video.progress + job.int("progressStep"))
        video.status = "RUNNING"
        if (video.progress < 100) return
        val fails = video.prompt != null && job.getAsJsonArray("failWords").any { video.prompt.contains(it.asString, ignoreCase = true) }
        video.status = if (fails) "FAILED" else "SUCCEEDED"
        if (fails) video.owner.credit += video.cost
    }

    private fun videoItem(video: Video): Map<String, Any?> {
        val done = video.status == "SUCCEEDED"
        return mapOf(
            "id" to video.id, "flagged" to video.flagged, "isVisible" to video.isVisible, "prompt" to video.prompt,
            "thumbnailUrl" to if (done) "$baseUrl/media/${video.id}.png" else null, "title" to video.title,
            "url" to if (done) "$baseUrl/media/${video.id}.mp4" else null, "status" to video.status,
            "inputImageUrl" to video.inputImage?.let { "$baseUrl/media/input/${video.id}" },
            "style" to null, "motionScore" to null, "model" to null,
        )
    }

    @Synchronized
    private fun handleMedia(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/media/")
        if (path.startsWith("input/")) {
            val video = videos[path.removePrefix("input/")]?.takeIf { it.inputImage != null }
            return if (video == null) send(exchange, "text/plain", "not found".toByteArray(), 404)
            else send(exchange, video.inputImageType!!, video.inputImage!!)
        }
        val id = path.substringBeforeLast('.')
        val known = explore.any { it.str("id") == id } || videos[id]?.status == "SUCCEEDED"
        when (path.substringAfterLast('.').takeIf { known }) {
            "mp4" -> send(exchange, "video/mp4", placeholderClip)
            "webm" -> send(exchange, "video/webm", placeholderClip)
            "png", "gif" -> send(exchange, "image/${path.substringAfterLast('.')}", picture(id, path.substringAfterLast('.')))
            else -> send(exchange, "text/plain", "not found".toByteArray(), 404)
        }
    }

    private fun picture(id: String, format: String): ByteArray {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color(id.hashCode() and 0xFFFFFF)
        graphics.fillRect(0, 0, 16, 16)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }

    private fun send(exchange: HttpExchange, type: String, bytes: ByteArray, status: Int = 200) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (exchange.requestMethod == "HEAD") -1 else bytes.size.toLong())
        if (exchange.requestMethod != "HEAD") exchange.responseBody.write(bytes)
    }

    private fun parseMultipart(body: ByteArray, boundary: String): Map<String, Pair<Map<String, String>, ByteArray>> =
        body.toString(Charsets.ISO_8859_1).split("--$boundary").drop(1).filterNot { it.startsWith("--") }.associate { part ->
            val head = part.removePrefix("\r\n").substringBefore("\r\n\r\n")
            val headers = head.lines().associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val name = Regex("name=\"([^\"]*)\"").find(headers["content-disposition"].orEmpty())?.groupValues?.get(1).orEmpty()
            name to (headers to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }

    private companion object {
        fun JsonObject.str(key: String): String? = get(key)?.takeUnless(JsonElement::isJsonNull)?.asString
        fun JsonObject.int(key: String): Int = get(key)?.takeUnless(JsonElement::isJsonNull)?.asInt ?: 0
    }
}
