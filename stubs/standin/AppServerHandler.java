/*
 * Stand-in for the app's own JSON server (Urls.SERVER_URL), which can't be reached here: the remote
 * switches, the speed-dial refresh, the navigation page and the usage ping. Each answer is computed
 * from the POSTed JSON and the files in stubs/data: switches.txt (per channel), speeddial.txt (tiles
 * and their PNG icons), nav.txt with nav.html. Pings are kept in memory; a GET on the ping path
 * lists them, one JSON object a line.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AppServerHandler implements HttpHandler {
    /** The paths it answers: switches, speed dial, navigation page, ping. */
    static final String[] PATHS = {"/v1/switch", "/v1/speeddial", "/v1/nav", "/v1/ping"};
    private static final String JSON = "application/json";

    private final List<String> pings = new ArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(PATHS[3]) && exchange.getRequestMethod().equals("GET")) {
            synchronized (pings) {
                reply(exchange, "text/plain", String.join("\n", pings));
            }
            return;
        }
        String body = StandInServer.body(exchange);
        if (!body.trim().startsWith("{")) {
            StandInServer.reply(exchange, 400, "text/plain", "expected a JSON object".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith(PATHS[0])) {
            reply(exchange, JSON, switches(field(body, "c")));
        } else if (path.startsWith(PATHS[1])) {
            reply(exchange, JSON, speedDial(lastModified(body)));
        } else if (path.startsWith(PATHS[2])) {
            List<String> nav = lines("nav.txt");
            exchange.getResponseHeaders().add("Set-Cookie", "lm=" + value(nav, "lm"));
            exchange.getResponseHeaders().add("Set-Cookie", "i=" + value(nav, "i"));
            boolean newer = Long.parseLong(value(nav, "lm")) > lastModified(body);
            reply(exchange, "text/html; charset=UTF-8", newer ? StandInServer.readData("nav.html") : "");
        } else if (field(body, "wu").isEmpty()) {
            StandInServer.reply(exchange, 400, "text/plain", "ping without device id".getBytes(StandardCharsets.UTF_8));
        } else {
            synchronized (pings) {
                pings.add(body);
            }
            reply(exchange, JSON, "{\"r\":0}");
        }
    }

    /** The switches of the channel's line, else of the "*" line: {"a","r","d","e","s"}. */
    private static String switches(String channel) throws IOException {
        String[] chosen = null;
        for (String line : lines("switches.txt")) {
            String[] parts = line.split("\\s+");
            if (parts[0].equals(channel) || (chosen == null && parts[0].equals("*"))) {
                chosen = parts;
            }
        }
        return "{\"a\":" + chosen[1] + ",\"r\":" + chosen[2] + ",\"d\":" + chosen[3] + ",\"e\":" + chosen[4]
                + ",\"s\":" + chosen[5] + "}";
    }

    /** The tiles with their icons as Base64 PNG, only when the list is newer than the app's lm. */
    private static String speedDial(long appLastModified) throws IOException {
        List<String> data = lines("speeddial.txt");
        long lastModified = Long.parseLong(value(data, "lm"));
        StringBuilder out = new StringBuilder("{\"lm\":" + lastModified + ",\"i\":" + value(data, "i"));
        if (lastModified > appLastModified) {
            out.append(",\"st\":[");
            for (String line : data) {
                String[] tile = line.split("\\s*\\|\\s*");
                if (tile.length == 5) {
                    String icon = Base64.getEncoder().encodeToString(Files.readAllBytes(StandInServer.data(tile[2]).toPath()));
                    out.append(out.charAt(out.length() - 1) == '[' ? "" : ",").append("{\"title\":\"").append(tile[0])
                            .append("\",\"url\":\"").append(tile[1]).append("\",\"icon\":\"").append(icon)
                            .append("\",\"fix\":").append(tile[3]).append(",\"id\":\"").append(tile[4]).append("\"}");
                }
            }
            out.append(']');
        }
        return out.append('}').toString();
    }

    /** A number or string field of a flat JSON object, "" when it is missing. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(?:\"([^\"]*)\"|(-?\\d+))").matcher(json);
        return !m.find() ? "" : m.group(1) != null ? m.group(1) : m.group(2);
    }

    /** The request's "lm", the time of the app's copy; 0 when it has none. */
    private static long lastModified(String body) {
        String lm = field(body, "lm");
        return lm.isEmpty() ? 0 : Long.parseLong(lm);
    }

    /** The data file's lines without comments and blank lines. */
    static List<String> lines(String name) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : StandInServer.readData(name).split("\n")) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    /** The value of a "key value" line. */
    static String value(List<String> lines, String key) {
        for (String line : lines) {
            if (line.startsWith(key + " ")) {
                return line.substring(key.length()).trim();
            }
        }
        throw new IllegalStateException("no " + key + " in the data file");
    }

    private static void reply(HttpExchange exchange, String contentType, String body) throws IOException {
        StandInServer.reply(exchange, 200, contentType, body.getBytes(StandardCharsets.UTF_8));
    }
}
