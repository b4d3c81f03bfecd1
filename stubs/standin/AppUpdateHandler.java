/*
 * Stand-in for the update check of the app's own JSON server (Urls.SERVER_URL + "v1/upgrade"),
 * which can't be reached here. It answers the app's POSTed JSON, whose "v" is the app's version
 * code, from the release that stubs/data/update.txt describes: its version code, name and note,
 * and the link to its APK only when that release is newer than the app's version. A GET on the
 * link serves the APK file from stubs/data.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AppUpdateHandler implements HttpHandler {
    static final String PATH = "/v1/upgrade";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        List<String> release = AppServerHandler.lines("update.txt");
        String apkName = AppServerHandler.value(release, "apk");
        if (exchange.getRequestMethod().equals("GET")) {
            File apk = StandInServer.data(apkName);
            if (exchange.getRequestURI().getPath().equals(PATH + "/" + apkName) && apk.isFile()) {
                StandInServer.reply(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
            } else {
                StandInServer.reply(exchange, 404, "text/plain", "no such release".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Matcher appVersion = Pattern.compile("\"v\"\\s*:\\s*(\\d+)").matcher(StandInServer.body(exchange));
        if (!appVersion.find()) {
            StandInServer.reply(exchange, 400, "text/plain", "expected the app's version \"v\"".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int latest = Integer.parseInt(AppServerHandler.value(release, "v"));
        String url = latest > Integer.parseInt(appVersion.group(1))
                ? "http://" + exchange.getRequestHeaders().getFirst("Host") + PATH + "/" + apkName : "";
        String answer = "{\"v\":" + latest + ",\"n\":\"" + escape(AppServerHandler.value(release, "n")) + "\",\"note\":\""
                + escape(AppServerHandler.value(release, "note")) + "\",\"url\":\"" + url + "\"}";
        StandInServer.reply(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
