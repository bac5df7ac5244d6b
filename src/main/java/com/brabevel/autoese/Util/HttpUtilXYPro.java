/*
 * Sends JSON POST requests to the share server for login, membership, shared scripts and script
 * lists stored for QR codes. Every public call builds a JsonObject body, often starting from the
 * saved session ID, and hands it to post, which does the network work on BackgroundExecutor's
 * pool. The reply's data field is converted with Gson to the requested type, and the result comes
 * back on the main thread through an OnResponse-style listener. The login and user calls also
 * write the session, user and membership fields into DataUtil for later requests to read.
 */
package com.brabevel.autoese.Util;

import android.content.Context;

import com.brabevel.autoese.AD.ADSDK;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.AutoUtils.Enum.ShareTypeEnum;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.FileBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 共享服务器接口（地址 ADSDK.HOST）：登录、会员、共享指令、二维码指令列表。
 * 请求在后台线程里发，回调都在主线程；失败时 isSuccess 为 false 并带上原因。
 */
public class HttpUtilXYPro {
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();
    /**
     * Built once so every file-list request decodes into List<FileBean> without recreating the
     * generic type.
     */
    private static final Type FILE_LIST = new TypeToken<List<FileBean>>() {
    }.getType();
    private final Gson mGson = new Gson();
    //searchByType 每页的共享条数
    public static final int PAGE_SIZE = 10;

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    /**
     * Called with true when the server reports that the session is no longer online.
     */
    public interface OnOffLine {
        void result(boolean isOffline);
    }

    /**
     * data is null whenever isSuccess is false, and msg is the server's message or a local error
     * text.
     */
    public interface OnResponse<T> {
        void result(boolean isSuccess, String msg, T data);
    }

    public interface OnFileListener extends OnResponse<List<FileBean>> {
    }

    public interface OnFileOneListener extends OnResponse<FileBean> {
    }

    public interface OnUploadListener extends OnResponse<String> {
    }

    public interface OnAutoListListener extends OnResponse<List<AutoBean>> {
    }

    /**
     * Gson fills these fields by matching their names in the reply's data object, so renaming one
     * breaks decoding.
     */
    private static class UserBean {
        String sessionID;
        String userID;
        String nickName;
        boolean vip;
        String offTime;
        boolean online;
    }

    //本机ID登录，保存会话、用户ID和会员信息
    public void login(Context context, final OnBasicListener listener) {
        final Context ctx = context.getApplicationContext();
        // The device ID from PhoneUtil identifies the user, and the brand and model become the
        // nickname.
        JsonObject body = body("devID", PhoneUtil.getIMEI(ctx));
        body.addProperty("nickName", PhoneUtil.getBrand() + " " + PhoneUtil.getModel());
        post("/user/login", body, UserBean.class, new OnResponse<UserBean>() {
            @Override
            public void result(boolean isSuccess, String msg, UserBean userBean) {
                if (isSuccess && userBean != null) {
                    DataUtil.setSessionID(ctx, userBean.sessionID);
                    DataUtil.setWxID(ctx, userBean.userID);
                    DataUtil.setWxNickName(ctx, userBean.nickName);
                    // The image field is cleared because this login gives no image.
                    DataUtil.setWxImg(ctx, "");
                    saveVip(ctx, userBean);
                    listener.result(true, "登录成功");
                } else {
                    // A success reply without data is reported as a server data error rather than
                    // the server's own message.
                    listener.result(false, isSuccess ? "服务器数据异常" : msg);
                }
            }
        });
    }

    //刷新当前会话的用户信息；会话已被新的登录顶掉时回调 onOffLine.result(true)。
    public void findUserBean(final OnBasicListener listener, final OnOffLine onOffLine) {
        final Context ctx = MyApp.getContext();
        post("/user/find", session(ctx), UserBean.class, new OnResponse<UserBean>() {
            @Override
            public void result(boolean isSuccess, String msg, UserBean userBean) {
                // An offline session goes only to onOffLine; listener is not called in that case.
                if (isSuccess && userBean != null && !userBean.online) {
                    onOffLine.result(true);
                    return;
                }
                if (isSuccess && userBean != null) {
                    saveVip(ctx, userBean);
                }
                listener.result(isSuccess && userBean != null, msg);
            }
        });
    }

    //告诉服务器当前用户是会员，到期时间 offTime（yyyy-MM-dd HH:mm:ss）。
    public void updateVip(String offTime, final OnBasicListener listener) {
        final Context ctx = MyApp.getContext();
        JsonObject body = session(ctx);
        body.addProperty("offTime", offTime);
        post("/user/vip", body, UserBean.class, new OnResponse<UserBean>() {
            @Override
            public void result(boolean isSuccess, String msg, UserBean userBean) {
                if (isSuccess && userBean != null) {
                    saveVip(ctx, userBean);
                }
                listener.result(isSuccess && userBean != null, msg);
            }
        });
    }

    /**
     * A missing offTime is stored as an empty string so the stored value is never null.
     */
    private static void saveVip(Context ctx, UserBean userBean) {
        DataUtil.setVip(ctx, userBean.vip);
        DataUtil.setOffTime(ctx, userBean.offTime == null ? "" : userBean.offTime);
    }

    public void searchSelfShareFile(Context context, OnFileListener listener) {
        postFileList("/file/self", session(context), listener);
    }

    //按分类分页，从第1页起；返回的行都标上这一页的分类
    public void searchByType(final ShareTypeEnum shareTypeEnum, int page, final OnFileListener listener) {
        // The body carries the enum's toString and the page number, starting at 1 as noted above.
        JsonObject body = body("type", shareTypeEnum.toString());
        body.addProperty("page", page);
        postFileList("/file/type", body, new OnFileListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<FileBean> fileBeanList) {
                // postFileList always passes a non-null list, so this loop is safe and simply does
                // nothing on failure.
                for (FileBean fileBean : fileBeanList) {
                    fileBean.setFile_share_type(shareTypeEnum.toString());
                }
                listener.result(isSuccess, msg, fileBeanList);
            }
        });
    }

    public void searchByName(String name, OnFileListener listener) {
        postFileList("/file/search", body("name", name), listener);
    }

    //查找某个指令的共享；没有共享过时 fileBean 为 null。
    public void searchOneFile(String autoID, OnFileOneListener listener) {
        post("/file/one", body("autoID", autoID), FileBean.class, listener);
    }

    //下载共享指令：服务器下载量加一，返回带指令内容（file_name）的共享。
    public void downFile(String autoID, OnFileOneListener listener) {
        post("/file/down", body("autoID", autoID), FileBean.class, listener);
    }

    //上传或更新（同一个 file_id）一条共享，需要登录。
    public void uploadFile(Context context, FileBean fileBean, final OnBasicListener listener) {
        JsonObject body = session(context);
        body.add("file", mGson.toJsonTree(fileBean));
        // Passing a null data type makes post skip converting data, so only success and message
        // reach the listener.
        post("/file/upload", body, null, new OnResponse<Object>() {
            @Override
            public void result(boolean isSuccess, String msg, Object data) {
                listener.result(isSuccess, msg);
            }
        });
    }

    //把一组指令存到服务器，返回的 ID（autoTipID）放进二维码。
    public void uploadAutoList(Context context, List<AutoBean> autoBeanList, String type, final OnUploadListener listener) {
        JsonObject body = body("type", type);
        body.add("autoList", mGson.toJsonTree(autoBeanList));
        post("/auto/upload", body, String.class, new OnResponse<String>() {
            @Override
            public void result(boolean isSuccess, String msg, String autoTipID) {
                // A success reply without an ID is reported as failure, so callers can rely on a
                // non-null ID when isSuccess is true.
                listener.result(isSuccess && autoTipID != null, msg, autoTipID);
            }
        });
    }

    public void getAutoList(String autoTipID, final OnAutoListListener listener) {
        post("/auto/get", body("id", autoTipID), new TypeToken<List<AutoBean>>() {
        }.getType(), new OnResponse<List<AutoBean>>() {
            @Override
            public void result(boolean isSuccess, String msg, List<AutoBean> autoBeanList) {
                // The list is non-null whenever isSuccess is true.
                listener.result(isSuccess && autoBeanList != null, msg, autoBeanList);
            }
        });
    }

    private void postFileList(String path, JsonObject body, final OnFileListener listener) {
        post(path, body, FILE_LIST, new OnResponse<List<FileBean>>() {
            @Override
            public void result(boolean isSuccess, String msg, List<FileBean> fileBeanList) {
                // Failures and empty replies are given an empty list, so file-list listeners never
                // receive null.
                listener.result(isSuccess, msg, fileBeanList == null ? new ArrayList<FileBean>() : fileBeanList);
            }
        });
    }

    private static JsonObject session(Context context) {
        // The saved session ID is sent as-is, an empty string when no login has stored one.
        return body("sessionID", DataUtil.getSessionID(context));
    }

    private static JsonObject body(String key, String value) {
        JsonObject body = new JsonObject();
        body.addProperty(key, value);
        return body;
    }

    //服务器回答 {"success","msg","data"}；data 按 dataType 转换，dataType 为 null 时不要
    private <T> void post(String path, final JsonObject body, final Type dataType, final OnResponse<T> listener) {
        // The full URL is the HOST value plus the path, for example HOST + "/user/login".
        final String url = ADSDK.HOST + path;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String msg;
                T data = null;
                try {
                    // The whole request, from connecting to reading the reply, runs on a pool
                    // thread so the main thread never waits on the network.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting may take up to 5 seconds and each read up to 10 seconds before an
                    // IOException is thrown.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    out.close();
                    // readStream reads the whole body and closes the input stream; an HTTP error
                    // status also throws here, because getInputStream throws an IOException for
                    // it.
                    JsonObject answer = JsonParser.parseString(FileUtils.readStream(connection.getInputStream())).getAsJsonObject();
                    success = answer.get("success").getAsBoolean();
                    msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                    // Data is decoded only for successful replies; on failure it stays null even
                    // if the server sent some.
                    if (success && dataType != null) {
                        data = mGson.fromJson(answer.get("data"), dataType);
                    }
                } catch (IOException e) {
                    // Network errors keep success false and replace the server message with a
                    // fixed text.
                    msg = "网络连接失败，请检查网络后重试";
                } catch (RuntimeException e) {
                    // Malformed JSON, a missing "success" field or data that does not match
                    // dataType end here; success is reset because it may already be true when only
                    // the data conversion failed.
                    success = false;
                    msg = "服务器数据异常";
                }
                final boolean fSuccess = success;
                final String fMsg = msg;
                final T fData = data;
                // The values are copied into finals so the main-thread runnable can capture them,
                // and the listener is called exactly once per request.
                BackgroundExecutor.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.result(fSuccess, fMsg, fData);
                    }
                });
            }
        });
    }
}
