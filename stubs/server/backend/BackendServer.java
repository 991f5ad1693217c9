/*
 * The stand-in for the app's HTTP backend, written from the app's calls (ApiService, HttpUtils and
 * the screens that read the replies). It keeps its state in memory, starting from
 * stubs/server/seed.json, and serves its own pictures and pages from stubs/server/files.
 * Start: java backend.BackendServer [port] [clock offset ms] (default 8084), or BackendServer.start(port) in-process.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final File DIR = new File("stubs/server");
    private static final String SESSION = "SXLLSESSION";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEKDAYS = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    // first hour of the 15-minute slot tables: workdays 16:00-21:00, weekends 8:00-21:00
    private static final int WORK_FROM = 16, WEEKEND_FROM = 8;

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private final Seed seed;
    private volatile long clockOffset;
    private long nextId = 1000;

    private final Map<String, User> users = new LinkedHashMap<>();            // by phone
    private final Map<String, String> sessions = new HashMap<>();             // cookie -> phone
    private final Map<String, String[]> smsSent = new HashMap<>();            // phone -> {code, token}
    private final Map<String, String> verified = new HashMap<>();             // one-use token -> phone
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<Long, Course> courses = new LinkedHashMap<>();
    private final Map<Long, Lesson> lessons = new HashMap<>();
    private final List<Map<String, String>> workOrders = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8084);
        if (args.length > 1) {
            server.setClockOffset(Long.parseLong(args[1]));
        }
        System.out.println(server.baseUrl());
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        seed = gson.fromJson(new String(Files.readAllBytes(new File(DIR, "seed.json").toPath()),
                StandardCharsets.UTF_8), Seed.class);
        for (User u : seed.users) {
            addUser(u);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last SMS code "sent" to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] sent = smsSent.get(phone);
        return sent == null ? null : sent[0];
    }

    /** The server's clock is the system clock plus this offset. */
    public void setClockOffset(long millis) {
        clockOffset = millis;
    }

    /** Read-only view of an account: profile, balance, teacher-application state; null if unknown. */
    public synchronized Map<String, Object> account(String phone) {
        User u = users.get(phone);
        if (u == null) {
            return null;
        }
        Map<String, Object> m = profile(u);
        m.put("balance", money(u.cents));
        m.put("teachStatus", u.teachStatus);
        m.put("teacherInfo", u.teacherInfo);
        m.put("payCodeSet", u.payCode != null);
        return m;
    }

    /** Copies of the work orders filed for a course. */
    public synchronized List<Map<String, String>> workOrders(long coachId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> w : workOrders) {
            if (String.valueOf(coachId).equals(w.get("coachId"))) {
                list.add(new LinkedHashMap<>(w));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // account
        routes.put("msm/send_msg", this::sendMsg);
        routes.put("user/register/verify_code", this::verifyCode);
        routes.put("user/register/sign_in", this::signIn);
        routes.put("msm/reset_password", r -> {
            User u = users.get(tokenPhone(r, r.s("phone")));
            check(u != null, "该手机号未注册");
            check(!r.s("password").isEmpty(), "密码不能为空");
            u.password = r.s("password");
            return null;
        });
        routes.put("user/account/login", this::login);
        routes.put("user/account/logout", r -> {
            me(r);
            sessions.remove(r.session);
            r.setCookie = SESSION + "=; Max-Age=0; Path=/";
            return null;
        });
        routes.put("user/account/get_user_info", r -> profile(me(r)));
        routes.put("user/account/userInfoUpdate", r -> {
            User u = me(r);
            u.address = r.s("address", u.address);
            u.city = r.s("city", u.city);
            u.district = r.s("district", u.district);
            u.nickName = r.s("nickName", u.nickName);
            u.province = r.s("province", u.province);
            u.headshot = r.s("headShot", u.headshot);
            return null;
        });
        routes.put("user/register/get_user_info", r -> map("accid", me(r).accid, "token", me(r).imToken));
        routes.put("fileUpload/image", r -> {
            check(r.file != null, "请选择图片");
            String id = (++nextId) + (r.file.type.contains("png") ? ".png" : ".jpg");
            uploads.put(id, r.file);
            return map("url", baseUrl() + "uploads/" + id);
        });
        // wallet
        routes.put("user/register/check_pay_code", r -> me(r).payCode == null ? "-10086" : "1");
        routes.put("user/register/set_password", r -> {
            check(!r.s("paymentCode").isEmpty(), "支付密码不能为空");
            me(r).payCode = r.s("paymentCode");
            return null;
        });
        routes.put("user/register/update_pay_code", r -> {
            User u = me(r);
            check(u.payCode != null && u.payCode.equals(r.s("oldPassword")), "原支付密码错误");
            check(!r.s("newPassword").isEmpty(), "新支付密码不能为空");
            u.payCode = r.s("newPassword");
            return null;
        });
        routes.put("user/register/reset_pay_code", r -> {
            User u = users.get(tokenPhone(r, null));
            check(u != null, "该手机号未注册");
            check(!r.s("password").isEmpty(), "支付密码不能为空");
            u.payCode = r.s("password");
            return null;
        });
        routes.put("price/get_user_wallet", r -> map("balance", money(me(r).cents)));
        routes.put("user/withdraw/get_info", r -> map("balance", money(me(r).cents)));
        routes.put("user/withdraw/get_money_back", r -> {
            User u = me(r);
            long cents = cents(num(r.s("amount")));
            check(cents >= 1, "提现金额不能小于1分");
            check(!r.s("plantForm").isEmpty(), "请选择提现平台");
            check(u.cents >= cents, "钱包余额不足");
            u.cents -= cents;
            return null;
        });
        routes.put("price/wallet_recharge", r -> {
            Order o = rechargeOrder(me(r), num(r.s("price")), (int) num(r.s("payment")));
            return map("orderString", alipayString(o, "钱包充值"), "payment", o.payment);
        });
        routes.put("price/wallet_recharge_mp", r -> wechatPay(rechargeOrder(me(r), num(r.s("price")) / 100, 1)));
        // course choice and buying
        routes.put("type/get_lesson_info", r ->
                map("gradeList", seed.grades, "lessonList", seed.subjects, "universeList", seed.schools));
        routes.put("type/get_term_week", this::termWeeks);
        routes.put("type/get_price_config", r -> seed.priceConfig);
        routes.put("price/get_base_price", r -> {
            List<Row> rows = seed.prices.get(String.valueOf((long) num(r.s("typeId"))));
            return rows == null ? new ArrayList<Row>() : rows;
        });
        routes.put("price/check_discount_price", r -> map("price", coupon(r.s("argument")).price));
        routes.put("coach/get_price", r -> {
            double base = (num(r.s("coach")) + num(r.s("grade")) + num(r.s("university")))
                    * (num(r.s("weekendCount")) + num(r.s("workdayCount"))) * num(r.s("weeks"));
            double rate = r.s("discount").isEmpty() ? 1 : num(r.s("discount"));
            return map("originalPrice", money(cents(base)),
                    "discountPrice", money(Math.max(1, cents(base * rate - num(r.s("coupon"))))));
        });
        routes.put("coach/add_student_info", r -> {
            int payment = (int) num(r.s("payment"));
            check(payment == 0 || payment == 2, "请选择支付方式");
            User u = me(r);
            Order o = courseOrder(r, u, payment);
            if (payment == 2) {
                return map("orderNo", o.no, "payment", 2);
            }
            return map("orderNo", o.no, "orderString", alipayString(o, o.form.get("course")), "payment", 0);
        });
        routes.put("coach/add_student_info_mp", r -> wechatPay(courseOrder(r, me(r), 1)));
        routes.put("price/pay_wallet", this::payWallet);
        // lessons
        routes.put("lesson/get_coach", this::getCoach);
        routes.put("lesson/get_lessons", r -> {
            Course c = course(r.s("coachId"));
            check(c.stuPhone.equals(me(r).phone) || c.teachPhone.equals(me(r).phone), "课程不存在");
            List<Object> list = new ArrayList<>();
            for (Lesson l : c.lessons) {
                list.add(map("id", l.id, "coachId", c.id, "coach", l.title, "startTime", TIME.format(l.start),
                        "endTime", TIME.format(l.end), "coachStatus", status(l), "roomId", l.roomId));
            }
            return list;
        });
        routes.put("coach/get_student_config", this::studentConfig);
        // classroom
        routes.put("user/register/create_chart_room", r -> {
            Lesson l = lesson(r.s("id"));
            check(String.valueOf(l.course.id).equals(r.s("coachId")), "课程不存在");
            check(l.course.teachPhone.equals(me(r).phone), "只有任课老师才能创建教室");
            check(status(l) == 3, "课程不在上课时间");
            if (!l.open) {
                l.open = true;
                l.roomId = "room" + l.id;
                l.firstTime = TIME.format(now());
            }
            return map("roomid", l.roomId, "name", l.title, "id", String.valueOf(l.id), "teachAccid", me(r).accid);
        });
        routes.put("user/register/into_chart_room", r -> {
            Lesson l = lesson(r.s("id"));
            check(l.course.stuPhone.equals(me(r).phone) || l.course.teachPhone.equals(me(r).phone), "课程不存在");
            check(l.open, "老师还未开启教室");
            return map("firstTime", l.firstTime);
        });
        routes.put("user/register/test_chart_room", r -> {
            check(lesson(r.s("id")).open, "教室已关闭");
            return null;
        });
        routes.put("user/register/close_chart_room", r -> {
            Lesson l = lesson(r.s("id"));
            check(l.course.teachPhone.equals(me(r).phone), "只有任课老师才能关闭教室");
            check(l.open, "教室已关闭");
            l.open = false;
            l.closed = true;
            return null;
        });
        routes.put("coach/upload_picture", r -> {
            Lesson l = lesson(r.s("detailsId"));
            check(l.course.teachPhone.equals(me(r).phone), "只有任课老师才能上传教学计划");
            check(!r.s("question").isEmpty(), "图片地址为空");
            l.pictures.add(r.s("question"));
            return null;
        });
        routes.put("coach/get_question_picture", r -> {
            Lesson l = lesson(r.s("detailsId"));
            check(l.course.stuPhone.equals(me(r).phone) || l.course.teachPhone.equals(me(r).phone), "课程不存在");
            return l.pictures;
        });
        // work orders, teachers
        routes.put("work_order/add_work", this::addWork);
        routes.put("coach/add_teacher_info", this::addTeacher);
        routes.put("user/account/get_teach_coach_status", r -> me(r).teachStatus);
        // home
        routes.put("home/get_user_banner", r -> banners());
        routes.put("home/get_news_info", r -> news());
        routes.put("home/get_home_info", r ->
                map("qrCode", url(seed.qrCode), "bannerViewList", banners(), "newsViewList", news()));
        routes.put("home/get_company_info", r -> map("activityUrl", url(seed.activityUrl)));
    }

    // ---------------------------------------------------------------- account

    private Object sendMsg(Req r) throws Fail {
        String phone = r.s("phone");
        check(phone.matches("1\\d{10}"), "手机号码不正确");
        check(!"1".equals(r.s("type")) || !users.containsKey(phone), "该手机号已注册");
        check(!"2".equals(r.s("type")) || users.containsKey(phone), "该手机号未注册");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        String token = UUID.randomUUID().toString();
        smsSent.put(phone, new String[]{code, token});
        System.out.println("[sms] " + phone + " " + code);
        return token;
    }

    private Object verifyCode(Req r) throws Fail {
        String[] sent = smsSent.get(r.s("phone"));
        check(sent != null && sent[0].equals(r.s("code")) && sent[1].equals(r.s("token")), "验证码不正确");
        smsSent.remove(r.s("phone"));
        String token = UUID.randomUUID().toString();
        verified.put(token, r.s("phone"));
        return token;
    }

    /** The phone a verify_code token was given for; the token is used up. */
    private String tokenPhone(Req r, String phone) throws Fail {
        String p = verified.remove(r.s("token"));
        check(p != null && (phone == null || p.equals(phone)), "验证已失效，请重新获取验证码");
        return p;
    }

    private Object signIn(Req r) throws Fail {
        String phone = tokenPhone(r, r.s("phone"));
        check(!users.containsKey(phone), "该手机号已注册");
        check(!r.s("password").isEmpty() && !r.s("username").isEmpty(), "信息不完整");
        check(r.s("userType").matches("[12]"), "用户类型有误");
        User u = new User();
        u.phone = phone;
        u.password = r.s("password");
        u.nickName = r.s("username");
        u.userType = Integer.parseInt(r.s("userType"));
        u.cents = cents(Double.parseDouble(seed.newAccountBalance));
        addUser(u);
        return null;
    }

    private void addUser(User u) {
        u.id = ++nextId;
        u.accid = "sxll" + u.id;
        u.imToken = UUID.randomUUID().toString().replace("-", "");
        users.put(u.phone, u);
    }

    private Object login(Req r) throws Fail {
        User u = users.get(r.s("phone"));
        check(u != null && u.password.equals(r.s("password")), "手机号或密码错误");
        check(String.valueOf(u.userType).equals(r.s("userType")), u.userType == 1 ? "该账号是老师账号" : "该账号是学生账号");
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u.phone);
        r.setCookie = SESSION + "=" + session + "; Path=/";
        Map<String, Object> m = profile(u);
        m.put("token", session);
        m.put("lastLoginTime", TIME.format(now()));
        return m;
    }

    private Map<String, Object> profile(User u) {
        return map("id", u.id, "phone", u.phone, "nickName", u.nickName, "headshot", u.headshot,
                "address", u.address, "province", u.province, "city", u.city, "district", u.district,
                "userType", u.userType);
    }

    private User me(Req r) throws Fail {
        User u = users.get(sessions.get(r.session));
        if (u == null) {
            throw new Fail(-104, "请先登录");
        }
        return u;
    }

    // ---------------------------------------------------------------- terms, prices, orders

    private LocalDateTime now() {
        return Instant.ofEpochMilli(System.currentTimeMillis() + clockOffset).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    /** Week 1 of the term starts on the Monday of the server's current week. */
    private LocalDate termStart() {
        return now().toLocalDate().with(DayOfWeek.MONDAY);
    }

    private Object termWeeks(Req r) {
        List<Object> weeks = new ArrayList<>();
        LocalDate monday = termStart();
        for (int n = 1; n <= seed.termWeeks; n++) {
            LocalDate start = monday.plusWeeks(n - 1);
            weeks.add(map("id", (long) n, "number", n, "startTime", DAY.format(start),
                    "endTime", DAY.format(start.plusDays(6)), "status", 1));
        }
        return weeks;
    }

    private Row coupon(String code) throws Fail {
        for (Row row : seed.discountCodes) {
            if (row.argument.equals(code) && row.status == 1) {
                return row;
            }
        }
        throw new Fail(0, "优惠码无效");
    }

    private double rowPrice(int type, String argument) throws Fail {
        for (Row row : seed.prices.get(String.valueOf(type))) {
            if (row.argument.equals(argument)) {
                return num(row.price);
            }
        }
        throw new Fail(0, "课程信息有误");
    }

    /**
     * add_student_info / _mp: checks the choice and its times, prices it like get_price and keeps
     * it as an unpaid order (a wallet one only when the balance covers it). The app's discounted price is taken when it is the rate price less
     * one of the discount codes (the code itself is not sent), else the rate price.
     */
    private Order courseOrder(Req r, User u, int payment) throws Fail {
        Map<String, String> f = new HashMap<>(r.p);
        double perSlot = rowPrice(11, r.s("course")) + rowPrice(10, r.s("grade")) + rowPrice(9, r.s("university"));
        LocalDate monday = termStart();
        List<Lesson> plan = plan(f, monday, null);
        for (Lesson p : plan) {
            check(p.start.isAfter(now()), "所选时间已过：" + p.title);
        }
        for (Course c : courses.values()) {
            for (Lesson l : c.lessons) {
                for (Lesson p : plan) {
                    check(!c.stuPhone.equals(u.phone) || status(l) == 1 || !p.start.isBefore(l.end) || !l.start.isBefore(p.end),
                            "与已选的课程时间冲突：" + p.title);
                }
            }
        }
        long slots = 0;
        for (Lesson p : plan) {
            slots += ChronoUnit.MINUTES.between(p.start, p.end) / 15;
        }
        double original = perSlot * slots;
        List<Row> rates = seed.prices.get("12");
        long price = Math.max(1, cents(original * num(rates.get(0).price)));
        long asked = r.s("discountPrice").matches("\\d+(\\.\\d+)?") ? cents(num(r.s("discountPrice"))) : -1;
        long charged = price;
        for (Row code : seed.discountCodes) {
            if (code.status == 1 && asked == Math.max(1, price - cents(num(code.price)))) {
                charged = asked;
            }
        }
        String teacher = null;
        for (User t : users.values()) {
            if (teacher == null && t.userType == 1 && t.teachStatus == 1 && t.teacherInfo != null
                    && Arrays.asList(t.teacherInfo.get("tutorial").split(",\\s*")).contains(r.s("course"))) {
                teacher = t.phone;
            }
        }
        check(teacher != null, "暂无可授课的老师");
        check(payment != 2 || u.cents >= charged, "钱包余额");
        Order o = newOrder(u, "course", charged, payment);
        o.form = f;
        o.monday = monday;
        o.teachPhone = teacher;
        return o;
    }

    /** One lesson per chosen week and day, with its date and the workday or weekend range. */
    private List<Lesson> plan(Map<String, String> f, LocalDate monday, Course c) throws Fail {
        List<Lesson> plan = new ArrayList<>();
        List<Integer> weeks = ints(f.get("weeks"), seed.termWeeks, "请选择周次");
        List<Integer> days = ints(f.get("days"), 7, "请选择上课时间");
        for (int w : weeks) {
            for (int d : days) {
                LocalTime[] range = d >= 6 ? range(f.get("weekendConfig"), WEEKEND_FROM) : range(f.get("workdayConfig"), WORK_FROM);
                LocalDate date = monday.plusDays(7 * (w - 1) + d - 1);
                Lesson l = new Lesson();
                l.course = c;
                l.title = String.format(Locale.ROOT, "第%d周 %s %s", w, WEEKDAYS[d], f.get("course"));
                l.start = date.atTime(range[0]);
                l.end = date.atTime(range[1]);
                plan.add(l);
            }
        }
        plan.sort((a, b) -> a.start.compareTo(b.start));
        return plan;
    }

    private static List<Integer> ints(String csv, int max, String msg) throws Fail {
        Set<Integer> set = new LinkedHashSet<>();
        for (String s : (csv == null ? "" : csv).split(",")) {
            check(s.trim().matches("\\d+") && Integer.parseInt(s.trim()) >= 1 && Integer.parseInt(s.trim()) <= max, msg);
            set.add(Integer.parseInt(s.trim()));
        }
        return new ArrayList<>(set);
    }

    /** "HH:mm:ss,HH:mm:ss" inside the slot table that starts at fromHour and ends at 21:00. */
    private static LocalTime[] range(String config, int fromHour) throws Fail {
        try {
            String[] p = config.split(",");
            LocalTime a = LocalTime.parse(p[0].trim()), b = LocalTime.parse(p[1].trim());
            if (a.getHour() >= fromHour && a.isBefore(b) && !b.isAfter(LocalTime.of(21, 0))
                    && a.getMinute() % 15 == 0 && b.getMinute() % 15 == 0) {
                return new LocalTime[]{a, b};
            }
        } catch (RuntimeException ignored) {
            // falls through to the refusal
        }
        throw new Fail(0, "上课时间有误");
    }

    private static int slot(LocalTime t, int fromHour) {
        return (t.getHour() * 60 + t.getMinute() - fromHour * 60) / 15 + 1;
    }

    private Order rechargeOrder(User u, double price, int payment) throws Fail {
        check(cents(price) >= 1, "充值金额不能小于1分");
        return newOrder(u, "recharge", cents(price), payment);
    }

    private Order newOrder(User u, String kind, long cents, int payment) {
        Order o = new Order();
        o.no = "SX" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(now()) + (++nextId);
        o.phone = u.phone;
        o.kind = kind;
        o.cents = cents;
        o.payment = payment;
        orders.put(o.no, o);
        return o;
    }

    private String alipayString(Order o, String subject) {
        String biz = gson.toJson(map("out_trade_no", o.no, "total_amount", money(o.cents), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        String s = "app_id=" + seed.alipayAppId + "&biz_content=" + enc(biz) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(TIME.format(now())) + "&version=1.0";
        // Alipay's app-pay string carries an RSA2 (SHA256withRSA) signature in Base64, made with
        // the merchant's private key over the sorted raw parameters. Here the sign is only an MD5
        // hex of the already-encoded string, so the layout matches Alipay's but the signature does
        // not.
        return s + "&sign=" + enc(md5(s));
    }

    private Map<String, Object> wechatPay(Order o) {
        Map<String, Object> m = map("appid", seed.wechatAppId, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "package", "Sign=WXPay", "partnerid", seed.wechatPartnerId, "prepayid", "wx" + o.no,
                "timestamp", String.valueOf(now().atZone(ZoneId.systemDefault()).toEpochSecond()));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The fields and steps follow WeChat Pay's app-pay signing: keys in ASCII order (map()
        // keeps them as inserted, which here is already that order), joined with &, then key=,
        // then MD5 upper-cased. The key here is the order number instead of the merchant API key,
        // and the prepayid is made here rather than issued by WeChat's unified-order call.
        m.put("sign", md5(sb.append("key=").append(o.no).toString()).toUpperCase(Locale.ROOT));
        return m;
    }

    private Object payWallet(Req r) throws Fail {
        User u = me(r);
        Order o = orders.get(r.s("orderNo"));
        check(o != null && o.phone.equals(u.phone) && o.kind.equals("course"), "订单不存在");
        check(!o.paid, "订单已支付");
        check(u.payCode != null, "请先设置钱包支付密码");
        check(u.payCode.equals(r.s("password")), "支付密码错误");
        check(u.cents >= o.cents, "钱包余额不足");
        u.cents -= o.cents;
        o.paid = true;
        Course c = new Course();
        c.id = ++nextId;
        c.lessonName = o.form.get("course");
        c.grade = o.form.get("grade");
        c.stuPhone = u.phone;
        c.teachPhone = o.teachPhone;
        c.coachImage = url(seed.courseImage);
        c.lessons = plan(o.form, o.monday, c);
        StringBuilder days = new StringBuilder();
        for (int d : ints(o.form.get("days"), 7, "")) {
            days.append(days.length() == 0 ? "" : ",").append(WEEKDAYS[d]);
            c.workday = d < 6 ? range(o.form.get("workdayConfig"), WORK_FROM) : c.workday;
            c.weekend = d >= 6 ? range(o.form.get("weekendConfig"), WEEKEND_FROM) : c.weekend;
        }
        c.days = days.toString();
        c.times = ((c.workday == null ? "" : "工作日 " + c.workday[0] + "-" + c.workday[1] + " ")
                + (c.weekend == null ? "" : "周末 " + c.weekend[0] + "-" + c.weekend[1])).trim();
        for (Lesson l : c.lessons) {
            l.id = ++nextId;
            lessons.put(l.id, l);
        }
        courses.put(c.id, c);
        return null;
    }

    // ---------------------------------------------------------------- lessons

    /** 2 not started, 3 going, 1 done (time over or room closed). */
    private int status(Lesson l) {
        LocalDateTime t = now();
        return l.closed || !t.isBefore(l.end) ? 1 : t.isBefore(l.start) ? 2 : 3;
    }

    /** 1 when every lesson is done, else 0. */
    private int status(Course c) {
        for (Lesson l : c.lessons) {
            if (status(l) != 1) {
                return 0;
            }
        }
        return 1;
    }

    private Course course(String id) throws Fail {
        Course c = id.matches("\\d+") ? courses.get(Long.parseLong(id)) : null;
        check(c != null, "课程不存在");
        return c;
    }

    private Lesson lesson(String id) throws Fail {
        Lesson l = id.matches("\\d+") ? lessons.get(Long.parseLong(id)) : null;
        check(l != null, "课时不存在");
        return l;
    }

    /** A student's query shows the teacher's phone on each course, a teacher's the student's. */
    private Object getCoach(Req r) throws Fail {
        User u = me(r);
        String stu = r.s("stuPhone"), teach = r.s("teachPhone");
        if (stu.isEmpty() && teach.isEmpty()) {
            stu = u.userType == 2 ? u.phone : "";
            teach = u.userType == 1 ? u.phone : "";
        }
        List<Object> list = new ArrayList<>();
        for (Course c : courses.values()) {
            if ((u.phone.equals(c.stuPhone) || u.phone.equals(c.teachPhone)) && (stu.isEmpty() || stu.equals(c.stuPhone)) && (teach.isEmpty() || teach.equals(c.teachPhone))
                    && String.valueOf(status(c)).equals(r.s("status"))) {
                list.add(map("id", c.id, "lessonName", c.lessonName, "grade", c.grade, "classes", c.lessons.size() + "课时",
                        "coachImage", c.coachImage, "coachTime", c.times, "days", c.days, "status", status(c),
                        "stuPhone", stu.isEmpty() ? c.stuPhone : null, "teachPhone", stu.isEmpty() ? null : c.teachPhone));
            }
        }
        return list;
    }

    /** For the app's clash check: current-term weeks, days and slot indices of each open course. */
    private Object studentConfig(Req r) throws Fail {
        User u = me(r);
        LocalDate monday = termStart();
        List<Object> list = new ArrayList<>();
        for (Course c : courses.values()) {
            if (!c.stuPhone.equals(u.phone) || status(c) == 1) {
                continue;
            }
            Set<String> weeks = new LinkedHashSet<>(), days = new LinkedHashSet<>();
            for (Lesson l : c.lessons) {
                long week = ChronoUnit.DAYS.between(monday, l.start.toLocalDate()) / 7 + 1;
                if (status(l) != 1) {
                    weeks.add(String.valueOf(week));
                    days.add(String.valueOf(l.start.getDayOfWeek().getValue()));
                }
            }
            list.add(map("dayList", days, "weekList", weeks,
                    "workdayUserTimeList", c.workday == null ? new ArrayList<String>()
                            : Arrays.asList("" + slot(c.workday[0], WORK_FROM), "" + slot(c.workday[1], WORK_FROM)),
                    "weekendUserTimeList", c.weekend == null ? new ArrayList<String>()
                            : Arrays.asList("" + slot(c.weekend[0], WEEKEND_FROM), "" + slot(c.weekend[1], WEEKEND_FROM))));
        }
        return list;
    }

    // ---------------------------------------------------------------- work orders, teachers

    /** 17 drop a course (its student), 18 settle a course (its teacher); one open order per type. */
    private Object addWork(Req r) throws Fail {
        User u = me(r);
        Course c = course(r.s("coachId"));
        String type = r.s("type");
        check(type.equals("17") && c.stuPhone.equals(u.phone) || type.equals("18") && c.teachPhone.equals(u.phone), "工单类型有误");
        check(r.s("contact").matches("1\\d{10}"), "请输入正确的手机号码");
        check(type.equals("18") || !r.s("reason").isEmpty(), "请填写原因");
        for (Map<String, String> w : workOrders) {
            if (w.get("coachId").equals(r.s("coachId")) && w.get("type").equals(type)) {
                throw new Fail(2, type.equals("17") ? "该课程已提交退课申请，请等待审核" : "该课程已提交结算申请，请等待审核");
            }
        }
        Map<String, String> w = new LinkedHashMap<>();
        w.put("id", String.valueOf(++nextId));
        for (String k : new String[]{"account", "amount", "coachId", "contact", "identity", "plantForm", "reason", "type", "userId"}) {
            w.put(k, r.s(k));
        }
        w.put("phone", u.phone);
        workOrders.add(w);
        return null;
    }

    private Object addTeacher(Req r) throws Fail {
        User u = me(r);
        check(u.teachStatus != 1, "您已通过教师资格审核");
        List<String> missing = new ArrayList<>();
        String[][] fields = {{"realName", "姓名"}, {"phone", "手机号"}, {"university", "大学"}, {"major", "专业"},
                {"grade", "辅导年级"}, {"tutorial", "辅导学科"}, {"headshot", "个人照片"}, {"idCard", "身份证图片"},
                {"studentCard", "学生证图片"}};
        if (r.s("weekendConfig").isEmpty() || r.s("workdayConfig").isEmpty()) {
            missing.add("周末闲暇时间和工作日闲暇时间");
        }
        for (String[] f : fields) {
            if (r.s(f[0]).isEmpty()) {
                missing.add(f[1]);
            }
        }
        if (!missing.isEmpty()) {
            throw new Fail(-102, "请填写或上传: " + String.join("、", missing));
        }
        u.teacherInfo = new HashMap<>(r.p);
        u.teachStatus = 2;
        return null;
    }

    // ---------------------------------------------------------------- home

    private String url(String path) {
        return baseUrl() + path;
    }

    private List<Object> banners() {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> b : seed.banners) {
            list.add(map("image", url(b.get("image")), "link", url(b.get("link"))));
        }
        return list;
    }

    private List<Object> news() {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> n : seed.news) {
            list.add(map("title", n.get("title"), "imageUrl", url(n.get("imageUrl")), "url", url(n.get("url"))));
        }
        return list;
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/+", "/").replaceFirst("^/", "");
            if (ex.getRequestMethod().equals("GET") && path.matches("(files|uploads)/[\\w.-]+")) {
                serveFile(ex, path);
                return;
            }
            Handler h = path.startsWith("wings/") ? routes.get(path.substring(6)) : null;
            if (h == null) {
                send(ex, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            form(ex.getRequestURI().getRawQuery(), r.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("multipart/")) {
                multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            } else {
                form(new String(body, StandardCharsets.UTF_8), r.p);
            }
            Matcher m = Pattern.compile(SESSION + "=(\\w+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            r.session = m.find() ? m.group(1) : null;
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Object data = h.handle(r);
                reply.put("retCode", 1);
                reply.put("retMsg", "成功");
                reply.put("data", data);
            } catch (Fail f) {
                reply.put("retCode", f.code);
                reply.put("retMsg", f.getMessage());
            }
            if (r.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        Upload up = path.startsWith("uploads/") ? uploads.get(name) : null;
        File file = new File(DIR, path);
        if (up == null && (path.startsWith("uploads/") || !file.isFile())) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html;charset=UTF-8" : "image/jpeg";
        send(ex, 200, up != null ? up.type : type, up != null ? up.bytes : Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    /** Text parts become fields; the part with a filename is the upload. */
    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) {
                continue;
            }
            String head = part.substring(0, h);
            byte[] content = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                r.file = new Upload(content, type.find() ? type.group(1) : "image/jpeg");
            } else {
                r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- small helpers

    private static void check(boolean ok, String msg) throws Fail {
        if (!ok) {
            throw new Fail(0, msg);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static double num(String s) throws Fail {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(0, "数字格式有误: " + s);
        }
    }

    private static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    private static String money(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- state types

    private interface Handler {
        Object handle(Req r) throws Fail;
    }

    /** A refusal: retCode other than 1 and its message. */
    private static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private static class Req {
        final Map<String, String> p = new HashMap<>();
        String session, setCookie;
        Upload file;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** The field when it arrived non-empty, else the old value. */
        String s(String key, String old) {
            return s(key).isEmpty() ? old : s(key);
        }
    }

    private static class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** seed.json */
    private static class Seed {
        List<Row> grades, subjects, schools, priceConfig, discountCodes;
        Map<String, List<Row>> prices;
        List<Map<String, String>> banners, news;
        String activityUrl, qrCode, courseImage, newAccountBalance, alipayAppId, wechatAppId, wechatPartnerId;
        int termWeeks;
        List<User> users;
    }

    /** A grade/subject/school (argument, status), a price row (argument, price) or a price type (id, status). */
    private static class Row {
        Integer id, status;
        String argument, price;
    }

    private static class User {
        long id, cents;
        int userType, teachStatus;   // userType 1 teacher, 2 student; teachStatus 1 approved, 2 pending, 0 none
        String phone, password, payCode, accid, imToken;
        String nickName = "", headshot = "", address = "", province = "", city = "", district = "";
        Map<String, String> teacherInfo;
    }

    private static class Order {
        String no, phone, kind, teachPhone;
        long cents;
        int payment;
        boolean paid;
        Map<String, String> form;
        LocalDate monday;
    }

    private static class Course {
        long id;
        String lessonName, grade, days, times, coachImage, stuPhone, teachPhone;
        LocalTime[] workday, weekend;
        List<Lesson> lessons;
    }

    private static class Lesson {
        long id;
        Course course;
        String title, roomId, firstTime;
        LocalDateTime start, end;
        boolean open, closed;
        List<String> pictures = new ArrayList<>();
    }
}
