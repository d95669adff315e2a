// Stand-in for the app's backend server (replacement of the loan server): HTTP, routing, envelope, cipher.
package stubserver;

/*
 * The contract: what each path reads, and what its answer's data holds (keys = the app's bean properties).
 * app/* answers {"resultCode":10000,"resultMsg":"...","data":"<8 random><Base64 AES/CBC><64 hex key>"}; no data for
 * submits and errors. [T] needs token (from login/registration); a missing or unknown token answers -9999 "Please log
 * in again". Errors: -20007 wrong password, -20005 no such username/account, -20002 wrong or expired code, -10005 phone
 * not registered, -30005 user exists, -9999 anything else. encodedPost's device params are accepted and not needed.
 *
 * app/checkVersion        phone, v, o -> CheckVersionBean{registerMethod (1 phone+SMS, 2 username), version, type (1 update
 *                         available), iscompulsively (1 v below the minimum), title, content, url, crawlApp, crawlDeviceFingerprint}
 * app/sendSms             phone, type (1 register: phone must be new; 4 reset: phone must have an account) -> SMSBean{verifyId};
 *                         the 6-digit code goes to the server log and getLastSmsCode()
 * app/verifyCodeList      phone, type (1 register, 2 reset), code, verifyId -> [VerifyCodeBean{userId, userName, verifyKtp
 *                         (1: the reset must give ktpNumber), orderInProgress}]; the code stays valid for the next step
 * app/queryRegisterUser   phone, password, verifyId, code (phone registration) | username, password -> UserBean{userId, mobile, token}
 * app/queryUserLogin      username (a username or the registered phone), password -> UserBean
 * app/queryUser           phone, verifyId, code, userId, password, ktpNumber (if verifyKtp=1): password reset -> UserBean (signed in)
 * app/userInfo [T] -> UserBean
 * app/submitData [T] account: the account binding (mohe) step -> no data    app/queryMoheStatus [T] -> MoheStatusBean{status (1 bound)}
 * app/infoStatus [T]      -> InfoStatusBean{personal, job, contact, bankCard (1 done; after a closed loan the first three
 *                         must be saved again), isOldUser (1 had a loan, 2 repaid one late), content, livingCertification
 *                         ("1" face done), openFaceIdOcr, openFaceIdLiveStill}
 * app/personInfo, queryPerson [T] -> PersonBean{saved fields, ktpPhoto, imageDomain, modifyInformation (2 name/KTP locked)}
 * app/submitPerson [T]    name, ktpNumber, gender, birthDate, maritalStatus, province, city, area, street, detailedAddress,
 *                         mobile, familyLandline, email, whatsapp -> no data
 * app/jobData [T] -> JobBean            app/submitJobData [T] occupation, workingSeniority, incomeLevel, payDate -> no data
 * app/contacts [T] -> [ContactPersonBean{relationship, name, mobile}]
 * app/submitContacts [T]  contacts = CryptoUtils.encrypt(JSON of the ContactItem list), at least 2 -> no data
 * app/bankList -> [BankListBean{bankCode, bankName, bankLogo (a path on imageDomain), imageDomain}]
 * app/bankInfo [T] -> BankInfoBean      app/submitBaseInfo [T] bankPhone, bankCode, bankCardNumber -> no data
 * app/uploadImages, uploadFiles, uploadPhoto, uploadFile [T] multipart: type (1 KTP, 2 work photo, 3 NPWP, 4 payroll,
 *                         5 face), part "file" (an empty one is refused) -> UploadBean{url} (a path such as
 *                         upload/1003.jpg; GET serves it)
 * app/queryFace [T]       url (a KTP upload, default the last) -> FaceBean{requestId, idNumber, name (the identity already
 *                         saved, empty if none), url, imageDomain}
 * app/submitFace [T]      type=1 url, idNumber, name: KTP confirmed | type=5 url: liveness done -> no data
 * app/queryFaceVerification [T] -> FaceVerificationBean{faceAuthenticate, megLiveStill, megOcr}
 * app/loanInfo            token optional -> LoanInfoBean{product{loan [LoanBean]}, loanProgress (the open order)}; orderStatus:
 *                         1 submitted, 2 re-audit, 3/8 rejected, 6 approved, 4 disbursed, 5 VA chosen (refundBank set),
 *                         23 VA expired, 7 repaid (until app/repayment); showRate is in 1/100 % a day
 * app/borrowingStatus [T] -> BorrowingStatusBean{status (1 may apply, 0 info incomplete, 2 has an open order)}
 * app/calculateAmount [T] loanAmount, loanPeriod, couponId (fee coupon, optional) -> CalculateAmountBean
 * app/privacy [T]         loanAmount, loanPeriod, couponId -> PrivacyBean{content (the agreement for these terms)}
 * app/submitDetails, submitLoanBase, submitLoanDetail [T] any fields (location, device id, app list...) kept -> no data
 * app/submitApplication [T] loanAmount, loanPeriod, loanDays, purpose, couponId -> no data (a new order in status 1)
 * app/coupons, queryRefundCoupons [T] status (2 unused, 3 used, 4 expired, else all), couponType (1 repayment, 2 fee;
 *                         refund default 1), loanPeriod (days) or orderId, page, size -> [CouponBean] (status 1 unused,
 *                         2 used, 3 expired; availability 1 usable for that loan)
 * app/queryRefundBank [T] orderId -> RefundBankBean{bankList [BankBean]}
 * app/queryOverdueAmount [T] orderId, couponId (repayment coupon, optional) -> OverdueAmountBean
 * app/submitRequest [T]   orderId, bankCode, couponId (optional) -> no data (order 4/5 -> 5 with a virtual account)
 * app/queryOrderList [T]  page, size -> [OrderListBean]   app/queryOrderDetails [T] orderId -> OrderDetailsBean; orderStatus
 *                         of both: 2 rejected, 3 under review, 4 to repay, 6 overdue, 7 repaid, 8 submitted, 9 approved
 * app/submitAuditRetry [T] orderId -> no data (3/8 -> 2)   app/repayment [T] orderId -> no data (repaid order 7 closed)
 * app/service -> ServiceBean
 * GET page/privacyPolicy, loanProtocol, loanAgreement (token, orderId), repaymentAssistance -> HTML with the query params;
 *     GET logo/<bankCode>.png -> the bank's logo
 * POST admin/approve, disburse, markRepaid (orderId or phone), reject (orderId or phone, reason, status 3|8),
 *      setRegisterMethod (registerMethod), lastSms (phone optional), advanceDays (days) -> plain JSON
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static stubserver.ServerState.*;

/**
 * The stub loan server: a JDK HttpServer on 127.0.0.1 that answers the app's paths from the
 * in-memory ServerState, plus a small admin path for back-office steps. Tests start it in-process
 * with new StubServer(0).start() and point server.url at getBaseUrl().
 */
public class StubServer {

    private final ServerState state = new ServerState();
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Stub server listening at " + s.getBaseUrl());
    }

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The settings and data behind the answers; lock on it when changing them while requests run. */
    public ServerState getState() {
        return state;
    }

    // ---- back-office steps, also on the admin path; each takes the order's id ----

    public void approve(String orderId) {
        state.approve(orderId);
    }

    /** Status 3: the information was not approved; 8: the loan was refused. */
    public void reject(String orderId, String reason, int status) {
        state.reject(orderId, reason, status);
    }

    public void reject(String orderId, String reason) {
        state.reject(orderId, reason, 3);
    }

    public void disburse(String orderId) {
        state.disburse(orderId);
    }

    public void markRepaid(String orderId) {
        state.markRepaid(orderId);
    }

    public void setRegisterMethod(int registerMethod) {
        state.settings.registerMethod = registerMethod;
    }

    /** The last SMS code sent to phone (or to anyone when phone is null), or null. */
    public String getLastSmsCode(String phone) {
        return state.lastSmsCode(phone);
    }

    public String getLastSmsCode() {
        return state.lastSmsCode(null);
    }

    /** The open order of the account with this phone or username, or null. */
    public String currentOrderId(String phoneOrUsername) {
        return state.currentOrderId(phoneOrUsername);
    }

    /** Moves the server's clock on, so deadlines, codes, coupons and virtual accounts age. */
    public void advanceDays(int days) {
        state.advanceDays(days);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            List<Object[]> files = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " " + params.keySet()
                    + (files.isEmpty() ? "" : " +" + files.size() + " file(s)"));
            if (path.startsWith("app/")) {
                send(ex, 200, "application/json; charset=utf-8", envelope(true, () -> route(path.substring(4), params, files)));
            } else if (path.startsWith("admin/")) {
                send(ex, 200, "application/json; charset=utf-8", envelope(false, () -> admin(path.substring(6), params)));
            } else if (path.startsWith("page/")) {
                String html = html(path.substring(5), params);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? "Not found" : html);
            } else if (path.matches("logo/\\w+\\.png")) {
                sendBytes(ex, 200, "image/png", logo(path.substring(5, path.length() - 4)));
            } else {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(path);
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "Not found");
                } else {
                    String mime = URLConnection.guessContentTypeFromName(path);
                    sendBytes(ex, 200, mime == null ? "application/octet-stream" : mime, file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        sendBytes(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body on its boundary: string parts go to params, file parts to files as {name, bytes}. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<Object[]> files) {
        // ISO-8859-1 maps every byte to one char, so positions in the text are positions in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1), delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0 && !text.startsWith("--", pos + delimiter.length())) {
            int start = pos + delimiter.length() + 2, next = text.indexOf(delimiter, start), headerEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headerEnd < 0) {
                break;
            }
            String headers = text.substring(start, headerEnd);
            byte[] content = text.substring(headerEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers), fileName = FILENAME.matcher(headers);
            if (fileName.find()) {
                files.add(new Object[]{fileName.group(1), content});
            } else if (name.find()) {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    // ---- the app's payload cipher (mirror of http.CryptoUtils) ----

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** 8 random chars + Base64 of the AES/CBC cipher text + the 32-byte key as 64 hex chars; IV = the 8 chars twice. */
    public static String encrypt(String plain) throws Exception {
        SecureRandom rnd = new SecureRandom();
        byte[] key = new byte[32];
        rnd.nextBytes(key);
        StringBuilder random = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            random.append(RANDOM_CHARS.charAt(rnd.nextInt(RANDOM_CHARS.length())));
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), iv(random.toString()));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return random + Base64.getEncoder().encodeToString(encrypted) + HexFormat.of().formatHex(key);
    }

    /** Reads a whole payload as encrypt writes it (the split the app's callbacks use). */
    public static String decrypt(String payload) throws Exception {
        String random = payload.substring(0, 8);
        byte[] key = HexFormat.of().parseHex(payload.substring(payload.length() - 64));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), iv(random));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(payload.substring(8, payload.length() - 64)));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static IvParameterSpec iv(String random) {
        return new IvParameterSpec((random + random).getBytes(StandardCharsets.UTF_8));
    }

    // ---- app paths ----

    /** One answer: the envelope, with data encrypted for the app's paths and plain for the admin path. */
    private String envelope(boolean encrypted, Callable<Object> work) throws Exception {
        JSONObject envelope = new JSONObject(true);
        try {
            Object data;
            synchronized (state) {
                data = work.call();
            }
            envelope.put("resultCode", OK);
            envelope.put("resultMsg", "success");
            if (data != null) {
                envelope.put("data", encrypted ? encrypt(JSON.toJSONString(data)) : data);
            }
        } catch (RuntimeException e) {
            if (!(e instanceof ApiError)) {
                e.printStackTrace();
            }
            envelope.put("resultCode", e instanceof ApiError ? ((ApiError) e).code : GENERIC);
            envelope.put("resultMsg", String.valueOf(e.getMessage()));
        }
        return envelope.toJSONString();
    }

    private Object route(String name, Map<String, String> p, List<Object[]> files) throws Exception {
        ServerState s = state;
        String domain = getBaseUrl();
        String token = p.get("token");
        switch (name) {
            case "checkVersion": {
                String v = str(p, "v").isEmpty() ? s.settings.latestVersion : str(p, "v");
                return obj("registerMethod", s.settings.registerMethod, "version", s.settings.latestVersion,
                        "type", compareVersions(v, s.settings.latestVersion) < 0 ? 1 : 0,
                        "iscompulsively", compareVersions(v, s.settings.minVersion) < 0 ? 1 : 0,
                        "title", s.settings.updateTitle, "content", s.settings.updateContent, "url", s.settings.updateUrl,
                        "crawlApp", s.settings.crawlApp, "crawlDeviceFingerprint", s.settings.crawlDeviceFingerprint);
            }
            case "sendSms":
                return s.sendSms(str(p, "phone"), str(p, "type"));
            case "verifyCodeList":
                return s.verifyCodeList(p);
            case "queryRegisterUser":
                return s.register(p);
            case "queryUserLogin":
                return s.login(str(p, "username"), str(p, "password"));
            case "queryUser":
                return s.resetPassword(p);
            case "service":
                return obj("service_telepon", s.settings.serviceTelepon, "service_email", s.settings.serviceEmail,
                        "service_website", s.settings.serviceWebsite, "service_facebook", s.settings.serviceFacebook,
                        "service_instagram", s.settings.serviceInstagram, "service_twitter", s.settings.serviceTwitter);
            case "bankList":
                return s.bankList(domain);
            case "loanInfo":
                return s.loanInfo(token == null ? null : s.users.get(s.tokens.get(token)), domain);
            default:
                break;
        }
        User u = s.userByToken(token);
        switch (name) {
            case "userInfo":
                return s.userBean(u, token);
            case "submitData":
                u.moheAccount = str(p, "account");
                return null;
            case "queryMoheStatus":
                return obj("status", u.moheAccount != null ? 1 : 0);
            case "infoStatus":
                return s.infoStatus(u);
            case "personInfo":
            case "queryPerson":
                return s.person(u, domain);
            case "submitPerson":
                s.savePerson(u, p);
                return null;
            case "jobData":
                return u.job == null ? new JSONObject() : u.job;
            case "submitJobData":
                u.job = fields(p);
                u.jobAt = s.now();
                return null;
            case "contacts":
                return u.contacts == null ? new ArrayList<>() : u.contacts;
            case "submitContacts":
                s.saveContacts(u, decrypt(str(p, "contacts")));
                return null;
            case "bankInfo":
                return s.bankInfo(u);
            case "submitBaseInfo":
                s.saveBank(u, p);
                return null;
            case "uploadImages":
            case "uploadFiles":
            case "uploadPhoto":
            case "uploadFile": {
                if (files.isEmpty() || ((byte[]) files.get(0)[1]).length == 0) {
                    throw new ApiError(GENERIC, "No file was sent");
                }
                String path = null;
                for (Object[] f : files) {
                    path = s.upload(u, str(p, "type"), (String) f[0], (byte[]) f[1]);
                }
                return obj("url", path);
            }
            case "queryFace":
                return s.queryFace(u, p, domain);
            case "submitFace":
                s.submitFace(u, p);
                return null;
            case "queryFaceVerification":
                return obj("faceAuthenticate", u.faceAt > 0, "megLiveStill", s.settings.faceIdLiveStill,
                        "megOcr", s.settings.faceIdOcr);
            case "borrowingStatus":
                return obj("status", s.currentOrder(u) != null ? 2 : s.infoComplete(u) ? 1 : 0);
            case "calculateAmount":
                return s.calculate(u, p);
            case "privacy": {
                long[] a = s.amounts(u, p);
                return obj("content", s.person(u, domain).getString("name") + " borrows " + a[0] + " for " + a[1]
                        + " days, receives " + (a[0] - a[3]) + " (service fee " + a[3] + ") and repays " + (a[0] + a[2])
                        + "; a late day adds " + (s.settings.penaltyRatePerDay * 100) + "% of the amount.");
            }
            case "submitDetails":
            case "submitLoanBase":
            case "submitLoanDetail":
                u.details.putAll(fields(p));
                return null;
            case "submitApplication":
                s.submitApplication(u, p);
                return null;
            case "coupons":
                return s.couponList(u, p, "");
            case "queryRefundCoupons":
                return s.couponList(u, p, "1");
            case "queryRefundBank":
                s.order(s.order(u, str(p, "orderId")), 4, 5);
                return obj("bankList", s.bankList(domain));
            case "queryOverdueAmount":
                return s.overdueAmount(u, p);
            case "submitRequest":
                s.submitRequest(u, p);
                return null;
            case "queryOrderList": {
                List<Object> list = new ArrayList<>();
                for (Order o : s.orders.values()) {
                    if (o.userId.equals(u.userId)) {
                        list.add(0, obj("orderId", o.orderId, "loanNumber", o.loanNumber,
                                "loanAmount", String.valueOf(o.amount), "date", o.created, "orderStatus", s.recordStatus(o)));
                    }
                }
                return page(list, p);
            }
            case "queryOrderDetails": {
                Order o = s.order(u, str(p, "orderId"));
                return obj("loanNumber", o.loanNumber, "loanAmount", o.amount,
                        "getTheAmount", o.amount - o.fee, "interest", o.interest, "penaltyAmount", s.penalty(o),
                        "repaymentAmount", s.due(o, o.repayCouponId), "numberLoanDays", o.days, "bankName", o.bankName,
                        "bankCardNumber", o.bankCardNumber, "orderStatus", s.recordStatus(o),
                        "repaymentDeadline", o.deadline, "processList", o.process);
            }
            case "submitAuditRetry": {
                Order o = s.order(s.order(u, str(p, "orderId")), 3, 8);
                o.status = 2;
                s.step(o, "Submitted again for review");
                return null;
            }
            case "repayment": {
                Order o = s.order(s.order(u, str(p, "orderId")), 7);
                o.closed = true;
                u.lastClosedAt = s.now();
                return null;
            }
            default:
                throw new ApiError(GENERIC, "Unknown path app/" + name);
        }
    }

    /** Compares the first three numbers of two versions such as 1.0.2. */
    static int compareVersions(String a, String b) {
        String[] x = ("0" + a + ".0.0.0").split("\\D+"), y = ("0" + b + ".0.0.0").split("\\D+");
        for (int i = 0; i < 3; i++) {
            if (!x[i].equals(y[i])) {
                return Integer.compare(Integer.parseInt(x[i]), Integer.parseInt(y[i]));
            }
        }
        return 0;
    }

    // ---- admin path ----

    private Object admin(String name, Map<String, String> p) {
        String orderId = p.containsKey("orderId") ? p.get("orderId") : currentOrderId(str(p, "phone"));
        switch (name) {
            case "approve" -> approve(orderId);
            case "reject" -> reject(orderId, str(p, "reason"), p.containsKey("status") ? Integer.parseInt(p.get("status")) : 3);
            case "disburse" -> disburse(orderId);
            case "markRepaid" -> markRepaid(orderId);
            case "setRegisterMethod" -> setRegisterMethod(Integer.parseInt(p.get("registerMethod")));
            case "advanceDays" -> advanceDays(Integer.parseInt(p.get("days")));
            case "lastSms" -> {
                return obj("code", getLastSmsCode(p.get("phone")));
            }
            default -> throw new ApiError(GENERIC, "Unknown path admin/" + name);
        }
        return obj("orderId", orderId);
    }

    // ---- web pages and images ----

    private static final Map<String, String> PAGES = Map.of("privacyPolicy", "Privacy Policy", "loanProtocol", "Loan Terms",
            "loanAgreement", "Loan Agreement", "repaymentAssistance", "Repayment Assistance");

    /** A page with its title and the query parameters it got; the loan agreement also states the order's terms. */
    private String html(String name, Map<String, String> p) {
        String title = PAGES.get(name);
        if (title == null) {
            return null;
        }
        StringBuilder body = new StringBuilder("<h1>" + title + "</h1><ul>");
        for (Map.Entry<String, String> e : p.entrySet()) {
            body.append("<li>").append(esc(e.getKey())).append(" = ").append(esc(e.getValue())).append("</li>");
        }
        body.append("</ul>");
        synchronized (state) {
            User u = state.users.get(state.tokens.get(p.get("token")));
            Order o = state.orders.get(p.get("orderId"));
            if (name.equals("loanAgreement") && u != null && o != null && o.userId.equals(u.userId)) {
                body.append("<p>Loan ").append(o.loanNumber).append(": ").append(o.amount).append(" for ").append(o.days)
                        .append(" days, interest ").append(o.interest).append(", service fee ").append(o.fee)
                        .append(", paid to ").append(o.bankName).append(" ").append(o.bankCardNumber).append(".</p>");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A bank's logo: a plain 145x70 placeholder in a colour of its own, taken from the bank's code. */
    private static byte[] logo(String code) throws IOException {
        BufferedImage img = new BufferedImage(145, 70, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((code.hashCode() & 0xff) / 255f, 0.7f, 0.8f));
        g.fillRect(0, 0, 145, 70);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
