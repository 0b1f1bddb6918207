/*
 * Each send makes one connection on its own new thread. The form fields come from getParams, which
 * gives none here and can be overridden. Only the main looper sees either outcome, so listeners
 * may touch views.
 */
package request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

import network.ErrorListener;
import network.ResponseListener;

/**
 * POSTs its form parameters to the url on a worker thread; the body or the failure is handed to
 * the listeners on the main thread.
 */
public class TextRequest {
    public final String url;
    public final ResponseListener listener;
    public final ErrorListener errorListener;

    public TextRequest(String url, ResponseListener listener, ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map getParams() {
        // A new empty map on every call, so an empty form body is still written.
        return new HashMap();
    }

    public void send() {
        // Created on the caller's thread but bound to the main looper, so results land on the main
        // thread whichever thread calls send.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringJoiner form = new StringJoiner("&");
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) getParams()).entrySet()) {
                    // Keys and values are URL-encoded in UTF-8 and joined with "&": id 1 and q "a
                    // b" give id=1&q=a+b. The order follows the map's iteration.
                    form.add(URLEncoder.encode(String.valueOf(entry.getKey()), StandardCharsets.UTF_8) + "="
                            + URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Turning on output makes HttpURLConnection send the request as a POST.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Any status outside 200 to 299 becomes an IOException. For 404, 404 / 100 is 4,
                // so a missing resource reaches onFailure just like a network error.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                main.post(() -> listener.onSuccess(body));
            } catch (IOException e) {
                // Only IOException lands here. That covers a malformed url, connection errors and
                // the status check above.
                main.post(errorListener::onFailure);
            }
        }).start();
    }
}
