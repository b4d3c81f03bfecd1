/*
 * Stand-in for the hot-video server (/v1/videos?gl=..&cursor=..) and its thumbnail images.
 * Pages through the video list in stubs/data/videos.json: the cursor is the index of a page's
 * first video, and the answer's cursor names the next page ("" after the last one). Each
 * thumbnail path is drawn on request as a small PNG of one colour at the size the list gives.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class HotVideoHandler implements HttpHandler {
    private static final int PAGE_SIZE = 4;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            JSONArray videos = new JSONArray(StandInServer.readData("videos.json"));
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/v1/videos")) {
                String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
                byte[] page = page(videos, StandInServer.query(exchange).get("cursor"), host).getBytes(StandardCharsets.UTF_8);
                StandInServer.reply(exchange, 200, "application/json; charset=utf-8", page);
                return;
            }
            for (int i = 0; i < videos.length(); i++) {
                JSONObject thumbnail = videos.getJSONObject(i).getJSONObject("thumbnail");
                if (thumbnail.getString("path").equals(path)) {
                    StandInServer.reply(exchange, 200, "image/png", image(i, thumbnail.getInt("width"), thumbnail.getInt("height")));
                    return;
                }
            }
            StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A cursor that is not a page start, such as the client's first category list, starts at the top. */
    private static String page(JSONArray videos, String cursor, String host) throws JSONException {
        int start = cursor != null && cursor.matches("\\d+") ? Integer.parseInt(cursor) : 0;
        if (start >= videos.length()) {
            start = 0;
        }
        int end = Math.min(start + PAGE_SIZE, videos.length());
        JSONArray data = new JSONArray();
        for (int i = start; i < end; i++) {
            JSONObject video = new JSONObject(videos.getJSONObject(i).toString());
            JSONObject thumbnail = video.getJSONObject("thumbnail");
            thumbnail.put("url", host + thumbnail.getString("path"));
            data.put(video);
        }
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put("cursor", end < videos.length() ? String.valueOf(end) : "");
        answer.put("data", data);
        return answer.toString();
    }

    private static byte[] image(int index, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB(index / 10f, 0.6f, 0.8f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
