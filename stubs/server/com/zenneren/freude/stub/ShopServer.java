// Stand-in for the Tempobetsu shop server, which can't be had: it answers every endpoint of
// api/ApiInterface (plus the tracking page, the design ZIP, the shop web pages, images and the
// device CSV) on http://127.0.0.1:<port>/ from its own state: registered devices, two shops,
// their messages, per-device read/deleted marks, check-in visits and push tokens.
// Paths are those of src/main/res/values/strings.xml (API_URL_*), relative to BASE_URL.
package com.zenneren.freude.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static java.net.HttpURLConnection.HTTP_BAD_METHOD;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

public class ShopServer {

    public static final int DEFAULT_PORT = 18080;

    /** Files the app reads from filesDir plus the template's img_name / icon names. */
    private static final String[] ZIP_IMAGES = {
            "background.png", "header_bg.png", "header_close.png", "header_back.png",
            "btn_next.png", "btn_next_hover.png", "ini_checkbtn_off.png", "ini_checkbtn_on.png",
            "checkin.png", "checkin_felica.png", "checkin_mic.png", "message_coupon.png",
            "tab_message.png", "tab_message_on.png", "tab_checkin.png", "tab_checkin_on.png",
            "tab_mypage.png", "tab_mypage_on.png", "tab_access.png", "tab_access_on.png",
            "hg_introduce.png", "hg_settings.png",
            "checkin_sound.png", "checkin_sound_on.png", "checkin_sound_hover.png",
            "checkin_qr.png", "checkin_qr_on.png", "checkin_qr_hover.png",
            "auth_bluetooth.png", "auth_bluetooth_on.png", "auth_bluetooth_hover.png",
            "auth_location.png", "auth_location_on.png", "auth_location_hover.png",
            "auth_notification.png", "auth_notification_on.png", "auth_notification_hover.png",
            "auth_wifi.png", "auth_wifi_on.png", "auth_wifi_hover.png",
            "auth_felica.png", "auth_felica_on.png", "auth_felica_hover.png"};

    /** Device list for DeviceInfoLoaderTask: model, then MediaRecorder.AudioSource to record with, FeliCa (1/0). */
    private static final String DEVICES_CSV =
            "SO-41B,6,1\nSH-51C,1,1\nSC-51D,6,1\nPixel 7,9,0\nrobolectric,1,0\n";

    private static final Map<String, String> VERBS = new HashMap<>();

    static {
        for (String p : new String[]{"initialize", "findMessage", "deleteMessage", "updateMessageStatus",
                "setPoint", "getUnreadCount", "updateDeviceToken"}) {
            VERBS.put("api/" + p, "POST");
        }
        for (String p : new String[]{"tracking", "getTemplate", "getSuggestionWifi", "getPopUpAd",
                "getLatestAppVersion", "getShopStatus"}) {
            VERBS.put("api/" + p, "GET");
        }
    }

    private static class Shop {
        final int id;
        final String name, color, phone, email, domain, location, address;

        Shop(int id, String name, String color, String phone, String email, String domain,
             String location, String address) {
            this.id = id; this.name = name; this.color = color; this.phone = phone; this.email = email;
            this.domain = domain; this.location = location; this.address = address;
        }
    }

    private static class Message {
        int id, shopId;
        String subject, body, sendTime, imgUrl = "", youtubeId = "", couponUrl = "";
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Shop> shops = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Integer> members = new LinkedHashMap<>();      // device_id -> member_id
    private final Map<String, Set<Integer>> readIds = new HashMap<>();       // device_id -> read message ids
    private final Map<String, Set<Integer>> deletedIds = new HashMap<>();    // device_id -> deleted message ids
    private final List<Map<String, String>> visits = new ArrayList<>();
    private final Map<String, String> deviceTokens = new LinkedHashMap<>();
    private final Set<Integer> resendIds = new HashSet<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final Map<String, Map<String, String>> lastHeaders = new HashMap<>();
    private final Map<String, String> statusFalse = new HashMap<>();
    private final Map<String, Long> delays = new HashMap<>();
    private final Map<String, Integer> httpErrors = new HashMap<>();
    private final Map<Integer, byte[]> zips = new HashMap<>();
    /** The design ZIP by shop colour: drawn once, as every server of a test run serves the same. */
    private static final Map<String, byte[]> DESIGNS = new ConcurrentHashMap<>();
    private final byte[] png;
    private int lastMemberId = 1000;
    // The app asks with last_message_id "1" while it holds no message, so ids start above 1.
    private int lastMessageId = 100;
    private String bootProgress = "1";
    private String serviceStopState = "0";
    private boolean popUpAdDisplay = true;
    private boolean suggestionWifiShow = true;
    private int checkInActions = 2;
    private String sendInterval = "60";
    private String latestAppVersion = "1.0";
    private String baseUrl = "http://127.0.0.1:" + DEFAULT_PORT + "/";
    private HttpServer server;
    private ExecutorService executor;

    public ShopServer() {
        System.setProperty("java.awt.headless", "true");
        shops.add(new Shop(1, "Freude Tokyo Station", "#1E6FB8", "0312345678", "tokyo@freude.example",
                "tokyo.freude.example", "35.681,139.767", "1-9-1 Marunouchi, Chiyoda-ku, Tokyo"));
        shops.add(new Shop(2, "Freude Osaka Umeda", "#C0392B", "0612345678", "osaka@freude.example",
                "osaka.freude.example", "34.702,135.496", "3-1-1 Umeda, Kita-ku, Osaka"));
        for (Shop shop : shops) {
            zips.put(shop.id, DESIGNS.computeIfAbsent(shop.color, color -> zip(Color.decode(color))));
        }
        png = png(Color.GRAY);
        seed();
    }

    private void seed() {
        Message m = newMessage(1, "Grand opening sale",
                "All items 20% off this week. See <a href=\"{BASE}page/coupon?shop_id=1\">the coupon</a>.",
                "2024-04-01 10:00");
        m.imgUrl = "{BASE}img/message_sale.png";
        newMessage(1, "Our autumn menu on video", "Watch the chef prepare the new menu.",
                "2024-04-08 12:30").youtubeId = "M7lc1UVf-VE";
        newMessage(1, "10% off coupon", "Show this coupon at the counter.",
                "2024-04-15 18:30").couponUrl = "{BASE}page/coupon?shop_id=1";
        newMessage(2, "Welcome to Osaka Umeda", "Thank you for installing our app.", "2024-04-02 09:00");
    }

    private Message newMessage(int shopId, String subject, String body, String sendTime) {
        Message m = new Message();
        m.id = ++lastMessageId;
        m.shopId = shopId;
        m.subject = subject;
        m.body = body;
        m.sendTime = sendTime;
        messages.add(m);
        return m;
    }

    // ---------------------------------------------------------------- public API for tests and the launcher

    public synchronized void start(int port) throws IOException {
        baseUrl = "http://127.0.0.1:" + port + "/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Adds a message to the shop, sent now; returns its message_id. */
    public synchronized int addMessage(int shopId, String subject, String body) {
        return newMessage(shopId, subject, body, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).id;
    }

    /** Makes the next findMessage send the message again, whatever last_message_id the app asks from. */
    public synchronized void resendMessage(int messageId) {
        resendIds.add(messageId);
    }

    /** Marks every message read for the device, as when they were read on another screen. */
    public synchronized void markAllRead(String deviceId) {
        for (Message m : messages) {
            readIds.computeIfAbsent(deviceId, k -> new HashSet<>()).add(m.id);
        }
    }

    public synchronized void setBootProgress(String bootProgress) {
        this.bootProgress = bootProgress;
    }

    public synchronized void setServiceStopState(String serviceStopState) {
        this.serviceStopState = serviceStopState;
    }

    public synchronized void setPopUpAdDisplay(boolean display) {
        this.popUpAdDisplay = display;
    }

    public synchronized void setSuggestionWifiShow(boolean show) {
        this.suggestionWifiShow = show;
    }

    /** How many of the check-in answer's actions (close, then open coupon) setPoint gives; 2 restores. */
    public synchronized void setCheckInActions(int count) {
        this.checkInActions = count;
    }

    /** The template's send_interval: seconds before the app checks in again at the same beacon. */
    public synchronized void setSendInterval(String seconds) {
        this.sendInterval = seconds;
    }

    public synchronized void setLatestAppVersion(String version) {
        this.latestAppVersion = version;
    }

    /** Makes the endpoint (e.g. "api/getTemplate") answer status:false; null message restores it. */
    public synchronized void setStatusFalse(String path, String displayMessage) {
        if (displayMessage == null) statusFalse.remove(path);
        else statusFalse.put(path, displayMessage);
    }

    /** Delays every answer of the path (e.g. "api/initialize", "download/1/contents.zip"); 0 removes. */
    public synchronized void setDelayMillis(String path, long ms) {
        delays.put(path, ms);
    }

    /** Makes the path (e.g. "api/initialize", "download/1/contents.zip") answer this HTTP error status; 0 restores. */
    public synchronized void setHttpError(String path, int status) {
        httpErrors.put(path, status);
    }

    /** setPoint requests in order: their form fields plus "member_id" ("" when unregistered). */
    public synchronized List<Map<String, String>> getVisits() {
        return new ArrayList<>(visits);
    }

    /** device_id -> last device_token sent to updateDeviceToken. */
    public synchronized Map<String, String> getDeviceTokens() {
        return new LinkedHashMap<>(deviceTokens);
    }

    /** device_id -> member_id of every initialize. */
    public synchronized Map<String, Integer> getMembers() {
        return new LinkedHashMap<>(members);
    }

    /** Query and form fields of the last request to the path (e.g. "api/findMessage"), or null. */
    public synchronized Map<String, String> getLastParams(String path) {
        return lastParams.get(path);
    }

    /** Headers (lower-case names) of the last request to the path, or null. */
    public synchronized Map<String, String> getLastHeaders(String path) {
        return lastHeaders.get(path);
    }

    /** Starts on 18080; each stdin line "message <shop_id> <subject>" adds a message. */
    public static void main(String[] args) throws IOException {
        ShopServer shopServer = new ShopServer();
        shopServer.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Shop server on " + shopServer.getBaseUrl());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            if (words.length == 3 && words[0].equals("message")) {
                int id = shopServer.addMessage(Integer.parseInt(words[1]), words[2], words[2]);
                System.out.println("message_id " + id);
            } else if (!line.isBlank()) {
                System.out.println("usage: message <shop_id> <subject>");
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            long delay;
            int error;
            synchronized (this) {
                lastParams.put(path, params);
                lastHeaders.put(path, headers);
                delay = delays.getOrDefault(path, 0L);
                error = httpErrors.getOrDefault(path, 0);
            }
            if (delay > 0) Thread.sleep(delay);
            String verb = VERBS.get(path);
            if (error > 0) {
                send(ex, error, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
            } else if (verb != null && !verb.equals(ex.getRequestMethod())) {
                send(ex, HTTP_BAD_METHOD, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (verb != null && !path.equals("api/tracking")) {
                send(ex, HTTP_OK, "application/json; charset=utf-8", api(path, params).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("download/\\d+/contents\\.zip") && zips.containsKey(toInt(path.split("/")[1]))) {
                // the app passes download_url to Retrofit as an encoded path, which escapes '?': no query here
                send(ex, HTTP_OK, "application/zip", zips.get(toInt(path.split("/")[1])));
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, HTTP_OK, "image/png", png);
            } else if (path.equals("data/devices.csv")) {
                send(ex, HTTP_OK, "text/csv; charset=utf-8", DEVICES_CSV.getBytes(StandardCharsets.UTF_8));
            } else {
                String html = page(path, params);
                if (html == null) send(ex, HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, HTTP_OK, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private Shop shop(String shopId) {
        int id = toInt(shopId);
        for (Shop shop : shops) {
            if (shop.id == id) return shop;
        }
        return null;
    }

    private Message message(String messageId) {
        int id = toInt(messageId);
        for (Message m : messages) {
            if (m.id == id) return m;
        }
        return null;
    }

    private String url(String s) {
        return s.replace("{BASE}", baseUrl);
    }

    // ---------------------------------------------------------------- JSON endpoints

    private synchronized String api(String path, Map<String, String> p) {
        String stop = statusFalse.get(path);
        Object data = stop == null ? data(path, p) : null;
        if (data instanceof String) {
            stop = (String) data;
            data = null;
        }
        Map<String, Object> envelope = obj("status", stop == null, "data", data,
                "responsed_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "error_code", stop == null ? "" : "E001", "display_message", stop == null ? "" : stop);
        return gson.toJson(envelope);
    }

    /** The data of an answer, or a String: the display_message of a status:false answer. */
    private Object data(String path, Map<String, String> p) {
        String deviceId = p.getOrDefault("device_id", "");
        Shop shop = shop(p.get("shop_id"));
        switch (path) {
            case "api/initialize": {
                if (p.get("application_id") == null || p.get("application_id").isEmpty()) {
                    return "application_id is required";
                }
                if (deviceId.isEmpty()) deviceId = UUID.randomUUID().toString();
                int memberId = ++lastMemberId;
                members.put(deviceId, memberId);
                List<String> domains = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                for (Shop s : shops) {
                    domains.add(s.domain);
                    ids.add(s.id);
                }
                return obj("domain", domains, "shop_id", ids, "member_id", memberId, "device_id", deviceId,
                        "ssid", "Freude_Free_WiFi", "execute_tracking_flg", 1, "boot_progress", bootProgress);
            }
            case "api/getTemplate":
                return shop == null ? "unknown shop" : template(shop, p);
            case "api/findMessage": {
                if (shop == null) return "unknown shop";
                int last = toInt(p.get("last_message_id"));
                List<Object> list = new ArrayList<>();
                for (Message m : messages) {
                    if (m.shopId == shop.id && (m.id > last || resendIds.remove(m.id)) && !marked(deletedIds, deviceId, m.id)) {
                        list.add(messageJson(m, deviceId));
                    }
                }
                return obj("shop_name", shop.name, "shop_phoneno", shop.phone, "shop_email", shop.email,
                        "shop_id", String.valueOf(shop.id), "shps_domain_name", shop.domain, "message_list", list);
            }
            case "api/updateMessageStatus": {
                Message m = message(p.get("message_id"));
                if (m == null || shop == null || m.shopId != shop.id || marked(deletedIds, deviceId, m.id)) {
                    return "unknown message";
                }
                if ("1".equals(p.get("opened"))) readIds.computeIfAbsent(deviceId, k -> new HashSet<>()).add(m.id);
                return obj("update_message_id", String.valueOf(m.id));
            }
            case "api/deleteMessage": {
                Message m = message(p.get("message_id"));
                if (m == null || marked(deletedIds, deviceId, m.id)) return "unknown message";
                deletedIds.computeIfAbsent(deviceId, k -> new HashSet<>()).add(m.id);
                return obj("message_id", String.valueOf(m.id));
            }
            case "api/getUnreadCount": {
                if (shop == null) return "unknown shop";
                int count = 0;
                for (Message m : messages) {
                    if (m.shopId == shop.id && !marked(deletedIds, deviceId, m.id) && !marked(readIds, deviceId, m.id)) {
                        count++;
                    }
                }
                return obj("unread_count", String.valueOf(count));
            }
            case "api/setPoint": {
                if (shop == null) return "unknown shop";
                Map<String, String> visit = new LinkedHashMap<>(p);
                Integer memberId = members.get(deviceId);
                visit.put("member_id", memberId == null ? "" : String.valueOf(memberId));
                visits.add(visit);
                int count = 0;
                for (Map<String, String> v : visits) {
                    if (deviceId.equals(v.get("device_id")) && String.valueOf(shop.id).equals(v.get("shop_id"))) count++;
                }
                return obj("title", "Check-in", "message", "Thank you for visiting " + shop.name + "! Visits: " + count,
                        "action_type", 3, "action", List.of(obj("button", "Close", "url", ""),
                                obj("button", "Open coupon", "url", baseUrl + "page/coupon?shop_id=" + shop.id))
                                .subList(0, checkInActions));
            }
            case "api/getPopUpAd":
                return shop == null ? "unknown shop" : obj("display_flag", popUpAdDisplay,
                        "pic_url", baseUrl + "img/popup_ad.png", "title", "Spring campaign at " + shop.name,
                        "text", "Details: " + baseUrl + "page/coupon?shop_id=" + shop.id);
            case "api/getSuggestionWifi":
                return shop == null ? "unknown shop" : obj("is_show", suggestionWifiShow, "title", "Free Wi-Fi",
                        "description", "Connect to the shop Wi-Fi \"Freude_Free_WiFi\".", "button_text", "Connect",
                        "image_url", baseUrl + "img/wifi.png", "body", "Free Wi-Fi is available at " + shop.name + ".",
                        "notice", "Check-in by sound works better on Wi-Fi.");
            case "api/getLatestAppVersion":
                return obj("latest_app_version", latestAppVersion);
            case "api/getShopStatus":
                return shop == null ? "unknown shop" : obj("service_stop_state", serviceStopState,
                        "service_stop_url", baseUrl + "page/stop?shop_id=" + shop.id);
            case "api/updateDeviceToken":
                if (deviceId.isEmpty() || p.getOrDefault("device_token", "").isEmpty()) return "device_token is required";
                deviceTokens.put(deviceId, p.get("device_token"));
                return List.of();
            default:
                return "unknown api";
        }
    }

    private static boolean marked(Map<String, Set<Integer>> marks, String deviceId, int messageId) {
        Set<Integer> set = marks.get(deviceId);
        return set != null && set.contains(messageId);
    }

    private Map<String, Object> messageJson(Message m, String deviceId) {
        return obj("message_id", String.valueOf(m.id), "img_url", url(m.imgUrl), "message_subject", m.subject,
                "send_time", m.sendTime, "read_flg", marked(readIds, deviceId, m.id) ? "1" : "0",
                "message_body", url(m.body), "coupon_flg", m.couponUrl.isEmpty() ? "0" : "1",
                "coupon_url", url(m.couponUrl), "mail_subject", "Re: " + m.subject, "mail_body", "",
                "twiter_body", m.subject, "facebook_url", baseUrl + "page/introduce?shop_id=" + m.shopId,
                "facebook_body", m.subject, "youtube_flg", m.youtubeId.isEmpty() ? "0" : "1",
                "youtube_url", m.youtubeId, "intro_facebook", "", "line_body", m.subject, "facebook_img", "");
    }

    private Map<String, Object> template(Shop shop, Map<String, String> p) {
        String q = "?shop_id=" + shop.id;
        String grey = "#888888";
        List<Object> tabs = List.of(
                tab("MG", "Messages", "", "tab_message", "1", shop),
                tab("CI", "Check-in", "", "tab_checkin", "2", shop),
                tab("MP", "My page", baseUrl + "page/mypage" + q, "tab_mypage", "3", shop),
                tab("AS", "Access", baseUrl + "page/access" + q, "tab_access", "4", shop));
        List<Object> hamburger = List.of(
                obj("func_code", "ID", "disp_name", "About the shop", "url", baseUrl + "page/introduce" + q,
                        "icon_name", "hg_introduce.png", "disp_sort_num", "1"),
                obj("func_code", "ST", "disp_name", "Settings", "url", baseUrl + "page/settings" + q,
                        "icon_name", "hg_settings.png", "disp_sort_num", "2"));
        List<Object> checkins = List.of(
                item("CHECK_IN_01", "checkin_sound", "Check in by sound", "Listening...", shop),
                item("CHECK_IN_02", "checkin_qr", "Check in by QR code", "Reading...", shop));
        List<Object> authorities = List.of(
                item("AUTH_01", "auth_bluetooth", "Turn on Bluetooth", "Bluetooth is on", shop),
                item("AUTH_03", "auth_location", "Turn on location", "Location is on", shop),
                item("AUTH_05", "auth_notification", "Allow notifications", "Notifications are on", shop),
                item("AUTH_07", "auth_wifi", "Turn on Wi-Fi", "Wi-Fi is on", shop),
                obj("app_func_code", "AUTH_08", "img_name", "btn_next.png", "img_name_on", "btn_next.png",
                        "img_name_hover", "btn_next_hover.png", "disp_name", "Next", "font_color_code", "#FFFFFF",
                        "disp_name_on", "Next", "font_color_code_on", "#FFFFFF", "font_color_code_hover", grey),
                item("AUTH_10", "auth_felica", "Set up Osaifu-Keitai", "Osaifu-Keitai is ready", shop),
                item("AUTH_11", "auth_felica", "Turn on FeliCa", "FeliCa is on", shop));
        String txtVersion = "1", imgVersion = "1";
        return obj("h_bg_type", "0", "h_bg_code", shop.color, "t_bg_type", "1", "t_bg_code", "#FFFFFF",
                "h_logo_type", "1", "h_logo_text", shop.name, "h_logo_text_color_code", "#FFFFFF",
                "hbg_bg_code", "#333333", "hbg_txt_code", "#FFFFFF", "message_detail_color", shop.color,
                "message_banner_bg_code", "#F5F5F5", "t_menu_list", tabs, "hbg_menu_list", hamburger,
                "checkin_list", checkins, "authority_list", authorities,
                "is_img_update", !imgVersion.equals(p.get("img_version")),
                "is_txt_update", !txtVersion.equals(p.get("txt_version")),
                "use_wifi_flg", shop.id == 1 ? 1 : 0, "txt_version", txtVersion, "img_version", imgVersion,
                "download_url", baseUrl + "download/" + shop.id + "/contents.zip", "lang_change_flag", false,
                "is_show_message_list_img", true,
                "access_map_list", obj("app_func_code", "ACCESS_MAP_01", "disp_name", "Route",
                        "disp_name_on", "Route", "font_color_code", shop.color, "font_color_code_hover", grey),
                "setting_url", baseUrl + "page/settings" + q, "send_interval", sendInterval, "is_introduction", 1,
                "init_regist_url", baseUrl + "page/register" + q, "service_stop_state", serviceStopState,
                "service_stop_url", baseUrl + "page/stop" + q);
    }

    private static Map<String, Object> tab(String code, String name, String url, String icon, String sort, Shop shop) {
        return obj("func_code", code, "disp_name", name, "url", url, "icon_name", icon + ".png",
                "executing_icon_name", icon + "_on.png", "disp_sort_num", sort,
                "font_color_code", "#888888", "font_color_code_on", shop.color);
    }

    private static Map<String, Object> item(String code, String img, String name, String nameOn, Shop shop) {
        return obj("app_func_code", code, "img_name", img + ".png", "img_name_on", img + "_on.png",
                "img_name_hover", img + "_hover.png", "disp_name", name, "font_color_code", shop.color,
                "disp_name_on", nameOn, "font_color_code_on", "#555555", "font_color_code_hover", "#333333");
    }

    // ---------------------------------------------------------------- HTML pages

    private synchronized String page(String path, Map<String, String> p) {
        if (path.equals("api/tracking")) {
            boolean known = members.containsValue(toInt(p.get("member_id")));
            return html("Tracking", !known ? "<p>Unknown member.</p>"
                    : "<p>Member " + p.get("member_id") + " registered for shop " + p.get("shop_id") + ".</p>");
        }
        if (!path.startsWith("page/")) return null;
        Shop shop = shop(p.getOrDefault("shop_id", "1"));
        if (shop == null) return null;
        String coupon = enc(baseUrl + "page/coupon?shop_id=" + shop.id);
        String share = enc("I'm at " + shop.name);
        switch (path) {
            case "page/register":
                return html("Member registration", "<form><input name=\"nickname\"></form>"
                        + link("root/firstInstallFinish", "Register"));
            case "page/settings":
                return html("Settings", link("root/shopChange?shop_id=2&txt_version=1&img_version=1", "Change to shop 2")
                        + link("root/firstInstallFinish", "Finish") + link("root/ReturnToHome", "Home")
                        + link("root/recommendSetting", "Recommended device settings")
                        + link("openDialog/suggestion/wifi", "Shop Wi-Fi"));
            case "page/mypage":
                return html("My page", link("home/loadUrl?url=" + coupon, "Coupon here")
                        + link("root/openLaunch?url=" + coupon, "Coupon above")
                        + link("appDelegate/openBrower?url=" + coupon, "Coupon in the browser")
                        + link("message/", "Messages") + link("checkin/", "Check-in")
                        + link("shopmap/openmap?shop_location=" + shop.location + "&shop_address="
                        + enc(shop.address) + "&shop_name="
                        + enc(shop.name), "Map")
                        + link("root/lineShare?post_contents=" + share, "LINE")
                        + link("root/twShare?post_contents=" + share, "Twitter")
                        + link("root/fbShare?post_contents=" + share + "&url=" + coupon, "Facebook")
                        + link("root/igShare", "Instagram")
                        + link("launchApp?app_id=jp.naver.line.android", "Open LINE")
                        + "<a href=\"tel:" + shop.phone + "\">Call</a>");
            case "page/introduce":
                return html(shop.name, "<p>" + shop.address + "</p><p>" + shop.email + "</p>");
            case "page/access":
                return html("Access", "<p>" + shop.address + "</p>" + link("shopmap/openmap?shop_location="
                        + shop.location + "&shop_name=" + enc(shop.name), "Map"));
            case "page/coupon":
                return html("Coupon", "<p>10% off at " + shop.name + ".</p>");
            case "page/stop":
                return html("Maintenance", "<p>" + shop.name + " is under maintenance.</p>");
            default:
                return null;
        }
    }

    /** Query-encodes with %20 for spaces: android.net.Uri.getQueryParameter keeps a '+'. */
    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private String link(String command, String text) {
        return "<p><a href=\"" + baseUrl + command.replace("&", "&amp;") + "\">" + text + "</a></p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- design contents

    private static byte[] png(Color color) {
        return png(32, 32, RECT, color, null, null);
    }

    private static final int RECT = 0, ROUND = 1, OVAL = 2, TRIANGLE = 3, DIAMOND = 4;
    private static final Color GREY = new Color(0xC8, 0xC8, 0xC8);

    /** One solid shape filling width x height, with a word on it for a button that shows by its image alone. */
    private static byte[] png(int width, int height, int shape, Color color, String word, Color wordColor) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        int arc = Math.min(width, height) / 2;
        switch (shape) {
            case ROUND: g.fillRoundRect(0, 0, width, height, arc, arc); break;
            case OVAL: g.fillOval(0, 0, width, height); break;
            case TRIANGLE: g.fillPolygon(new Polygon(new int[]{width / 2, width, 0}, new int[]{0, height, height}, 3)); break;
            case DIAMOND: g.fillPolygon(new Polygon(new int[]{width / 2, width, width / 2, 0},
                    new int[]{0, height / 2, height, height / 2}, 4)); break;
            default: g.fillRect(0, 0, width, height);
        }
        if (word != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            int size = height / 2;
            do {
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size--));
            } while (g.getFontMetrics().stringWidth(word) > width - 2 && size > 6);
            g.setColor(wordColor);
            g.drawString(word, (width - g.getFontMetrics().stringWidth(word)) / 2,
                    (height - g.getFontMetrics().getHeight()) / 2 + g.getFontMetrics().getAscent());
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * A shape per design image, of the size the screen shows it at: the screen background light,
     * the header in the shop's colour with white buttons that carry their word, and each control's
     * states apart: light in the shop's colour, deeper while pressed (hover) and grey once on.
     */
    private static byte[] design(String name, Color shop) {
        boolean on = name.endsWith("_on.png"), hover = name.endsWith("_hover.png");
        Color state = hover ? mix(shop, 0.5f) : on ? GREY : mix(shop, 0.2f);
        switch (name.replaceAll("(_on|_off|_hover)?\\.png$", "")) {
            case "background": return png(new Color(0xF5, 0xF5, 0xF5));
            case "header_bg": return png(shop);
            case "header_back": return png(32, 32, ROUND, Color.WHITE, "Back", shop);
            case "header_close": return png(32, 32, ROUND, Color.WHITE, "Close", shop);
            case "btn_next": return png(320, 48, ROUND, hover ? shop.darker() : shop, null, null);
            case "ini_checkbtn": return png(32, 32, ROUND, on ? shop : GREY, null, null);
            case "checkin": return png(320, 160, ROUND, shop, null, null);
            case "checkin_mic": return png(160, 160, OVAL, shop, null, null);
            case "checkin_felica": return png(160, 160, ROUND, shop, null, null);
            case "message_coupon": return png(320, 96, ROUND, new Color(0xFF, 0xB3, 0x00), null, null);
            case "tab_message": return png(32, 32, ROUND, on ? shop : GREY, null, null);
            case "tab_checkin": return png(32, 32, OVAL, on ? shop : GREY, null, null);
            case "tab_mypage": return png(32, 32, TRIANGLE, on ? shop : GREY, null, null);
            case "tab_access": return png(32, 32, DIAMOND, on ? shop : GREY, null, null);
            case "hg_introduce": return png(32, 32, OVAL, shop, null, null);
            case "hg_settings": return png(32, 32, ROUND, Color.WHITE, null, null);
            case "checkin_sound": return png(120, 120, OVAL, state, null, null);
            case "checkin_qr": return png(120, 120, ROUND, state, null, null);
            default: return png(320, 56, ROUND, state, null, null);   // auth_*: the settings' buttons
        }
    }

    /** The shop's colour at the given strength over white. */
    private static Color mix(Color color, float strength) {
        return new Color(Math.round(255 - (255 - color.getRed()) * strength),
                Math.round(255 - (255 - color.getGreen()) * strength),
                Math.round(255 - (255 - color.getBlue()) * strength));
    }

    private static byte[] zip(Color shop) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String name : ZIP_IMAGES) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(design(name, shop));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
