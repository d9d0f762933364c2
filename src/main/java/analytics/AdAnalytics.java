/*
 * Static helpers shared by the whole app. Backend payloads are Base64 of UTF-8 text, encoded and
 * decoded here. A lazily built Retrofit client sends the splash server-list request, and its reply
 * refills the server caches through updateServerList. Certificates stored by saveCertificates feed
 * readTunnel, whose text the tunnel parser reads. Every report method tags its payload with the
 * unique id and passes it to the session manager through send, and the remaining helpers copy a
 * raw resource into a fresh cache file.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.ads.AdValue;
import com.solradex.germvpn.App;
import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.splash.GermHelloActivity;
import com.solradex.germvpn.httpmodule.GermHttpApi;
import com.solradex.germvpn.httpmodule.GermHttpUtil;
import com.solradex.germvpn.httpmodule.GermParamUtil;
import com.solradex.germvpn.pojomodule.GermAdPojo;
import com.solradex.germvpn.pojomodule.GermNode;
import com.solradex.germvpn.pojomodule.GermServer;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.splash.ServerResponseCallback;
import config.AppConfig;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import servercache.ServerCache;

/**
 * The app's shared helpers: the protocol encoding, the one preferences store, the server data and
 * certificates from the backend, the tunnel text of a node, and the event reports.
 */
public final class AdAnalytics {
    /**
     * The api_url client, shared by the splash requests.
     */
    public static Retrofit retrofit;

    /**
     * The protocol's encoding: Base64 of the UTF-8 text. Null stays null.
     */
    public static String encode(String text) {
        // NO_WRAP keeps the output on one line with no trailing newline; for example "hi" becomes
        // "aGk=".
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Reverses encode. Null, bad Base64 or text that is not UTF-8 give null: callers treat null as
     * a failed reply.
     */
    public static String decodeResponse(String body) {
        if (body == null) return null;
        try {
            // Base64.decode throws IllegalArgumentException on bad input, and the catch below
            // turns that into null.
            byte[] bytes = Base64.decode(body, Base64.NO_WRAP);
            // REPORT makes malformed bytes throw instead of being replaced, so a garbled reply
            // yields null rather than text with replacement characters.
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every caller reads and writes the same private "germ" store; saveCertificates writes to it
     * and getString reads from it.
     */
    public static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("germ", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    /**
     * Sends the server-list request for the splash; the reply goes to ServerResponseCallback mode 1.
     * It never throws, so the ad request after it is still sent.
     */
    public static void attachActivity(GermHelloActivity activity) {
        try {
            // The client is built on first use and kept, so the api_url resource is read only
            // once.
            if (retrofit == null) retrofit = GermHttpUtil.getGermRetrofit(App.instance.getString(R.string.api_url));
            RequestBody body = GermParamUtil.getGermNodeParam();
            // A null body means no request is sent, and then no callback runs for this call.
            if (body != null) {
                // The send time goes to the callback together with mode 1.
                retrofit.create(GermHttpApi.class).getGermServer(body)
                        .enqueue(new ServerResponseCallback(System.currentTimeMillis(), activity, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "Retry" after a failed server list: asks again and waits for the reply again, since the
     * earlier wait has already ended.
     */
    public static void launch(GermHelloActivity activity) {
        attachActivity(activity);
        activity.goToMain();
    }

    /**
     * Keeps the list in the holder the screens read; the nodes of the priority country go first
     * into the flat list the main screen's auto mode picks from.
     */
    public static void updateServerList(List<GermServer> servers, String priorityCountry) {
        // Both caches are cleared before they are refilled, so a server dropped from the new list
        // does not linger.
        App.instance.adManager.serverCache.clear();
        App.instance.adManager.serverCache.addAll(servers);
        ServerCache.nodes.clear();
        for (GermServer server : servers) {
            // The match ignores case and skips servers without a country. With priority "de", a
            // server whose country is "DE" adds its nodes and "US" adds none; a null priority
            // matches nothing and leaves the node list empty.
            if (server.getCountry() != null && server.getCountry().equalsIgnoreCase(priorityCountry)) {
                ServerCache.nodes.addAll(server.getUseServerList());
            }
        }
    }

    public static void saveCertificates(List<String> certificates) {
        // A null list keeps whatever was stored before; otherwise the list is stored as JSON text
        // and written in the background by apply.
        if (certificates != null) prefs().edit().putString("germ_certificates", JSON.toJSONString(certificates)).apply();
    }

    /**
     * The tunnel text of a node, built from the node and the stored certificates (CA, client
     * certificate, client key); a missing certificate leaves its block out. Null without a node.
     */
    public static String readTunnel(GermNode node) {
        if (node == null) return null;
        // With nothing stored, the default "[]" parses to an empty list, so only the header lines
        // are produced.
        List<String> certificates = JSON.parseArray(getString("germ_certificates", "[]"), String.class);
        StringBuilder text = new StringBuilder("client\ndev tun\nproto ")
                .append(node.getModeType() == 2 ? "udp" : "tcp")
                .append("\nremote ").append(node.getIp()).append(' ').append(node.getPort()).append('\n');
        String[] blocks = {"ca", "cert", "key"};
        // Certificates are used in order and limited by both counts: two stored entries give a ca
        // and a cert block but no key, and a fourth entry is ignored.
        for (int i = 0; i < blocks.length && i < certificates.size(); i++) {
            text.append('<').append(blocks[i]).append(">\n").append(certificates.get(i).trim())
                    .append("\n</").append(blocks[i]).append(">\n");
        }
        return text.toString();
    }

    /**
     * Ad load, show and click events.
     */
    public static void reportEvent(String adId, int code, int status, int httpCode, long ms) {
        // The elapsed milliseconds are narrowed to int for the payload, as in the other report
        // methods.
        send(GermParamUtil.sendAdEventParam(AppConfig.getUniqueId(), adId, code, status, httpCode, (int) ms));
    }

    public static void reportRevenue(GermAdPojo pojo, int code, long ms, AdValue value) {
        // Unlike reportEvent, there is no status or HTTP code here; the ad id comes from the pojo
        // and the paid value is passed along.
        send(GermParamUtil.sendAdEventParam(AppConfig.getUniqueId(), pojo.getAdId(), code, (int) ms, value));
    }

    /**
     * Request results: type 1 the ad config, 2 the server list.
     */
    public static void logRequest(int type, int status, int code, long ms) {
        send(GermParamUtil.sendReqEventParam(AppConfig.getUniqueId(), type, status, code, (int) ms));
    }

    /**
     * Screen stay time with the screen's visit count.
     */
    public static void logEvent(int code, int count, long ms) {
        send(GermParamUtil.sendUiEventParam(AppConfig.getUniqueId(), code, count, (int) ms));
    }

    public static void logConnect(GermNode node, int status, int reason, long connectMs, long afterMs) {
        send(GermParamUtil.sendConEventParam(AppConfig.getUniqueId(), node, status, reason, (int) connectMs, (int) afterMs));
    }

    private static void send(String params) {
        // All reports converge here, and each is tagged with the same unique id that its payload
        // already carries.
        App.instance.sessionManager.sendEvent(AppConfig.getUniqueId(), params);
    }

    /**
     * A new empty file in the cache folder for a font to be copied into, or null.
     */
    public static File getCacheDirectory(Context context) {
        try {
            // An empty suffix is used as given, so the name is ".font" plus a unique part with no
            // ".tmp" ending; any IOException yields null.
            return File.createTempFile(".font", "", context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeResourceToFile(File file, Resources resources, int id) {
        // in starts as null so the finally block can tell whether the resource ever opened.
        InputStream in = null;
        try {
            in = resources.openRawResource(id);
            // The input is closed in finally whether copying succeeds or fails, and the result is
            // whatever writeStreamToFile returns.
            return writeStreamToFile(file, in);
        } finally {
            closeQuietly(in);
        }
    }

    public static boolean writeStreamToFile(File file, InputStream in) {
        // Append false truncates an existing file; try-with-resources closes the output on every
        // path, while the input remains the caller's to close.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1, writing only the bytes actually
            // read.
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            return true;
        } catch (IOException e) {
            // A read or write failure gives false, and the file may then hold a partial copy.
            return false;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is accepted so callers can pass a stream that never opened; close failures are
        // swallowed.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
