/*
 * Posts a channel's SDK type and key as JSON to the hall service's game-list endpoint and turns
 * the reply into either a list of games or one error, never both. fetchGameList handles transport
 * and HTTP status, then hands the body to parseEnvelope, which checks the envelope's ErrorCode and
 * validates every game entry. Each failure is reported as a retryable QulebanError, using -1005
 * for transport and validation failures and the server's own code for envelope errors.
 */
package com.torsalix.quleban.internal

import com.torsalix.quleban.QulebanError
import com.torsalix.quleban.QulebanGame
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import org.json.JSONObject

internal class HallApiClient(
    private val baseUrl: String,
    private val connectTimeoutMs: Int = 15_000,
    private val readTimeoutMs: Int = 20_000,
) {
    /**
     * This class sets exactly one of the two fields: games on success, error otherwise.
     */
    data class Result(val games: List<QulebanGame>? = null, val error: QulebanError? = null)

    fun fetchGameList(sdkType: String, channelKey: String): Result {
        /**
         * Trailing slashes are trimmed, so a base ending in "/" or "//" still gives a single slash
         * before the path.
         */
        val url = baseUrl.trimEnd('/') + "/user/sdk/game-list"
        val body = JSONObject()
            .put("SDKType", sdkType)
            .put("ChannelKey", channelKey)
            .toString()
        var connection: HttpURLConnection? = null
        try {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = connectTimeoutMs
                readTimeout = readTimeoutMs
                doOutput = true
                doInput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Accept", "application/json")
            }
            // The body must be written and the writer closed before responseCode is read, because
            // reading it sends the request and waits for the status.
            OutputStreamWriter(connection.outputStream, StandardCharsets.UTF_8).use { writer ->
                writer.write(body)
            }
            val code = connection.responseCode
            // Non-2xx replies carry their body on errorStream, which may be null, hence the safe
            // call below.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val responseText = stream?.let(::readAll).orEmpty()
            if (code !in 200..299) {
                return Result(error = QulebanError(
                    -1005,
                    "game-list HTTP $code",
                    retryable = true,
                ))
            }
            if (responseText.isBlank()) {
                return Result(error = QulebanError(
                    -1005,
                    "empty response (HTTP $code)",
                    retryable = true,
                ))
            }
            // parseEnvelope runs inside the try, so malformed JSON thrown by JSONObject lands in
            // the catch below as a -1005 error.
            return parseEnvelope(responseText)
        } catch (cause: Throwable) {
            return Result(error = QulebanError(
                -1005,
                "game-list request or response failed",
                retryable = true,
                cause = cause,
            ))
        } finally {
            // Runs on every exit path, including the early error returns.
            connection?.disconnect()
        }
    }

    private fun parseEnvelope(text: String): Result {
        val root = JSONObject(text)
        // A missing or non-numeric ErrorCode becomes -1, so it is reported like any other non-200
        // code.
        val errorCode = root.optInt("ErrorCode", -1)
        if (errorCode != 200) {
            return Result(error = QulebanError(
                errorCode,
                "hall game-list error $errorCode",
                retryable = true,
            ))
        }
        val data = root.optJSONObject("Data") ?: return invalidEntry("missing Data")
        val games = data.optJSONArray("Games") ?: return invalidEntry("missing Games array")
        // One bad entry rejects the whole list rather than being skipped.
        val result = ArrayList<QulebanGame>(games.length())
        for (i in 0 until games.length()) {
            val item = games.optJSONObject(i) ?: return invalidEntry("invalid game entry")
            val gameUrl = item.optString("GameUrl", "").trim()
            val gameId = item.optInt("GameId", 0)
            // Duplicates are found by scanning the games kept so far, so ids 3, 7, 3 fail at the
            // third entry.
            if (gameUrl.isEmpty() || gameId <= 0 || result.any { it.gameId == gameId }) {
                return invalidEntry("invalid or duplicate game entry")
            }
            result += QulebanGame(
                gameId = gameId,
                gameName = item.optString("GameName", ""),
                gameTag = item.optString("GameTag", ""),
                gameIcon = item.optString("GameIcon", ""),
                gameUrl = gameUrl,
            )
        }
        return Result(games = result)
    }

    private fun invalidEntry(detail: String) = Result(error = QulebanError(
        -1005,
        detail,
        retryable = true,
    ))

    /**
     * Lines are joined without separators, so line breaks in the body are dropped.
     */
    private fun readAll(stream: InputStream): String =
        BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8)).use { reader ->
            buildString {
                var line = reader.readLine()
                while (line != null) {
                    append(line)
                    line = reader.readLine()
                }
            }
        }
}
