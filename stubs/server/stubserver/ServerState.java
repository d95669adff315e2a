// Stand-in for the app's backend server (replacement of the loan server): its state, kept in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The stub server's data and rules: accounts, SMS codes, tokens, the saved profile, uploads, loan
 * orders with their statuses, coupons and the server's settings. Callers hold the server's lock.
 */
public class ServerState {

    public static final int OK = 10000, WRONG_PASSWORD = -20007, NO_USERNAME = -20005, WRONG_CODE = -20002,
            PHONE_NOT_REGISTERED = -10005, USER_EXISTS = -30005, GENERIC = -9999;
    static final long DAY = 24L * 3600 * 1000;
    static final long SMS_VALID_MS = 10 * 60 * 1000;

    /** An answer other than success: a code that the app's ErrorMessageHelper knows, and a message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The values the server answers from; tests may change them before the app asks. */
    public static class Settings {
        public int registerMethod = 1;
        public String latestVersion = "1.0.0", minVersion = "1.0.0";
        public String updateUrl = "market://details?id=com.renvelio.cash";
        public String updateTitle = "Update available", updateContent = "A new version of the app is ready.";
        public boolean crawlApp = false, crawlDeviceFingerprint = false, faceIdOcr = false, faceIdLiveStill = false;
        public String serviceTelepon = "0800-1000-200", serviceEmail = "support@loanapp.example",
                serviceWebsite = "www.loanapp.example", serviceFacebook = "loanapp.example",
                serviceInstagram = "@loanapp.example", serviceTwitter = "@loanapp_example";
        /** Loan products: loanPeriod code, numberLoanDays, minMoney, maxMoney, showRate (1/100 %/day). */
        public List<Object[]> products = new ArrayList<>(List.of(new Object[]{1, 91, 600000L, 2000000L, 5f},
                new Object[]{2, 120, 1000000L, 4000000L, 4f}));
        /** Banks for disbursement and repayment: code, name, virtual-account prefix. */
        public List<String[]> banks = new ArrayList<>(List.of(new String[]{"BCA", "Bank Central Asia", "39358"},
                new String[]{"BNI", "Bank Negara Indonesia", "8810"}, new String[]{"BRI", "Bank Rakyat Indonesia", "12612"},
                new String[]{"MANDIRI", "Bank Mandiri", "89508"}, new String[]{"PERMATA", "Bank Permata", "8528"}));
        /** Service fee taken from the amount at disbursement, and the penalty per overdue day. */
        public double serviceFeeRate = 0.05, penaltyRatePerDay = 0.001;
        public int vaValidHours = 24;
        /** Coupons every new account gets: name, couponType, preferentialWay, discount %, deduct, loanPeriod, valid days. */
        public List<Object[]> welcomeCoupons = new ArrayList<>(List.of(new Object[]{"New user fee discount", 2, 1, 20f, 0L, "all", 30},
                new Object[]{"Repayment voucher", 1, 2, 0f, 10000L, "all", 60}));
    }

    /** An account and what it saved. */
    static class User {
        String userId, username, phone, password, moheAccount;
        Map<String, String> person, job, bank;
        List<JSONObject> contacts;
        Map<String, String> details = new LinkedHashMap<>(), uploads = new HashMap<>();
        long personAt, jobAt, contactsAt, faceAt, lastClosedAt;
    }

    /** A loan application and its life: status (as LOAN_INFO reports it), amounts, dates, history. */
    static class Order {
        String orderId, loanNumber, userId, purpose, couponId, bankName, bankCardNumber, refundBankCode, va,
                repayCouponId;
        int status, days;
        long amount, interest, fee, created, disbursedAt, deadline, vaValidUntil, repaidAt, repaidAmount;
        boolean closed;
        List<JSONObject> process = new ArrayList<>();
    }

    /** A coupon of one account: couponType 2 takes off the service fee, 1 the interest and penalty. */
    static class Coupon {
        String couponId, userId, name, loanPeriod;
        int couponType, preferentialWay;
        float discount;
        long deduct, validUntil;
        boolean used;
    }

    public final Settings settings = new Settings();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    String lastSmsPhone;
    long clockOffset;
    int seq = 1000;

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    static long num(Map<String, String> p, String key) {
        try {
            return Long.parseLong(str(p, key));
        } catch (NumberFormatException e) {
            throw new ApiError(GENERIC, "Invalid " + key);
        }
    }

    // ---- accounts, SMS codes, tokens ----

    User userByToken(String token) {
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) {
            throw new ApiError(GENERIC, "Please log in again");
        }
        return u;
    }

    /** Accounts reachable by a phone: registered with it, or giving it as their mobile. */
    List<User> accountsOf(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)
                || (u.person != null && phone.equals(u.person.get("mobile")))).collect(Collectors.toList());
    }

    /** The accounts of a phone that must be new (registration) or known (password reset). */
    List<User> accounts(String phone, boolean mustBeNew) {
        List<User> list = accountsOf(phone);
        if (mustBeNew && !list.isEmpty()) {
            throw new ApiError(USER_EXISTS, "This phone number is already registered");
        }
        if (!mustBeNew && list.isEmpty()) {
            throw new ApiError(PHONE_NOT_REGISTERED, "This phone number is not registered");
        }
        return list;
    }

    JSONObject sendSms(String phone, String type) {
        accounts(phone, "1".equals(type));
        String code = String.valueOf(100000 + random.nextInt(900000));
        String verifyId = UUID.randomUUID().toString().replace("-", "");
        sms.put(phone, new String[]{code, verifyId, String.valueOf(now())});
        lastSmsPhone = phone;
        // The code is only printed to this stub's console and no SMS leaves it, unlike a real
        // backend, which texts the code to the phone.
        System.out.println("[stub-sms] to " + phone + ": your verification code is " + code);
        return obj("verifyId", verifyId);
    }

    void checkCode(String phone, String verifyId, String code) {
        String[] s = sms.get(phone);
        if (s == null || !s[0].equals(code) || !s[1].equals(verifyId)
                || now() - Long.parseLong(s[2]) > SMS_VALID_MS) {
            throw new ApiError(WRONG_CODE, "Wrong or expired verification code");
        }
    }

    JSONArray verifyCodeList(Map<String, String> p) {
        String phone = str(p, "phone");
        checkCode(phone, str(p, "verifyId"), str(p, "code"));
        JSONArray list = new JSONArray();
        for (User u : accounts(phone, "1".equals(str(p, "type")))) {
            list.add(obj("userId", u.userId, "userName", u.username,
                    "verifyKtp", u.person != null && !str(u.person, "ktpNumber").isEmpty() ? 1 : 0,
                    "orderInProgress", currentOrder(u) != null ? 1 : 0));
        }
        return list;
    }

    JSONObject signIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return userBean(u, token);
    }

    JSONObject userBean(User u, String token) {
        return obj("userId", u.userId, "mobile", u.phone, "token", token);
    }

    /** Phone registration (phone, verifyId, code) or username registration (username), both with a password. */
    JSONObject register(Map<String, String> p) {
        String phone = str(p, "phone"), username = str(p, "username");
        if (!str(p, "verifyId").isEmpty()) {
            checkCode(phone, str(p, "verifyId"), str(p, "code"));
            accounts(phone, true);
            sms.remove(phone);
            username = username.isEmpty() ? phone : username;
        }
        if (username.isEmpty() || str(p, "password").isEmpty()) {
            throw new ApiError(GENERIC, "A username or phone and a password are required");
        }
        for (User u : users.values()) {
            if (username.equals(u.username) || username.equals(u.phone)) {
                throw new ApiError(USER_EXISTS, "This user already exists");
            }
        }
        User u = new User();
        u.userId = String.valueOf(++seq);
        u.username = username;
        u.phone = phone.isEmpty() ? null : phone;
        u.password = str(p, "password");
        users.put(u.userId, u);
        for (Object[] t : settings.welcomeCoupons) {
            addCoupon(u.userId, (String) t[0], (Integer) t[1], (Integer) t[2], (Float) t[3], (Long) t[4],
                    (String) t[5], (Integer) t[6]);
        }
        return signIn(u);
    }

    JSONObject login(String username, String password) {
        User found = users.values().stream().filter(u -> username.equals(u.username)).findFirst()
                .or(() -> users.values().stream().filter(u -> username.equals(u.phone)).findFirst())
                .orElseThrow(() -> new ApiError(NO_USERNAME, "No such username"));
        if (!found.password.equals(password)) {
            throw new ApiError(WRONG_PASSWORD, "Wrong password");
        }
        return signIn(found);
    }

    /** Password reset of one account of a phone, after its SMS code; the account is signed in. */
    JSONObject resetPassword(Map<String, String> p) {
        String phone = str(p, "phone");
        checkCode(phone, str(p, "verifyId"), str(p, "code"));
        User u = users.get(str(p, "userId"));
        if (u == null || !accountsOf(phone).contains(u)) {
            throw new ApiError(NO_USERNAME, "No such account for this phone number");
        }
        if (u.person != null && !str(u.person, "ktpNumber").isEmpty()
                && !str(u.person, "ktpNumber").equals(str(p, "ktpNumber"))) {
            throw new ApiError(GENERIC, "The KTP number does not match");
        }
        u.password = str(p, "password");
        sms.remove(phone);
        return signIn(u);
    }

    // ---- profile ----

    /** The submitted form fields, without the session and device parameters. */
    static Map<String, String> fields(Map<String, String> p) {
        Map<String, String> m = new LinkedHashMap<>(p);
        for (String k : new String[]{"token", "v", "o", "i", "imei", "systemVersion", "model", "systemTime",
                "platform", "real_platform"}) {
            m.remove(k);
        }
        return m;
    }

    JSONObject infoStatus(User u) {
        JSONObject o = obj("personal", u.personAt > u.lastClosedAt ? 1 : 0, "job", u.jobAt > u.lastClosedAt ? 1 : 0,
                "contact", u.contactsAt > u.lastClosedAt ? 1 : 0, "bankCard", u.bank != null ? 1 : 0,
                "isOldUser", 0, "livingCertification", u.faceAt > 0 ? "1" : "0",
                "openFaceIdOcr", settings.faceIdOcr, "openFaceIdLiveStill", settings.faceIdLiveStill);
        for (Order order : orders.values()) {
            if (order.userId.equals(u.userId) && order.closed) {
                long lateDays = Math.max(0, (order.repaidAt - order.deadline + DAY - 1) / DAY);
                if (lateDays > 0) {
                    o.put("isOldUser", 2);
                    o.put("content", "Your loan " + order.loanNumber + " was repaid " + lateDays
                            + " day(s) late. Please repay on time to keep borrowing.");
                } else if (o.getIntValue("isOldUser") == 0) {
                    o.put("isOldUser", 1);
                }
            }
        }
        return o;
    }

    JSONObject person(User u, String imageDomain) {
        JSONObject o = new JSONObject(true);
        if (u.person != null) {
            o.putAll(u.person);
        } else if (u.phone != null) {
            o.put("mobile", u.phone);
        }
        if (u.uploads.containsKey("1")) {
            o.put("ktpPhoto", u.uploads.get("1"));
        }
        o.put("imageDomain", imageDomain);
        o.put("modifyInformation", hasOrders(u) ? 2 : 1);
        return o;
    }

    void savePerson(User u, Map<String, String> p) {
        Map<String, String> m = fields(p);
        if (hasOrders(u) && u.person != null) {
            // Name and KTP number are locked once a loan was applied for with them.
            m.put("name", str(u.person, "name"));
            m.put("ktpNumber", str(u.person, "ktpNumber"));
        }
        u.person = m;
        u.personAt = now();
    }

    void saveContacts(User u, String plainJson) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : JSON.parseArray(plainJson)) {
            JSONObject c = (JSONObject) item;
            list.add(obj("relationship", c.getString("relationship"), "name", c.getString("name"), "mobile", c.getString("phone")));
        }
        if (list.size() < 2) {
            throw new ApiError(GENERIC, "At least two contacts are required");
        }
        u.contacts = list;
        u.contactsAt = now();
    }

    String[] bank(String code) {
        return settings.banks.stream().filter(b -> b[0].equals(code)).findFirst()
                .orElseThrow(() -> new ApiError(GENERIC, "Unknown bank " + code));
    }

    JSONArray bankList(String imageDomain) {
        JSONArray list = new JSONArray();
        for (String[] b : settings.banks) {
            list.add(obj("bankCode", b[0], "bankName", b[1], "bankLogo", "logo/" + b[0] + ".png",
                    "imageDomain", imageDomain));
        }
        return list;
    }

    JSONObject bankInfo(User u) {
        JSONObject o = new JSONObject(true);
        if (u.bank != null) {
            o.putAll(u.bank);
        }
        String name = u.person == null ? null : u.person.get("name");
        o.put("name", name);
        o.put("electronicAccountName", u.bank == null ? null : name);
        return o;
    }

    void saveBank(User u, Map<String, String> p) {
        String[] b = bank(str(p, "bankCode"));
        u.bank = new LinkedHashMap<>(Map.of("bankCode", b[0], "bankName", b[1],
                "bankCardNumber", str(p, "bankCardNumber").replace(" ", ""), "bankPhone", str(p, "bankPhone")));
    }

    /** Stores an uploaded file; type 1 KTP, 2 work photo, 3 NPWP, 4 payroll, 5 face. Returns its path. */
    String upload(User u, String type, String fileName, byte[] content) {
        String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String path = "upload/" + (++seq) + ext;
        files.put(path, content);
        u.uploads.put(type.isEmpty() ? "0" : type, path);
        return path;
    }

    /** The OCR stand-in: reads back the uploaded KTP photo and the identity the account already gave. */
    JSONObject queryFace(User u, Map<String, String> p, String imageDomain) {
        String url = str(p, "url").isEmpty() ? u.uploads.get("1") : str(p, "url");
        if (url == null || !files.containsKey(url)) {
            throw new ApiError(GENERIC, "No KTP photo was uploaded");
        }
        String number = u.person == null ? "" : str(u.person, "ktpNumber");
        String name = u.person == null ? "" : str(u.person, "name");
        return obj("requestId", url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')),
                "idNumber", number, "name", name, "url", url, "imageDomain", imageDomain);
    }

    void submitFace(User u, Map<String, String> p) {
        String url = str(p, "url");
        if (!files.containsKey(url)) {
            throw new ApiError(GENERIC, "Unknown upload " + url);
        }
        if ("5".equals(str(p, "type"))) {
            u.uploads.put("5", url);
            u.faceAt = now();
            return;
        }
        if (u.person == null) {
            u.person = new LinkedHashMap<>();
        }
        if (!hasOrders(u)) {
            u.person.put("ktpNumber", str(p, "idNumber"));
            u.person.put("name", str(p, "name"));
            u.uploads.put("1", url);
        }
    }

    // ---- loans ----

    boolean hasOrders(User u) {
        return orders.values().stream().anyMatch(o -> o.userId.equals(u.userId));
    }

    /** The user's order that is not closed yet (at most one), or null. */
    Order currentOrder(User u) {
        return orders.values().stream().filter(o -> o.userId.equals(u.userId) && !o.closed).findFirst().orElse(null);
    }

    Object[] product(String loanPeriod) {
        return settings.products.stream().filter(pr -> String.valueOf(pr[0]).equals(loanPeriod)).findFirst()
                .orElseThrow(() -> new ApiError(GENERIC, "Unknown loan period " + loanPeriod));
    }

    JSONObject loanInfo(User u, String imageDomain) {
        JSONArray loans = new JSONArray();
        for (Object[] pr : settings.products) {
            loans.add(obj("loanPeriod", pr[0], "numberLoanDays", pr[1], "minMoney", pr[2], "maxMoney", pr[3], "showRate", pr[4]));
        }
        JSONObject o = obj("product", obj("loan", loans));
        Order cur = u == null ? null : currentOrder(u);
        if (cur != null) {
            long due = due(cur, cur.repayCouponId);
            boolean vaExpired = cur.status == 5 && now() > cur.vaValidUntil;
            JSONObject progress = obj("orderId", cur.orderId, "orderStatus", vaExpired ? 23 : cur.status,
                    "loanNumber", cur.loanNumber, "loanAmount", String.valueOf(cur.amount),
                    "numberLoanDays", cur.days, "repaymentAmount", String.valueOf(due),
                    "repaymentDeadline", cur.deadline);
            if (cur.status == 5) {
                String[] b = bank(cur.refundBankCode);
                progress.put("refundBank", obj("refundBankCode", b[0], "refundBankName", b[1],
                        "refundBankLogo", "logo/" + b[0] + ".png", "imageDomain", imageDomain,
                        "refundBankCardNumber", cur.va, "refundBankCardNumberValidityPeriod", cur.vaValidUntil,
                        "repaymentAmount", due));
            }
            o.put("loanProgress", progress);
        }
        return o;
    }

    Coupon usableCoupon(User u, String couponId, int type) {
        if (couponId == null || couponId.isEmpty()) {
            return null;
        }
        Coupon c = coupons.get(couponId);
        if (c == null || !c.userId.equals(u.userId) || c.couponType != type || c.used || c.validUntil < now()) {
            throw new ApiError(GENERIC, "This coupon cannot be used");
        }
        return c;
    }

    static long discount(Coupon c, long charge) {
        return c == null ? 0 : Math.min(charge, c.preferentialWay == 1 ? Math.round(charge * c.discount / 100.0) : c.deduct);
    }

    /** A loan of loanAmount over the product loanPeriod, with an optional fee coupon: {amount, days, interest, fee}. */
    long[] amounts(User u, Map<String, String> p) {
        Object[] pr = product(str(p, "loanPeriod"));
        long amount = num(p, "loanAmount");
        if (amount < (Long) pr[2] || amount > (Long) pr[3]) {
            throw new ApiError(GENERIC, "The amount must be between " + pr[2] + " and " + pr[3]);
        }
        int days = (Integer) pr[1];
        long fee = Math.round(amount * settings.serviceFeeRate);
        fee -= discount(usableCoupon(u, str(p, "couponId"), 2), fee);
        return new long[]{amount, days, Math.round(amount * (Float) pr[4] / 10000.0 * days), fee};
    }

    JSONObject calculate(User u, Map<String, String> p) {
        long[] a = amounts(u, p);
        return obj("loanAmount", a[0], "interest", a[2], "getTheAmount", a[0] - a[3], "repaymentAmount", a[0] + a[2],
                "repaymentDeadline", now() + a[1] * DAY);
    }

    boolean infoComplete(User u) {
        JSONObject st = infoStatus(u);
        return st.getIntValue("personal") + st.getIntValue("job") + st.getIntValue("contact") + st.getIntValue("bankCard") == 4;
    }

    void submitApplication(User u, Map<String, String> p) {
        if (!infoComplete(u)) {
            throw new ApiError(GENERIC, "Please complete your information first");
        }
        if (currentOrder(u) != null) {
            throw new ApiError(GENERIC, "You already have a loan in progress");
        }
        long[] a = amounts(u, p);
        Order o = new Order();
        o.orderId = String.valueOf(++seq);
        o.created = now();
        o.loanNumber = String.format("LN%tY%<tm%<td%s", o.created, o.orderId);
        o.userId = u.userId;
        o.amount = a[0];
        o.days = (int) a[1];
        o.interest = a[2];
        o.fee = a[3];
        o.purpose = str(p, "purpose");
        o.couponId = str(p, "couponId");
        o.bankName = u.bank.get("bankName");
        o.bankCardNumber = u.bank.get("bankCardNumber");
        o.status = 1;
        if (!o.couponId.isEmpty()) {
            coupons.get(o.couponId).used = true;
        }
        orders.put(o.orderId, o);
        step(o, "Application submitted: " + o.amount + " for " + o.days + " days");
    }

    void step(Order o, String description) {
        o.process.add(obj("date", now(), "description", description));
    }

    Order order(User u, String orderId) {
        Order o = orders.get(orderId);
        if (o == null || (u != null && !o.userId.equals(u.userId))) {
            throw new ApiError(GENERIC, "No such order " + orderId);
        }
        return o;
    }

    Order order(Order o, int... from) {
        for (int s : from) {
            if (o.status == s && !o.closed) {
                return o;
            }
        }
        throw new ApiError(GENERIC, "Order " + o.orderId + " is in status " + o.status);
    }

    long overdueDays(Order o) {
        return o.disbursedAt == 0 || now() <= o.deadline ? 0 : (now() - o.deadline + DAY - 1) / DAY;
    }

    long penalty(Order o) {
        return Math.round(o.amount * settings.penaltyRatePerDay * overdueDays(o));
    }

    /** What is owed now: principal, interest and penalty, less a repayment coupon on the charges. */
    long due(Order o, String couponId) {
        if (o.status == 7) {
            return o.repaidAmount;
        }
        Coupon c = couponId == null || couponId.isEmpty() ? null : coupons.get(couponId);
        return o.amount + o.interest + penalty(o) - discount(c, o.interest + penalty(o));
    }

    /** The order list's and details' own status codes: 1 cancelled ... 9 review success. */
    int recordStatus(Order o) {
        switch (o.status) {
            case 1: return 8;
            case 2: return 3;
            case 3: case 8: return 2;
            case 6: return 9;
            case 7: return 7;
            default: return overdueDays(o) > 0 ? 6 : 4;
        }
    }

    List<Object> couponList(User u, Map<String, String> p, String defaultType) {
        String status = str(p, "status"), type = str(p, "couponType").isEmpty() ? defaultType : str(p, "couponType");
        String days = str(p, "loanPeriod");
        if (!str(p, "orderId").isEmpty()) {
            days = String.valueOf(order(u, str(p, "orderId")).days);
        }
        JSONArray list = new JSONArray();
        for (Coupon c : coupons.values()) {
            int s = c.used ? 2 : c.validUntil < now() ? 3 : 1;
            if (!c.userId.equals(u.userId) || (!type.isEmpty() && !type.equals(String.valueOf(c.couponType)))
                    || (status.matches("[234]") && Integer.parseInt(status) - 1 != s)) {
                continue;
            }
            boolean fits = days.isEmpty() || "all".equals(c.loanPeriod) || c.loanPeriod.equals(days);
            list.add(obj("couponId", c.couponId, "couponName", c.name, "couponType", c.couponType,
                    "preferentialWay", c.preferentialWay, "discount", c.discount, "deduct", c.deduct,
                    "loanPeriod", c.loanPeriod, "validityPeriod", c.validUntil, "status", s,
                    "availability", s == 1 && fits ? 1 : 0,
                    "description", c.couponType == 2 ? "Off the service fee" : "Off the interest and penalty"));
        }
        return page(list, p);
    }

    /** The page-th block of size items (page from 0; everything when size is not given). */
    static List<Object> page(List<Object> list, Map<String, String> p) {
        int size = str(p, "size").isEmpty() ? list.size() : (int) num(p, "size");
        int from = Math.min(list.size(), (str(p, "page").isEmpty() ? 0 : (int) num(p, "page")) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    JSONObject overdueAmount(User u, Map<String, String> p) {
        Order o = order(u, str(p, "orderId"));
        usableCoupon(u, str(p, "couponId"), 1);
        return obj("penaltyAmount", penalty(o), "repaymentAmount", due(o, str(p, "couponId")));
    }

    /** Chooses the bank to repay through: a virtual account valid for the configured hours. */
    void submitRequest(User u, Map<String, String> p) {
        Order o = order(order(u, str(p, "orderId")), 4, 5);
        String[] b = bank(str(p, "bankCode"));
        String couponId = str(p, "couponId");
        usableCoupon(u, couponId, 1);
        o.refundBankCode = b[0];
        String digits = (u.phone != null ? u.phone : o.orderId).replaceAll("\\D", "").replaceFirst("^0+", "");
        String padded = "0000000000" + digits;
        o.va = b[2] + padded.substring(padded.length() - 10);
        o.vaValidUntil = now() + settings.vaValidHours * 3600L * 1000;
        o.repayCouponId = couponId;
        o.status = 5;
        step(o, "Repayment through " + b[1] + ", virtual account " + o.va);
    }

    // ---- back office ----

    synchronized void approve(String orderId) {
        Order o = order(order(null, orderId), 1, 2);
        o.status = 6;
        step(o, "Review passed");
    }

    synchronized void reject(String orderId, String reason, int status) {
        Order o = order(order(null, orderId), 1, 2, 6);
        o.status = status == 8 ? 8 : 3;
        step(o, "Review failed: " + reason);
    }

    synchronized void disburse(String orderId) {
        Order o = order(order(null, orderId), 6);
        o.status = 4;
        o.disbursedAt = now();
        o.deadline = o.disbursedAt + o.days * DAY;
        step(o, "Loan of " + (o.amount - o.fee) + " sent to " + o.bankName + " " + o.bankCardNumber);
    }

    synchronized void markRepaid(String orderId) {
        Order o = order(order(null, orderId), 4, 5);
        o.repaidAmount = due(o, o.repayCouponId);
        if (o.repayCouponId != null && !o.repayCouponId.isEmpty()) {
            coupons.get(o.repayCouponId).used = true;
        }
        o.repaidAt = now();
        o.status = 7;
        step(o, "Repaid " + o.repaidAmount);
    }

    synchronized String lastSmsCode(String phone) {
        String[] s = sms.get(phone == null ? lastSmsPhone : phone);
        return s == null ? null : s[0];
    }

    synchronized String currentOrderId(String phoneOrUsername) {
        return users.values().stream().filter(u -> phoneOrUsername.equals(u.phone) || phoneOrUsername.equals(u.username))
                .map(this::currentOrder).filter(o -> o != null).map(o -> o.orderId).findFirst().orElse(null);
    }

    synchronized void advanceDays(int days) {
        clockOffset += days * DAY;
    }

    void addCoupon(String userId, String name, int type, int way, float discount, long deduct, String loanPeriod, int validDays) {
        Coupon c = new Coupon();
        c.couponId = "C" + (++seq);
        c.userId = userId;
        c.name = name;
        c.couponType = type;
        c.preferentialWay = way;
        c.discount = discount;
        c.deduct = deduct;
        c.loanPeriod = loanPeriod;
        c.validUntil = now() + validDays * DAY;
        coupons.put(c.couponId, c);
    }
}
