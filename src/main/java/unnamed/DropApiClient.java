/*
 * A class that holds a kind code and one string, and reads that string as an HTTP base URL, a
 * codec string or a span match target. As a client it sends pairing, push-token and drop requests.
 * Each request method goes through sendRequest, either directly or through sendWithDefaults.
 * sendRequest opens an HttpURLConnection, writes the optional body and reads the whole response.
 * It turns a non-2xx status into an IOException and returns the body with the lower-cased first
 * value of each header. Each request method wraps any failure in an IOException with its own
 * German message.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as a TextSpanCallback through handleSpan, and getResult returns the instance itself.
 */
public final class DropApiClient implements TextSpanCallback {

    /**
     * The constructor checks for 3 (trim baseUrl), toString checks for 5 (bracketed form), and
     * parseDolbyVision sets 1.
     */
    public final int kind;
    public final String baseUrl;

    public DropApiClient(String baseUrl, int kind) {
        this.kind = kind;
        // Kind 3 example: for "base//" the end index falls from 6 to 4, giving "base". A value
        // made only of slashes becomes an empty string.
        switch (kind) {
            case 3: {
                // Drop trailing slashes so request paths can be appended directly.
                int end = baseUrl.length();
                while (end > 0 && baseUrl.charAt(end - 1) == '/') {
                    end--;
                }
                this.baseUrl = baseUrl.substring(0, end);
                break;
            }
            default:
                this.baseUrl = baseUrl;
                break;
        }
    }

    /**
     * Stores baseUrl as given with no trimming for any kind. parseDolbyVision uses this to carry a
     * codec string in the baseUrl field.
     */
    public DropApiClient(int kind, String baseUrl, boolean flag) {
        this.kind = kind;
        this.baseUrl = baseUrl;
    }

    /**
     * Reads a Dolby Vision configuration and builds its codec string, or returns null for an
     * unsupported profile.
     */
    public static DropApiClient parseDolbyVision(ParsableByteArray reader) {
        // Two leading bytes are skipped. The profile is then the upper seven bits of the next
        // byte.
        reader.skipBytes(2);
        int profileData = reader.readUnsignedByte();
        int profile = profileData >> 1;
        // The level is bits 3 to 7 of the following byte, plus the low bit of the profile byte as
        // bit 5, so it ranges from 0 to 63. Example: bytes 0x10 and 0x30 give profile 8 and level
        // 6.
        int level = reader.readUnsignedByte() >> 3 & 0x1f | (profileData & 1) << 5;
        String codec;
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
            codec = "dvhe";
        } else if (profile == 9) {
            codec = "dvav";
        } else if (profile == 10) {
            codec = "dav1";
        } else {
            return null;
        }
        // Profile and level are zero-padded to two digits. Profile 8, level 6 gives "dvhe.08.06",
        // and profile 10, level 12 gives "dav1.10.12".
        String codecs = new StringBuilder(codec)
                .append(profile < 10 ? ".0" : ".")
                .append(profile)
                .append(level < 10 ? ".0" : ".")
                .append(level)
                .toString();
        // Kind 1 keeps toString as Object's and skips the slash trimming.
        return new DropApiClient(1, codecs, false);
    }

    /**
     * Any missing or mistyped field ends as an IOException, including a null device id, name or
     * key. A blank, absent or JSON null authToken becomes null. The device list is frozen before it is
     * returned.
     */
    public static PairingResult parsePairing(JSONObject root) throws IOException {
        try {
            JSONArray payloadDevices = root.getJSONArray("devices");
            ListBuilder devices = ItemLists.create();
            int count = payloadDevices.length();
            for (int index = 0; index < count; index++) {
                JSONObject payloadDevice = payloadDevices.getJSONObject(index);
                // Devices keep the order of the JSON array.
                devices.add(new PairedDevice(
                        Objects.requireNonNull(payloadDevice.getString("id")),
                        Objects.requireNonNull(payloadDevice.getString("name")),
                        Objects.requireNonNull(payloadDevice.getString("publicKey"))
                ));
            }
            ListBuilder frozenDevices = ItemLists.freeze(devices);
            String pairId = root.getString("pairId");
            String deviceId = root.getString("deviceId");
            String status = root.getString("status");
            String rawAuthToken = root.optString("authToken");
            // optString yields the text "null" for a JSON null.
            String authToken = StringUtils.isBlank(rawAuthToken) || rawAuthToken.equals("null") ? null : rawAuthToken;
            return new PairingResult(pairId, deviceId, status, frozenDevices, authToken);
        } catch (Exception e) {
            throw new IOException("Kopplungsantwort ist ung\u00fcltig.", e);
        }
    }

    /**
     * Sends a request with optional defaults: unless bit 8 of {@code mask} is set the content type is
     * JSON, and unless bit 16 is set the body is sent.
     */
    public static HttpResponse sendWithDefaults(DropApiClient client, String method, String path, String token,
            byte[] body, int mask) throws IOException {
        // No extra headers are sent on this path. Only the mask decides whether the JSON content
        // type and the body are used.
        return client.sendRequest(
                method,
                path,
                token,
                (mask & 8) != 0 ? null : "application/json",
                (mask & 0x10) != 0 ? null : body,
                Collections.emptyMap()
        );
    }

    @Override
    public Object getResult() {
        return this;
    }

    public PairingResult joinPairing(String deviceName, String code, String publicKey) throws IOException {
        try {
            String requestBody = new JSONObject()
                    .put("name", deviceName)
                    .put("code", code)
                    .put("publicKey", publicKey)
                    .toString();

            Charset utf8 = StandardCharsets.UTF_8;

            byte[] requestBytes = requestBody.getBytes(utf8);

            // Mask 32 has neither 8 nor 16 set, so the body goes out as application/json. No token
            // is sent, because joining happens before a device token exists.
            HttpResponse response = sendWithDefaults(
                    this,
                    "POST",
                    "/v1/pairings/join",
                    null,
                    requestBytes,
                    32
            );

            JSONObject root = new JSONObject(new String(response.body, utf8));
            return parsePairing(root);
        } catch (Exception e) {
            throw new IOException("Kopplungsanfrage ist fehlgeschlagen.", e);
        }
    }

    /**
     * The suspending form of joinPairing. It does not suspend: callers run it on a background
     * dispatcher, and the result comes back directly.
     */
    public Object pair(String deviceName, String code, String publicKey, Continuation continuation) throws IOException {
        return joinPairing(deviceName, code, publicKey);
    }

    @Override
    public boolean handleSpan(CharSequence text, int start, int end, SpanMetadata metadata) {
        // When the spanned text equals baseUrl, the flags keep only their low two bits and gain 4,
        // and false is returned. Example: flags 11 become 3 | 4 = 7. Otherwise metadata is left
        // alone and true is returned.
        if (TextUtils.equals(text.subSequence(start, end), baseUrl)) {
            metadata.flags = metadata.flags & 3 | 4;
            return false;
        }
        return true;
    }

    public PairingResult getPairingStatus(String deviceToken) throws IOException {
        try {
            // Mask 56 is 32 + 16 + 8, so both bits are set: no Content-Type header and no body,
            // which suits a GET.
            HttpResponse response = sendWithDefaults(
                    this,
                    "GET",
                    "/v1/pairings/status",
                    deviceToken,
                    null,
                    56
            );

            JSONObject root = new JSONObject(
                    new String(response.body, StandardCharsets.UTF_8)
            );

            return parsePairing(root);
        } catch (Exception e) {
            throw new IOException("Kopplungsstatus konnte nicht geladen werden.", e);
        }
    }

    public void unpair(String deviceToken) throws IOException {
        try {
            // The response body is discarded. Only a failure inside sendRequest, such as a non-2xx
            // status, reaches the caller.
            sendWithDefaults(
                    this,
                    "DELETE",
                    "/v1/pairings/current",
                    deviceToken,
                    null,
                    56
            );
        } catch (Exception e) {
            throw new IOException("Entkoppeln ist fehlgeschlagen.", e);
        }
    }

    public void registerPushToken(String deviceToken, String pushToken) throws IOException {
        try {
            String requestBody = new JSONObject()
                    .put("token", pushToken)
                    .toString();

            byte[] requestBytes = requestBody.getBytes(StandardCharsets.UTF_8);

            // Mask 32 sends the token JSON with the JSON content type. The response body is not
            // read.
            sendWithDefaults(
                    this,
                    "PUT",
                    "/v1/devices/push-token",
                    deviceToken,
                    requestBytes,
                    32
            );
        } catch (Exception e) {
            throw new IOException("Push-Registrierung ist fehlgeschlagen.", e);
        }
    }

    public ListBuilder listDrops(String deviceToken) throws IOException {
        try {
            HttpResponse response = sendWithDefaults(
                    this,
                    "GET",
                    "/v1/drops",
                    deviceToken,
                    null,
                    56
            );

            JSONObject root = new JSONObject(
                    new String(response.body, StandardCharsets.UTF_8)
            );

            JSONArray payloadDrops = root.getJSONArray("drops");
            ListBuilder drops = ItemLists.create();

            for (int index = 0; index < payloadDrops.length(); index++) {
                JSONObject payloadDrop = payloadDrops.getJSONObject(index);

                // The same blank or "null" check as for authToken turns a missing or JSON-null
                // firstViewedAt into null before Instant.parse sees it.
                String rawFirstViewedAt = payloadDrop.optString("firstViewedAt");
                if (StringUtils.isBlank(rawFirstViewedAt) || rawFirstViewedAt.equals("null")) {
                    rawFirstViewedAt = null;
                }
                Instant firstViewedAt = rawFirstViewedAt == null ? null : Instant.parse(rawFirstViewedAt);

                DropStatus state;
                String rawState = payloadDrop.getString("state");
                switch (rawState) {
                    case "NEW":
                        state = DropUnseen.INSTANCE;
                        break;
                    case "VIEWED":
                        if (firstViewedAt == null)
                            throw new IllegalArgumentException(
                                    "Zeitpunkt der ersten Ansicht fehlt."
                            );
                        // The viewed window ends exactly 24 hours after the first view; a first
                        // view at 10:00Z ends at 10:00Z the next day.
                        state = new DropViewed(firstViewedAt,
                                firstViewedAt.plus(Duration.ofHours(24L)));
                        break;
                    case "REPLAY_AVAILABLE":
                        if (firstViewedAt == null)
                            throw new IllegalArgumentException(
                                    "Zeitpunkt der ersten Ansicht fehlt."
                            );
                        // Unlike VIEWED, the end comes from the required replayUntil field rather
                        // than being computed.
                        state = new DropRetryWindow(firstViewedAt,
                                Instant.parse(payloadDrop.getString("replayUntil")));
                        break;
                    default:
                        // Any other state string fails the whole list. The catch below then wraps
                        // it again with the list message.
                        throw new IOException("Unbekannter Drop-Status.");
                }

                // MediaKind.valueOf and Direction.valueOf throw on unknown names, which also
                // aborts the whole list rather than skipping the item.
                drops.add(new DropItem(
                        payloadDrop.getString("id"),
                        payloadDrop.getString("senderName"),
                        MediaKind.valueOf(payloadDrop.getString("mediaKind")),
                        Instant.parse(payloadDrop.getString("createdAt")),
                        Direction.valueOf(payloadDrop.getString("direction")),
                        state
                ));
            }

            return ItemLists.freeze(drops);
        } catch (Exception e) {
            throw new IOException("Drop-Liste konnte nicht geladen werden.", e);
        }
    }

    public String uploadDrop(String deviceToken, MediaKind mediaKind, byte[] bytes)
            throws IOException {
        try {
            // Calls sendRequest directly, because it needs the raw octet-stream content type and a
            // media-kind header that sendWithDefaults cannot supply.
            HttpResponse response = sendRequest(
                    "POST",
                    "/v1/drops",
                    deviceToken,
                    "application/octet-stream",
                    bytes,
                    Collections.singletonMap(
                            "x-litdrop-media-kind",
                            mediaKind.name()
                    )
            );

            JSONObject root =
                    new JSONObject(new String(response.body, StandardCharsets.UTF_8));

            // The server's id for the new drop is returned.
            return root.getString("id");
        } catch (Exception e) {
            throw new IOException("Drop konnte nicht hochgeladen werden.", e);
        }
    }

    public DropContent downloadDrop(String deviceToken, String dropId) throws IOException {
        try {
            // The path ends in "/content", so sendRequest asks for application/octet-stream rather
            // than JSON.
            HttpResponse response = sendWithDefaults(
                    this,
                    "GET",
                    "/v1/drops/" + dropId + "/content",
                    deviceToken,
                    null,
                    56
            );

            // The lower-case key matches whatever case the server used, because sendRequest
            // lower-cases every header name.
            String kind = (String) response.headers.get("x-litdrop-media-kind");

            if (kind == null) {
                throw new IOException("Medientyp fehlt in der Serverantwort.");
            }

            return new DropContent(response.body, MediaKind.valueOf(kind));
        } catch (Exception e) {
            throw new IOException("Drop konnte nicht heruntergeladen werden.", e);
        }
    }

    public HttpResponse sendRequest(
            String method,
            String path,
            String token,
            String contentType,
            byte[] body,
            Map extraHeaders
    ) throws IOException {
        HttpURLConnection connection;

        // Setup failures, such as a malformed URL or a bad method, get a separate preparation
        // message. They throw before the second try, so disconnect is never called for them.
        try {
            URLConnection urlConnection = new URL(baseUrl + path).openConnection();
            connection = (HttpURLConnection) urlConnection;
            connection.setRequestMethod(method);
            // Connecting may take up to 15 seconds, and each read may block for up to 60 seconds.
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(60_000);
            connection.setUseCaches(false);
            connection.setRequestProperty(
                    "Accept",
                    path.endsWith("/content") ? "application/octet-stream" : "application/json"
            );

            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }

            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }

            // Extra headers are set after Authorization and Content-Type, so an entry with the
            // same name replaces those values.
            for (Object entry : extraHeaders.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }

            if (body != null) {
                connection.setDoOutput(true);
                // Fixed-length streaming sends Content-Length up front and streams the body rather
                // than buffering it. An empty array still enables output with length 0.
                connection.setFixedLengthStreamingMode(body.length);
            }
        } catch (Exception e) {
            throw new IOException("Verbindung konnte nicht vorbereitet werden.", e);
        }

        try {
            if (body != null) {
                OutputStream stream = connection.getOutputStream();
                try {
                    stream.write(body);
                } catch (Throwable e) {
                    // closeFinally closes the stream and attaches any close failure to e as
                    // suppressed, so the write error is the one that propagates.
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                stream.close();
            }

            // The status decides the stream: 2xx reads the normal input, and anything else reads
            // the error stream.
            int statusCode = connection.getResponseCode();
            InputStream responseStream =
                    200 <= statusCode && statusCode < 300
                            ? connection.getInputStream()
                            : connection.getErrorStream();

            byte[] responseBytes;

            // The error stream can be null when there is no body, which yields an empty byte
            // array.
            if (responseStream == null) {
                responseBytes = new byte[0];
            } else {
                InputStream stream = responseStream;

                try {
                    // The initial capacity is at least 8192 bytes, or more when available()
                    // already reports a larger amount.
                    ByteArrayOutputStream output = new ByteArrayOutputStream(
                            Math.max(8_192, stream.available())
                    );

                    ByteStreamsKt.copyTo(stream, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                    responseBytes = output.toByteArray();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                stream.close();
            }

            // The body is fully read before the status check, so a server error message can be
            // pulled from its JSON.
            if (200 > statusCode || statusCode >= 300) {
                String message;
                try {
                    // This expects a body of the form {"error":{"message":...}}. A missing or
                    // non-JSON body falls back to "Serverantwort" followed by the status code.
                    message = new JSONObject(
                            new String(responseBytes, StandardCharsets.UTF_8)
                    ).getJSONObject("error").getString("message");
                } catch (Exception ignored) {
                    message = "Serverantwort " + statusCode;
                }

                // This IOException is caught by the outer catch and wrapped again. Callers find
                // the server message in the cause.
                throw new IOException(message);
            }

            Map<String, List<String>> rawHeaders = connection.getHeaderFields();

            Map<String, List<String>> headers = new LinkedHashMap<>();

            for (Map.Entry<String, List<String>> entry : rawHeaders.entrySet()) {
                // HttpURLConnection reports the status line under a null key, which is skipped
                // here.
                if (entry.getKey() != null) {
                    headers.put(entry.getKey(), entry.getValue());
                }
            }

            Map<String, List<String>> lowerCaseHeaders =
                    new LinkedHashMap<>(MapsKt.mapCapacity(headers.size()));

            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                // Names that differ only in case collapse into one key, and the later entry wins.
                lowerCaseHeaders.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue());
            }

            // Keep only the first value of each header.
            Map<String, String> firstValues =
                    new LinkedHashMap<>(MapsKt.mapCapacity(lowerCaseHeaders.size()));

            for (Map.Entry<String, List<String>> entry : lowerCaseHeaders.entrySet()) {
                String value = (String) CollectionsKt.firstOrNull(entry.getValue());
                // A header with an empty value list maps to "".
                firstValues.put(entry.getKey(), value == null ? "" : value);
            }

            return new HttpResponse(responseBytes, firstValues);
        } catch (Exception e) {
            throw new IOException(
                    "HTTP-Anfrage " + method + " " + path + " ist fehlgeschlagen.",
                    e
            );
        } finally {
            // Runs for success and failure alike, once the connection was prepared.
            connection.disconnect();
        }
    }

    @Override
    public String toString() {
        // Only kind 5 wraps baseUrl in angle brackets; every other kind uses Object's default
        // form.
        switch (kind) {
            case 5:
                return "<" + baseUrl + ">";
            default:
                return super.toString();
        }
    }
}
