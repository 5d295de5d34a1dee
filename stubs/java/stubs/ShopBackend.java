/*
 * Stand-in for the shop's web API (app-backend.example), which can't be had here. A small HTTPS
 * server that computes each answer from a catalog data file (stubs/shop.json by default). The tests
 * start it in-process; the JVM resolves app-backend.example to this machine through
 * -Djdk.net.hosts.file=stubs/hosts, and trusts the certificate that the build makes for it. Its
 * site_url is its own address, so every later request of the app comes back to it. Anything it
 * does not know answers 404.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class ShopBackend {
    public static final Path DEFAULT_DATA = Paths.get("stubs", "shop.json");
    private static final String API = "/api_mobile/user_android/page/";

    private final JsonObject mData;
    private HttpsServer mServer;

    public ShopBackend(Path dataFile) throws IOException {
        mData = new Gson().fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), JsonObject.class);
    }

    public void start(String host, int port) throws IOException {
        mServer = HttpsServer.create(new InetSocketAddress(host, port), 0);
        try {
            // the JVM's default context: its key comes from -Djavax.net.ssl.keyStore
            mServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String site = "https://" + exchange.getRequestHeaders().getFirst("Host");
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        JsonObject answer = answer(exchange.getRequestURI().getPath(), query, site);
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // no kept-alive connection outlives a test's server
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JsonObject answer(String path, Map<String, String> query, String site) {
        JsonObject answer = new JsonObject();
        if (path.equals(API + "menu.aspx")) {
            if ("1".equals(query.get("base_site_"))) {
                JsonObject settings = mData.getAsJsonObject("settings").deepCopy();
                settings.addProperty("site_url", site);
                answer.add("base", array(settings));
            } else if (query.containsKey("not")) {
                answer.add("not", array(notification(query.get("not"), site)));
            } else if ("1".equals(query.get("menu_left"))) {
                answer.add("menus", menus(site, false));
            } else if ("1".equals(query.get("factor"))) {
                long sum = 0;
                for (JsonElement id : mData.getAsJsonArray("basket")) {
                    sum += product(id.getAsString()).get("price").getAsLong();
                }
                answer.addProperty("obsolote", String.valueOf(sum));
            } else {
                return null;
            }
        } else if (path.equals(API + "index.aspx")) {
            answer.add("slider_1", links(mData.getAsJsonArray("slider_1"), site));
            answer.add("slider_2", links(mData.getAsJsonArray("slider_2"), site));
            answer.add("tasvir_6tayi", links(mData.getAsJsonArray("panels"), site));
            answer.add("menu", menus(site, true));
            List<JsonObject> mostViewed = products();
            mostViewed.sort(Comparator.comparingLong((JsonObject p) -> p.get("views").getAsLong()).reversed());
            answer.add("por_bazdid", items(mostViewed, site));
            JsonArray discounted = new JsonArray();
            for (JsonObject product : products()) {
                if (product.has("discount_end")) {
                    JsonObject slide = new JsonObject();
                    slide.addProperty("image_url", absolute(product.get("image").getAsString(), site));
                    slide.addProperty("url", absolute(product.get("url").getAsString(), site));
                    slide.addProperty("time_end_takhfif", countdown(product.get("discount_end").getAsString()));
                    discounted.add(slide);
                }
            }
            answer.add("slider_takfif", discounted);
        } else if (path.equals(API + "end_new.aspx")) {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int size = mData.get("page_size").getAsInt();
            List<JsonObject> newest = products();
            newest.sort(Comparator.comparing((JsonObject p) -> p.get("date").getAsString()).reversed());
            int from = Math.max(0, (page - 1) * size);
            answer.add("new_kala", items(newest.subList(Math.min(from, newest.size()), Math.min(from + size, newest.size())), site));
        } else {
            return null;
        }
        return answer;
    }

    /** The newest notification above the given version, or one with empty texts. */
    private JsonObject notification(String version, String site) {
        JsonObject newest = null;
        for (JsonElement element : mData.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            long v = notification.get("version").getAsLong();
            if (v > Long.parseLong(version.trim()) && (newest == null || v > newest.get("version").getAsLong())) {
                newest = notification;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("app_notification_title", newest == null ? "" : newest.get("title").getAsString());
        answer.addProperty("app_notification_text", newest == null ? "" : newest.get("text").getAsString());
        answer.addProperty("app_notification_url", newest == null ? "" : absolute(newest.get("url").getAsString(), site));
        answer.addProperty("app_notification_verjen", newest == null ? version : newest.get("version").getAsString());
        return answer;
    }

    /** The menus: for the index answer as name and child (name, img, url), else the drawer's form. */
    private JsonArray menus(String site, boolean forIndex) {
        JsonArray menus = new JsonArray();
        for (JsonElement element : mData.getAsJsonArray("menus")) {
            JsonObject menu = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("name", menu.get("name").getAsString());
            if (!forIndex) {
                out.addProperty("url", absolute(menu.get("url").getAsString(), site));
                out.addProperty("image_url", absolute(menu.get("image").getAsString(), site));
                out.addProperty("login", false);
                out.addProperty("highlighted", false);
            }
            if (menu.has("child")) {
                JsonArray children = new JsonArray();
                for (JsonElement c : menu.getAsJsonArray("child")) {
                    JsonObject child = c.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("name", child.get("name").getAsString());
                    item.addProperty("url", absolute(child.get("url").getAsString(), site));
                    item.addProperty(forIndex ? "img" : "image_url", absolute(child.get("image").getAsString(), site));
                    if (!forIndex) {
                        item.addProperty("login", "false");
                    }
                    children.add(item);
                }
                out.add("child", children);
            }
            menus.add(out);
        }
        return menus;
    }

    private List<JsonObject> products() {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : mData.getAsJsonArray("products")) {
            products.add(element.getAsJsonObject());
        }
        return products;
    }

    private JsonObject product(String id) {
        for (JsonObject product : products()) {
            if (product.get("id").getAsString().equals(id)) {
                return product;
            }
        }
        throw new IllegalArgumentException("no product " + id);
    }

    private JsonArray items(List<JsonObject> products, String site) {
        JsonArray items = new JsonArray();
        for (JsonObject product : products) {
            JsonObject item = new JsonObject();
            item.addProperty("name", product.get("name").getAsString());
            item.addProperty("gheymat", product.get("price").getAsString());
            item.addProperty("gheymat_takhfifi", product.has("old_price") ? product.get("old_price").getAsString() : "");
            item.addProperty("image_url", absolute(product.get("image").getAsString(), site));
            item.addProperty("url", absolute(product.get("url").getAsString(), site));
            items.add(item);
        }
        return items;
    }

    private JsonArray links(JsonArray links, String site) {
        JsonArray out = new JsonArray();
        for (JsonElement element : links) {
            JsonObject link = new JsonObject();
            link.addProperty("image_url", absolute(element.getAsJsonObject().get("image").getAsString(), site));
            link.addProperty("url", absolute(element.getAsJsonObject().get("url").getAsString(), site));
            out.add(link);
        }
        return out;
    }

    /** A small page that counts down to the end of a discount. */
    private static String countdown(String end) {
        return "<html><body style='margin:0;color:#D32F2F'><span id='t'></span><script>"
                + "var s=Math.max(0,Math.floor((" + Instant.parse(end).toEpochMilli() + "-Date.now())/1000));"
                + "function p(n){return (n<10?'0':'')+n}"
                + "document.getElementById('t').innerHTML=Math.floor(s/86400)+' : '+p(Math.floor(s/3600)%24)+':'+p(Math.floor(s/60)%60)+':'+p(s%60);"
                + "</script></body></html>";
    }

    private static String absolute(String url, String site) {
        return url.startsWith("/") ? site + url : url;
    }

    private static JsonArray array(JsonObject object) {
        JsonArray array = new JsonArray();
        array.add(object);
        return array;
    }
}
