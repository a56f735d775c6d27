/*
 * Stand-in for the shop's REST server, which can't be had: a small working replacement that serves
 * the paths RetrofitInterface calls, with the same form fields and JSON keys, and does the real work
 * on its own in-memory state (users, wallets, orders, top-up requests, payments, subscriptions),
 * seeded from shop-data.json beside this file. It listens on 127.0.0.1 only.
 *
 * Start it from a test with ShopBackend.start(0) and point RetrofitClient's base URL at baseUrl();
 * or by hand, with Gson and this folder (for shop-data.json) on the class path:
 *   java -cp <classes>:<gson jar>:stubs/backend backend.ShopBackend 8080
 * One extra call stands for the shop owner (tests and tries only):
 *   POST owner/wallet_request_status  txn_id=<id>&status=1 (approve, credits the wallet) | 2 (cancel)
 */
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopBackend {

    // ---- state, seeded from shop-data.json (keys there are the snake_case of these field names) ----

    static final class User {
        String id, name, email, password, mobileNo;
        long wallet;
        String subscribedPlan = "";
        transient LocalDate subscriptionStart, subscriptionEnd; // transient: not read from the seed
    }

    static final class MasterCategory { String id, name, image; }

    static final class Category { String id, masterCategory, name, image, singleOrder, rules; }

    static final class Plan {
        String id, categoryId, name, price, subscriptionPrice, status, description, image;
    }

    static final class Coupon { String code, discount, minimum; boolean active; }

    static final class SubscriptionPlan { String id, name, price, days; }

    static final class Event { String ename, description, image; }

    static final class Seed {
        Map<String, String> shop, senders;
        List<MasterCategory> masterCategories;
        List<Category> categories;
        List<Plan> plans;
        List<Coupon> coupons;
        List<SubscriptionPlan> subscriptionPlans;
        List<Event> events;
        List<User> users;
    }

    static final class Order {
        String userId, categoryId, pname, amount, paymentReference, createdAt;
        String status = "0";
    }

    /** A top-up request (sent money by hand) or a payment started on the payment page. */
    static final class WalletTxn {
        String userId, txnId, senderId, senderName, createdAt;
        long amount;
        String status = "0";
    }

    static final class HistoryRow { String userId, amount, timestamp, remarks; }

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson JSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Seed seed;
    private final List<User> users;
    private final List<Order> orders = new ArrayList<>();
    private final List<WalletTxn> walletTxns = new ArrayList<>();
    private final List<HistoryRow> subscriptionHistory = new ArrayList<>();
    private int nextUserId;

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    private ShopBackend() throws IOException {
        try (InputStream in = ShopBackend.class.getResourceAsStream("shop-data.json")) {
            if (in == null) throw new IOException("shop-data.json not on the class path beside backend.ShopBackend");
            Gson seedJson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            seed = seedJson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        users = new ArrayList<>(seed.users);
        for (User u : users) nextUserId = Math.max(nextUserId, Integer.parseInt(u.id));
        nextUserId++;
    }

    public static ShopBackend start(int port) throws IOException {
        final ShopBackend backend = new ShopBackend();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "shop-backend");
                t.setDaemon(true);
                return t;
            }
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        });
        backend.server.start();
        backend.baseUrl = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/";
        return backend;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        ShopBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.baseUrl());
        Thread.currentThread().join(); // serve until the process is stopped
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").trim();
            if (path.startsWith("/")) path = path.substring(1);
            Map<String, String> form = readParams(exchange);
            if (path.startsWith("pay/") && "GET".equals(exchange.getRequestMethod())) {
                String page;
                synchronized (this) {
                    page = paymentPage(path.substring(4));
                }
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? "Not found" : page);
                return;
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = route(path, form);
            }
            if (reply == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found");
            } else {
                send(exchange, 200, "application/json; charset=utf-8", JSON.toJson(reply));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The body's fields; a body is form-urlencoded or multipart/form-data. */
    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, params);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseUrlEncoded(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts only: each part's name (from Content-Disposition) and its content as UTF-8. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params) {
        int at = type.indexOf("boundary=");
        if (at < 0) return;
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps bytes to chars one to one, so the parts can be cut as text and decoded after.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // ---- the API ----

    private Map<String, Object> route(String path, Map<String, String> f) {
        switch (path) {
            case "auth/login": return login(f);
            case "user/register_user": return register(f);
            case "user/forgetPassword": return forgetPassword(f);
            case "user/update_device_id": return status(user(f.get("user_id")) != null);
            case "user/user_data": return userData(f);
            case "user/update_user": return updateUser(f);
            case "user/shop_status": return shopStatus();
            case "user/master_category_list": return masterCategories();
            case "user/category_list": return categories(f);
            case "user/plan_list": return plans(f);
            case "user/validate_coupan": return validateCoupon(f);
            case "user/request": return placeOrder(f);
            case "user//get_request_list": return orderList(f);
            case "user/get_senders": return senders();
            case "user/wallet_request": return walletRequest(f);
            case "user/get_wallet_request": return walletRequestList(f);
            case "user/wallet_request_webview": return startPayment(f);
            case "user/subscription_plans": return subscriptionPlans();
            case "user/subscribe_plan": return subscribe(f);
            case "user/get_subscription_history": return subscriptionHistory(f);
            case "user/event_list": return events();
            case "owner/wallet_request_status": return setWalletRequestStatus(f);
            default: return null;
        }
    }

    private Map<String, Object> login(Map<String, String> f) {
        String email = text(f.get("email")), password = text(f.get("password"));
        for (User u : users) {
            if (!email.isEmpty() && u.email.equalsIgnoreCase(email) && u.password.equals(password)) {
                Map<String, Object> data = obj("id", u.id, "name", u.name, "mobile_no", u.mobileNo);
                return obj("status", true, "message", "Login successful", "data", data);
            }
        }
        return fail("Email or Password Not Matched");
    }

    private Map<String, Object> register(Map<String, String> f) {
        String name = text(f.get("name")), email = text(f.get("email")), mobile = text(f.get("mobile_no"));
        String password = text(f.get("password"));
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty() || password.isEmpty()) {
            return fail("Name, e-mail, mobile number and password are required");
        }
        for (User u : users) {
            if (u.email.equalsIgnoreCase(email)) return fail("E-mail already registered");
        }
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.name = name;
        u.email = email;
        u.mobileNo = mobile;
        u.password = password;
        users.add(u);
        return obj("status", true, "message", "Registered successfully");
    }

    /** The app sends the stored user id, or for a signed-out user the e-mail typed on the sign-in screen. */
    private Map<String, Object> forgetPassword(Map<String, String> f) {
        String account = text(f.get("user_id"));
        for (User u : users) if (u.id.equals(account) || u.email.equalsIgnoreCase(account)) return status(true);
        return status(false);
    }

    private Map<String, Object> userData(Map<String, String> f) {
        User u = user(f.get("user_id"));
        if (u == null) return fail("User not found");
        boolean subscribed = u.subscriptionEnd != null && !u.subscriptionEnd.isBefore(LocalDate.now());
        Map<String, Object> data = obj("name", u.name, "email", u.email, "mobile_no", u.mobileNo,
                "wallet_balance", String.valueOf(u.wallet), "is_subscribed", subscribed ? "1" : "0",
                "subscribed_plan", u.subscribedPlan,
                "subscription_start", u.subscriptionStart == null ? "" : u.subscriptionStart.format(DAY),
                "subscription_end", u.subscriptionEnd == null ? "" : u.subscriptionEnd.format(DAY));
        return obj("status", true, "data", data);
    }

    private Map<String, Object> updateUser(Map<String, String> f) {
        User u = user(f.get("user_id"));
        if (u == null) return fail("User not found");
        String name = text(f.get("name")), email = text(f.get("email")), mobile = text(f.get("mobile_no"));
        for (User other : users) {
            if (other == u) continue;
            if (!email.isEmpty() && other.email.equalsIgnoreCase(email)) return fail("E-mail already registered");
        }
        if (!name.isEmpty()) u.name = name;
        if (!email.isEmpty()) u.email = email;
        if (!mobile.isEmpty()) u.mobileNo = mobile;
        return obj("status", true, "message", "Profile updated successfully");
    }

    private Map<String, Object> shopStatus() {
        Map<String, String> s = seed.shop;
        return obj("status", true, "shop_status", s.get("shop_status"), "shop_msg", s.get("shop_msg"),
                "popup_status", s.get("popup_status"), "popup_text", s.get("popup_text"),
                "popup_image", image(s.get("popup_image")),
                "popup_status2", s.get("popup_status2"), "popup_text2", s.get("popup_text2"),
                "popup_image2", image(s.get("popup_image2")));
    }

    private Map<String, Object> masterCategories() {
        List<Object> data = new ArrayList<>();
        for (MasterCategory m : seed.masterCategories) {
            data.add(obj("id", m.id, "name", m.name, "image", image(m.image)));
        }
        return list(data);
    }

    private Map<String, Object> categories(Map<String, String> f) {
        String userId = text(f.get("user_id")), master = text(f.get("master_category"));
        List<Object> data = new ArrayList<>();
        for (Category c : seed.categories) {
            if (!c.masterCategory.equals(master)) continue;
            int purchased = 0;
            for (Order o : orders) {
                if (o.userId.equals(userId) && o.categoryId.equals(c.id)) purchased++;
            }
            data.add(obj("category_id", c.id, "category_name", c.name, "image", image(c.image),
                    "single_order", c.singleOrder, "purchased", String.valueOf(purchased), "cat_rules", c.rules));
        }
        return list(data);
    }

    private Map<String, Object> plans(Map<String, String> f) {
        String categoryId = text(f.get("category_id"));
        List<Object> data = new ArrayList<>();
        for (Plan p : seed.plans) {
            if (!p.categoryId.equals(categoryId)) continue;
            data.add(obj("plans_id", p.id, "category_id", p.categoryId, "pname", p.name, "price", p.price,
                    "subscription_price", p.subscriptionPrice, "status", p.status,
                    "description", p.description, "image", image(p.image)));
        }
        return list(data);
    }

    private Map<String, Object> validateCoupon(Map<String, String> f) {
        String code = text(f.get("coupan_code"));
        Long amount = wholeNumber(f.get("amount"));
        for (Coupon c : seed.coupons) {
            if (!c.code.equalsIgnoreCase(code)) continue;
            if (!c.active) return fail("Coupon has expired");
            if (amount == null || amount < Long.parseLong(c.minimum)) {
                return fail("Minimum order amount for this coupon is " + c.minimum);
            }
            return obj("status", true, "message", "Coupon applied", "amount", c.discount);
        }
        return fail("Invalid coupon code");
    }

    private Map<String, Object> placeOrder(Map<String, String> f) {
        User u = user(f.get("user_id"));
        if (u == null) return fail("User not found");
        Plan plan = null;
        for (Plan p : seed.plans) if (p.id.equals(text(f.get("plan_id")))) plan = p;
        if (plan == null) return fail("Plan not found");
        Long paid = amountOrZero(f.get("paid_amount")), fromWallet = amountOrZero(f.get("paid_from_wallet"));
        if (paid == null || fromWallet == null || paid < 0 || fromWallet < 0) return fail("Invalid amount");
        if (fromWallet > u.wallet) return fail("Insufficient wallet balance");
        u.wallet -= fromWallet;
        Order o = new Order();
        o.userId = u.id;
        o.categoryId = plan.categoryId;
        o.pname = plan.name;
        o.amount = String.valueOf(paid + fromWallet);
        o.paymentReference = text(f.get("payment_reference"));
        o.createdAt = LocalDateTime.now().format(STAMP);
        orders.add(o);
        return obj("status", true, "message", "Order placed successfully");
    }

    private Map<String, Object> orderList(Map<String, String> f) {
        User u = user(f.get("user_id"));
        if (u == null) return fail("User not found");
        List<Object> data = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.userId.equals(u.id)) continue;
            data.add(obj("pname", o.pname, "amount", o.amount, "payment_reference", o.paymentReference,
                    "status", o.status, "created_at", o.createdAt));
        }
        return list(data);
    }

    private Map<String, Object> senders() {
        Map<String, String> s = seed.senders;
        return obj("status", true, "bkash", s.get("bkash"), "nagad", s.get("nagad"), "rocket", s.get("rocket"),
                "upay", s.get("upay"));
    }

    private Map<String, Object> walletRequest(Map<String, String> f) {
        String error = checkNewTxn(f);
        if (error != null) return fail(error);
        addWalletTxn(f, text(f.get("sender_id")), text(f.get("sender_name")));
        return obj("status", true, "message", "Wallet request sent; the amount is added once it is approved");
    }

    private Map<String, Object> startPayment(Map<String, String> f) {
        String error = checkNewTxn(f);
        if (error != null) return fail(error);
        WalletTxn t = addWalletTxn(f, "", "udoktapay");
        return obj("status", true, "payment_url", baseUrl + "pay/" + t.txnId);
    }

    /** Why a new top-up request or payment can't be made from these fields, or null if it can. */
    private String checkNewTxn(Map<String, String> f) {
        if (user(f.get("user_id")) == null) return "User not found";
        String amount = text(f.get("amount")), txnId = text(f.get("txn_id"));
        if (amount.isEmpty()) return "Amount is required";
        if (txnId.isEmpty()) return "Transaction id is required";
        Long value = wholeNumber(amount);
        if (value == null || value <= 0) return "Amount must be a positive whole number";
        if (walletTxn(txnId) != null) return "Transaction id already used";
        return null;
    }

    private WalletTxn addWalletTxn(Map<String, String> f, String senderId, String senderName) {
        WalletTxn t = new WalletTxn();
        t.userId = text(f.get("user_id"));
        t.txnId = text(f.get("txn_id"));
        t.amount = wholeNumber(f.get("amount"));
        t.senderId = senderId;
        t.senderName = senderName;
        t.createdAt = LocalDateTime.now().format(STAMP);
        walletTxns.add(t);
        return t;
    }

    private Map<String, Object> walletRequestList(Map<String, String> f) {
        User u = user(f.get("user_id"));
        if (u == null) return fail("User not found");
        List<Object> data = new ArrayList<>();
        for (int i = walletTxns.size() - 1; i >= 0; i--) {
            WalletTxn t = walletTxns.get(i);
            if (!t.userId.equals(u.id)) continue;
            data.add(obj("txn_id", t.txnId, "amount", String.valueOf(t.amount), "created_at", t.createdAt,
                    "sender_id", t.senderId, "sender_name", t.senderName, "status", t.status));
        }
        return list(data);
    }

    private String paymentPage(String txnId) {
        WalletTxn t = walletTxn(txnId);
        if (t == null || !t.senderName.equals("udoktapay")) return null;
        String state = t.status.equals("1") ? "paid" : t.status.equals("2") ? "cancelled" : "unpaid";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment " + html(t.txnId)
                + "</title></head><body><h1>Payment " + html(t.txnId) + "</h1><p>Amount: " + t.amount
                + "</p><p>Status: " + state + "</p><p>This is a billing stand-in: no payment can be made here."
                + "</p></body></html>";
    }

    private Map<String, Object> subscriptionPlans() {
        List<Object> data = new ArrayList<>();
        for (SubscriptionPlan p : seed.subscriptionPlans) {
            data.add(obj("sub_plan_id", p.id, "sub_plan_name", p.name, "price", p.price, "no_of_days", p.days));
        }
        return list(data);
    }

    private Map<String, Object> subscribe(Map<String, String> f) {
        User u = user(f.get("user_id"));
        if (u == null) return fail("User not found");
        SubscriptionPlan plan = null;
        for (SubscriptionPlan p : seed.subscriptionPlans) if (p.id.equals(text(f.get("sub_plan_id")))) plan = p;
        if (plan == null) return fail("Subscription plan not found");
        long price = Long.parseLong(plan.price);
        if (u.wallet < price) return fail("Insufficient wallet balance");
        u.wallet -= price;
        u.subscribedPlan = plan.name;
        u.subscriptionStart = LocalDate.now();
        u.subscriptionEnd = u.subscriptionStart.plusDays(Long.parseLong(plan.days));
        HistoryRow row = new HistoryRow();
        row.userId = u.id;
        row.amount = plan.price;
        row.timestamp = LocalDateTime.now().format(STAMP);
        row.remarks = "Subscribed to " + plan.name;
        subscriptionHistory.add(row);
        return obj("status", true, "message", "Subscribed to " + plan.name + " until " + u.subscriptionEnd.format(DAY));
    }

    private Map<String, Object> subscriptionHistory(Map<String, String> f) {
        User u = user(f.get("user_id"));
        if (u == null) return fail("User not found");
        List<Object> data = new ArrayList<>();
        for (int i = subscriptionHistory.size() - 1; i >= 0; i--) {
            HistoryRow r = subscriptionHistory.get(i);
            if (r.userId.equals(u.id)) data.add(obj("amount", r.amount, "timestamp", r.timestamp, "remarks", r.remarks));
        }
        return list(data);
    }

    private Map<String, Object> events() {
        List<Object> data = new ArrayList<>();
        for (Event e : seed.events) {
            data.add(obj("ename", e.ename, "description", e.description, "image", image(e.image)));
        }
        return list(data);
    }

    /** The shop owner's call: "1" approves a pending request or payment and credits the wallet, "2" cancels it. */
    private Map<String, Object> setWalletRequestStatus(Map<String, String> f) {
        WalletTxn t = walletTxn(text(f.get("txn_id")));
        String status = text(f.get("status"));
        if (t == null) return fail("Transaction not found");
        if (!t.status.equals("0")) return fail("Transaction is not pending");
        if (status.equals("1")) {
            User u = user(t.userId);
            if (u != null) u.wallet += t.amount;
            t.status = "1";
            return obj("status", true, "message", "Approved; wallet credited with " + t.amount);
        }
        if (status.equals("2")) {
            t.status = "2";
            return obj("status", true, "message", "Cancelled");
        }
        return fail("Status must be 1 (approve) or 2 (cancel)");
    }

    // ---- helpers ----

    private User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    private WalletTxn walletTxn(String txnId) {
        for (WalletTxn t : walletTxns) if (t.txnId.equals(txnId)) return t;
        return null;
    }

    private String image(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    /** A whole number written as "100" or "100.0"; null when it is anything else. */
    private static Long wholeNumber(String value) {
        try {
            return new BigDecimal(text(value)).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    /** Like wholeNumber, but an absent or empty value is 0. */
    private static Long amountOrZero(String value) {
        return text(value).isEmpty() ? Long.valueOf(0) : wholeNumber(value);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> status(boolean ok) {
        return obj("status", ok, "message", ok ? "Done" : "User not found");
    }

    private static Map<String, Object> fail(String message) {
        return obj("status", false, "message", message);
    }

    private static Map<String, Object> list(List<Object> data) {
        return obj("status", true, "data", data);
    }
}
