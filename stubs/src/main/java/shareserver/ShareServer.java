// Stand-in for the app's share/sign-in backend: a small in-memory HTTP server on 127.0.0.1 (JSON over POST).
package shareserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

// Answers are {"success", "msg", "data"}; requests are handled one at a time on the server's thread.
public class ShareServer {
    private static final int PAGE_SIZE = 10;
    private static final String NO_LOGIN = "登录已失效，请重新登录";
    private final int mPort;
    private HttpServer mServer;
    private final Map<String, JsonObject> mUsers = new HashMap<>();          // devID -> user
    private final Map<String, String> mSessions = new HashMap<>();           // live sessionID -> devID
    private final Map<String, JsonObject> mFiles = new LinkedHashMap<>();    // file_id -> card
    private final Map<String, JsonElement> mAutoLists = new HashMap<>();     // QR id -> commands

    /** port 0 picks a free port. */
    public ShareServer(int port) {
        mPort = port;
    }

    public void start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mPort), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String type = "application/json; charset=utf-8";
        String text;
        if (path.equals("/server.html") || path.equals("/private.html")) {
            type = "text/html; charset=utf-8";
            text = page(path.equals("/server.html") ? "服务协议" : "隐私政策");
        } else {
            JsonObject answer;
            try {
                answer = answer(path, JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (RuntimeException e) {
                answer = fail("请求格式错误");
            }
            if (answer == null) {
                code = 404;
                answer = fail("未知接口");
            }
            text = answer.toString();
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonObject answer(String path, JsonObject request) {
        String sessionID = str(request, "sessionID");
        JsonObject user = mUsers.get(mSessions.get(sessionID));
        switch (path) {
            case "/user/login":
                return login(str(request, "devID"), str(request, "nickName"));
            case "/user/find":
                // An ended or unknown session answers online:false.
                return ok(user == null ? JsonParser.parseString("{\"online\":false}") : userData(user, sessionID));
            case "/user/vip":
                if (user == null) {
                    return fail(NO_LOGIN);
                }
                user.addProperty("vip", true);
                user.addProperty("offTime", str(request, "offTime"));
                return ok(userData(user, sessionID));
            case "/file/upload":
                return upload(user, request.getAsJsonObject("file"));
            case "/file/type": {
                String shareType = str(request, "type");
                int page = request.has("page") ? request.get("page").getAsInt() : 1;
                return ok(list(card -> shareType.equals("Hot") || shareType.equals(str(card, "file_share_type")), Math.max(1, page)));
            }
            case "/file/search": {
                String name = str(request, "name").toLowerCase();
                return ok(list(card -> str(card, "file_show_name").toLowerCase().contains(name), 0));
            }
            case "/file/self":
                return user == null ? fail(NO_LOGIN) : ok(list(card -> str(user, "userID").equals(str(card, "dev_id")), 0));
            case "/file/one":
                // data is null when no card has this autoID.
                return ok(mFiles.get(str(request, "autoID")));
            case "/file/down": {
                JsonObject card = mFiles.get(str(request, "autoID"));
                if (card == null) {
                    return fail("该指令已不存在");
                }
                card.addProperty("file_down_num", downloads(card) + 1);
                return ok(card);
            }
            case "/auto/upload": {
                JsonArray autoList = request.getAsJsonArray("autoList");
                if (autoList == null || autoList.size() == 0) {
                    return fail("没有要分享的指令");
                }
                String id = UUID.randomUUID().toString().replace("-", "");
                mAutoLists.put(id, autoList);
                return ok(new JsonPrimitive(id));
            }
            case "/auto/get": {
                JsonElement autoList = mAutoLists.get(str(request, "id"));
                return autoList == null ? fail("二维码已失效") : ok(autoList);
            }
            default:
                return null;
        }
    }

    private JsonObject login(String devID, String nickName) {
        if (devID.isEmpty()) {
            return fail("设备ID为空，无法登录");
        }
        JsonObject user = mUsers.get(devID);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userID", devID);
            user.addProperty("vip", false);
            user.addProperty("offTime", "");
            mUsers.put(devID, user);
        }
        user.addProperty("nickName", nickName);
        mSessions.values().removeIf(devID::equals);
        String sessionID = UUID.randomUUID().toString();
        mSessions.put(sessionID, devID);
        return ok(userData(user, sessionID));
    }

    private JsonObject upload(JsonObject user, JsonObject file) {
        if (user == null) {
            return fail(NO_LOGIN);
        }
        if (file == null || str(file, "file_id").isEmpty() || str(file, "file_show_name").isEmpty()) {
            return fail("指令信息不完整");
        }
        String owner = str(user, "userID");
        JsonObject old = mFiles.get(str(file, "file_id"));
        if (old != null && !owner.equals(str(old, "dev_id"))) {
            return fail("该指令已由其他用户上传");
        }
        // The card keeps its owner and download count; the client's local row id is not stored.
        JsonObject card = file.deepCopy();
        card.remove("id");
        card.addProperty("dev_id", owner);
        card.addProperty("file_down_num", old == null ? 0 : downloads(old));
        mFiles.put(str(file, "file_id"), card);
        return ok(card);
    }

    /** The user with the VIP flag cleared once offTime ("yyyy-MM-dd HH:mm:ss") has passed. */
    private static JsonObject userData(JsonObject user, String sessionID) {
        JsonObject data = user.deepCopy();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        data.addProperty("vip", user.get("vip").getAsBoolean() && str(user, "offTime").compareTo(now) >= 0);
        data.addProperty("sessionID", sessionID);
        data.addProperty("online", true);
        return data;
    }

    /** Most downloaded first; page 0 means all, otherwise pages of PAGE_SIZE from 1. */
    private JsonArray list(Predicate<JsonObject> filter, int page) {
        JsonArray array = new JsonArray();
        mFiles.values().stream().filter(filter)
                .sorted((a, b) -> downloads(b) - downloads(a))
                .skip(page == 0 ? 0 : (page - 1) * PAGE_SIZE)
                .limit(page == 0 ? Long.MAX_VALUE : PAGE_SIZE)
                .forEach(array::add);
        return array;
    }

    private static int downloads(JsonObject card) {
        return card.get("file_down_num").getAsInt();
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "成功");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String page(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + "<p>登录只使用本机设备ID。您上传到共享的指令会公开给其他用户下载，请勿上传含有隐私或违法内容的指令。</p></body></html>";
    }
}
