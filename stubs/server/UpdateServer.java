// Stand-in for the update server: serves the update manifest and the APK over HTTPS for the fixed
// update host, on 127.0.0.1:443. The host name reaches this machine through the hosts file named by
// -Djdk.net.hosts.file; its own certificate is made with keytool into the key store named by
// -Djavax.net.ssl.trustStore, which the client trusts. Both files are written on first start.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Security;
import java.util.HexFormat;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class UpdateServer implements AutoCloseable {
    public static final String HOST = "update-host.example";
    private static final String BASE = "/api/litdrop-update/";

    private final HttpsServer server;
    private volatile String manifest;
    private volatile String apkPath;
    private volatile byte[] apk;

    private UpdateServer(HttpsServer server) {
        this.server = server;
    }

    /** Writes the hosts and key store files if missing and starts serving; no build is offered yet (204). */
    public static UpdateServer start() throws Exception {
        String hostsFile = required("jdk.net.hosts.file");
        String keyStoreFile = required("javax.net.ssl.trustStore");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        File hosts = new File(hostsFile);
        if (!hosts.isFile() || !Files.readString(hosts.toPath()).contains(HOST)) {
            hosts.getAbsoluteFile().getParentFile().mkdirs();
            Files.writeString(hosts.toPath(), "127.0.0.1 localhost " + HOST + "\n");
        }
        File keyFile = new File(keyStoreFile);
        if (!keyFile.isFile()) {
            keyFile.getAbsoluteFile().getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(
                    new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", HOST, "-keyalg", "EC", "-groupname", "secp256r1",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "3650",
                    "-storetype", "PKCS12", "-keystore", keyStoreFile,
                    "-storepass", new String(password)).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make " + keyStoreFile);
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        // Robolectric puts Conscrypt first for each test, beside which the JDK's own TLS engine
        // cannot set itself up; that engine is set up here at once when Conscrypt is not there yet.
        SSLContext tls = Security.getProvider("Conscrypt") != null
                ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        tls.createSSLEngine();

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        UpdateServer updateServer = new UpdateServer(https);
        https.createContext(BASE, updateServer::handle);
        https.start();
        return updateServer;
    }

    private static String required(String property) {
        String value = System.getProperty(property);
        if (value == null) {
            throw new IllegalStateException("The update server needs -D" + property + "=<file>.");
        }
        return value;
    }

    /** Offers this build: the manifest names the APK with its size and SHA-256. */
    public void publish(String version, int buildNumber, byte[] apkBytes) throws Exception {
        String path = BASE + "releases/" + version + "/" + buildNumber + "/android.apk";
        JSONObject apkEntry = new JSONObject()
                .put("fileName", "litdrop-" + version + "-" + buildNumber + ".apk")
                .put("sizeBytes", apkBytes.length)
                .put("sha256", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apkBytes)))
                .put("url", "https://" + HOST + path);
        manifest = new JSONObject().put("schemaVersion", 1).put("product", "LitDrop").put("version", version)
                .put("buildNumber", buildNumber).put("apk", apkEntry).toString();
        apkPath = path;
        apk = apkBytes;
    }

    /** Serves other bytes for the published APK than the manifest describes, as a damaged file would. */
    public void serveApk(byte[] apkBytes) {
        apk = apkBytes;
    }

    /** Offers no build: the manifest answers 204. */
    public void withdraw() {
        manifest = null;
        apkPath = null;
        apk = null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
            } else if (path.equals(BASE + "manifest")) {
                String body = manifest;
                if (body == null) {
                    exchange.sendResponseHeaders(204, -1);
                } else {
                    send(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals(apkPath) && apk != null) {
                send(exchange, "application/vnd.android.package-archive", apk);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
