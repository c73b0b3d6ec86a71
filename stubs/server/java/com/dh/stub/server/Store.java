/*
 * Stand-in for the app's backend data and logic (customers, houses, orders and their missions,
 * wallet, coupons, suggestions, messages, SMS codes), which cannot be had. In memory; the
 * catalogue (shops, places, prices, nannies, version, new-member coupon) and the seed state come
 * from data.json. Seed dates are day offsets from the local midnight at start.
 */
package com.dh.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

class Store {

    /** A refusal: the app toasts the message. */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final long DAY = 86_400_000L;
    private static final long HOUR = 3_600_000L;
    /** An SMS code is valid 5 minutes (System property "stub.codeLife" in ms, for tests). */
    private static final long CODE_LIFE = Long.getLong("stub.codeLife", 5 * 60_000L);

    private final Consumer<String> log;
    private final JsonObject data;
    private final long today;
    private final Random random = new Random();

    private final List<JsonObject> customers = new ArrayList<>();
    private final List<JsonObject> houses = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> missionsOf = new HashMap<>();
    private final Map<String, JsonObject> missionById = new HashMap<>();
    private final List<JsonObject> recharges = new ArrayList<>();
    private final List<JsonObject> bills = new ArrayList<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    private final List<JsonObject> suggestions = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, expiry ms}

    private int nextCustomer = 1, nextHouse = 1, nextOrder = 1, nextMission = 1001;
    private int nextCharge = 1, nextCoupon = 1, nextSuggest = 1, nextMsg = 1;

    Store(Path file, Consumer<String> log) throws IOException {
        this.log = log;
        data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        today = midnight(System.currentTimeMillis());
        seed(data.getAsJsonObject("seed"));
    }

    synchronized JsonElement call(String name, Map<String, String> p) {
        switch (name) {
            case "sendPhoneMsg": return sendPhoneMsg(p);
            case "login": return login(p);
            case "houseList": return houseList(p);
            case "addHouse": return addHouse(p);
            case "updateHouse": return updateHouse(p);
            case "delHouse": return delHouse(p);
            case "shopListByAddress": return shopListByAddress(p);
            case "updateData": return updateData(p);
            case "queryPriceByOne": return queryPriceByOne(p);
            case "addOrder": return addOrder(p);
            case "customerOrderList": return customerOrderList(p);
            case "delOrder": return delOrder(p);
            case "addSuggest": return addSuggest(p);
            case "suggest": return suggest(p);
            case "orderBigDetail": return orderBigDetail(p);
            case "renewOrder": return renewOrder(p);
            case "orderSmallDetail": return orderSmallDetail(p);
            case "nannyDetail": return nannyDetail(p);
            case "addComment": return addComment(p);
            case "updateCustomer": return updateCustomer(p);
            case "updateCustomerPhone": return updateCustomerPhone(p);
            case "account": return account(p);
            case "rechargeList": return rechargeList(p);
            case "charge": return charge(p);
            case "statement": return statement(p);
            case "getMyCoupon": return getMyCoupon(p);
            case "msg": return msg(p);
            case "updateMsgStatus": return updateMsgStatus(p);
            case "version": return data.getAsJsonObject("version").deepCopy();
            default: throw new Refused(404, "接口不存在");
        }
    }

    // ------------------------------------< 登录 / 客户 >------------------------------------ //

    private JsonElement sendPhoneMsg(Map<String, String> p) {
        String phone = p(p, "username");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused(1, "请确认您的手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
        // A real SMS service would text the code to the phone. Here nothing is sent: the code only
        // goes to the log, so it has to be read from there to log in or to change the phone
        // number.
        log.accept("SMS code for " + phone + ": " + code);
        return null;
    }

    /** Checks and uses up the code sent to phone. */
    private void useCode(String phone, String code) {
        String[] sent = codes.get(phone);
        if (sent == null || !sent[0].equals(code)) {
            throw new Refused(1, "验证码错误");
        }
        codes.remove(phone);
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            throw new Refused(1, "验证码已过期");
        }
    }

    private JsonElement login(Map<String, String> p) {
        String phone = p(p, "username");
        useCode(phone, p(p, "authcode"));
        JsonObject c = find(customers, "customer_phone", phone);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("customer_id", String.valueOf(nextCustomer++));
            c.addProperty("customer_name", "");
            c.addProperty("customer_phone", phone);
            c.addProperty("customer_sex", 0);
            c.addProperty("customer_type", "1");
            c.addProperty("shop_id", "");
            customers.add(c);
        }
        return customerFields(c);
    }

    private JsonElement updateCustomer(Map<String, String> p) {
        JsonObject c = customer(p);
        c.addProperty("customer_name", p(p, "customer_name"));
        if (!p(p, "customer_sex").isEmpty()) {
            c.addProperty("customer_sex", num(p(p, "customer_sex")));
        }
        return null;
    }

    private JsonElement updateCustomerPhone(Map<String, String> p) {
        JsonObject c = customer(p);
        String phone = p(p, "customer_phone");
        useCode(phone, p(p, "customer_password"));
        JsonObject other = find(customers, "customer_phone", phone);
        if (other != null && other != c) {
            throw new Refused(1, "该手机号已注册");
        }
        c.addProperty("customer_phone", phone);
        return null;
    }

    private JsonObject customer(Map<String, String> p) {
        JsonObject c = find(customers, "customer_id", p(p, "customer_id"));
        if (c == null) {
            throw new Refused(1, "请先登录");
        }
        return c;
    }

    /** The GetLogin / GetUpDateData fields. */
    private JsonObject customerFields(JsonObject c) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"customer_id", "customer_name", "customer_type", "customer_phone"}) {
            r.addProperty(k, s(c, k));
        }
        r.addProperty("customer_sex", num(s(c, "customer_sex")));
        JsonObject shop = shop(s(c, "shop_id"));
        r.addProperty("shop_id", shop == null ? "" : s(shop, "shop_id"));
        r.addProperty("shop_name", shop == null ? "" : s(shop, "shop_name"));
        r.addProperty("shop_phone", shop == null ? "" : s(shop, "shop_phone"));
        return r;
    }

    private JsonObject shop(String id) {
        return find(list(data, "shops"), "shop_id", id);
    }

    // ------------------------------------< 地址 / 门店 >------------------------------------ //

    private JsonElement houseList(Map<String, String> p) {
        JsonObject c = customer(p);
        JsonArray list = new JsonArray();
        for (JsonObject h : houses) {
            if (s(h, "customer_id").equals(s(c, "customer_id"))) {
                list.add(houseFields(h));
            }
        }
        return wrap(list);
    }

    private JsonObject houseFields(JsonObject h) {
        JsonObject r = new JsonObject();
        r.addProperty("house_id", num(s(h, "house_id")));
        for (String k : new String[]{"house_address", "house_area", "room_type"}) {
            r.addProperty(k, s(h, k));
        }
        return r;
    }

    private JsonObject newHouse(JsonObject c, Map<String, String> p) {
        JsonObject h = new JsonObject();
        h.addProperty("house_id", nextHouse++);
        h.addProperty("customer_id", s(c, "customer_id"));
        h.addProperty("house_address", p(p, "house_address"));
        h.addProperty("house_area", p(p, "house_area"));
        h.addProperty("room_type", p(p, "room_type"));
        houses.add(h);
        return h;
    }

    /** Adds a house; a customer without a shop gets the new-member coupon once. */
    private JsonElement addHouse(Map<String, String> p) {
        JsonObject c = customer(p);
        JsonObject h = newHouse(c, p);
        if (s(c, "shop_id").isEmpty() && !c.has("coupon_given")) {
            JsonObject nc = data.getAsJsonObject("new_member_coupon");
            long now = System.currentTimeMillis();
            addCoupon(s(c, "customer_id"), s(nc, "couponname"), s(nc, "couponprice"), "1",
                    now, now + num(s(nc, "days")) * DAY);
            c.addProperty("coupon_given", true);
        }
        JsonObject r = customerFields(c);
        for (Map.Entry<String, JsonElement> e : houseFields(h).entrySet()) {
            r.add(e.getKey(), e.getValue());
        }
        return r;
    }

    private JsonObject house(Map<String, String> p) {
        JsonObject h = find(houses, "house_id", p(p, "house_id"));
        if (h == null || !s(h, "customer_id").equals(p(p, "customer_id"))) {
            throw new Refused(1, "地址不存在");
        }
        return h;
    }

    private JsonElement updateHouse(Map<String, String> p) {
        JsonObject h = house(p);
        for (String k : new String[]{"house_address", "house_area", "room_type"}) {
            h.addProperty(k, p(p, k));
        }
        return null;
    }

    private JsonElement delHouse(Map<String, String> p) {
        houses.remove(house(p));
        return null;
    }

    /**
     * Shops within range of the address, nearest first. The address is placed at the data file's
     * place whose keyword appears latest in it (street after district); no place → no shops.
     */
    private JsonElement shopListByAddress(Map<String, String> p) {
        String address = p(p, "house_address");
        JsonObject place = null;
        int at = -1;
        for (JsonObject pl : list(data, "places")) {
            int i = address.lastIndexOf(s(pl, "key"));
            if (i > at) {
                at = i;
                place = pl;
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : list(data, "shops")) {
            if (place == null) {
                break;
            }
            long juli = Math.round(metres(dbl(place, "lat"), dbl(place, "lng"), dbl(shop, "lat"), dbl(shop, "lng")));
            if (juli <= data.get("range").getAsLong()) {
                JsonObject r = new JsonObject();
                r.addProperty("shop_id", num(s(shop, "shop_id")));
                for (String k : new String[]{"shop_name", "shop_phone", "shop_address"}) {
                    r.addProperty(k, s(shop, k));
                }
                r.addProperty("juli", String.valueOf(juli));
                found.add(r);
            }
        }
        found.sort(Comparator.comparingLong(r -> Long.parseLong(s(r, "juli"))));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return wrap(list);
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Sets the customer's shop, and adds the sent house if the customer has none at that address. */
    private JsonElement updateData(Map<String, String> p) {
        JsonObject c = customer(p);
        if (shop(p(p, "shop_id")) == null) {
            throw new Refused(1, "门店不存在");
        }
        c.addProperty("shop_id", p(p, "shop_id"));
        boolean known = false;
        for (JsonObject h : houses) {
            known |= s(h, "customer_id").equals(s(c, "customer_id")) && s(h, "house_address").equals(p(p, "house_address"));
        }
        if (!known && !p(p, "house_address").isEmpty()) {
            newHouse(c, p);
        }
        return customerFields(c);
    }

    // ------------------------------------< 价格 / 订单 >------------------------------------ //

    /** Price entries of the pair; category two 0 means every entry of category one. */
    private JsonElement queryPriceByOne(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject e : list(data, "prices")) {
            if (s(e, "service_category_one").equals(p(p, "service_category_one"))
                    && (p(p, "service_category_two").equals("0") || s(e, "service_category_two").equals(p(p, "service_category_two")))) {
                list.add(e.deepCopy());
            }
        }
        return wrap(list);
    }

    private JsonElement addOrder(Map<String, String> p) {
        JsonObject h = find(houses, "house_id", p(p, "house_id"));
        if (h == null) {
            throw new Refused(1, "请选择服务地址");
        }
        JsonArray needs;
        try {
            needs = JsonParser.parseString(p(p, "need_json")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refused(1, "需求列表不能为空");
        }
        if (needs.size() == 0) {
            throw new Refused(1, "需求列表不能为空");
        }
        long start, end;
        try {
            start = Long.parseLong(p(p, "order_start_date"));
            end = Long.parseLong(p(p, "order_end_date"));
        } catch (NumberFormatException e) {
            throw new Refused(1, "服务日期有误");
        }
        if (end < start) {
            throw new Refused(1, "服务日期有误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", nextOrder++);
        o.addProperty("customer_id", s(h, "customer_id"));
        o.addProperty("house_id", num(s(h, "house_id")));
        o.addProperty("house_address", s(h, "house_address"));
        o.addProperty("order_type", num(p(p, "order_type")));
        o.addProperty("order_status", 1);
        o.addProperty("service_cycle", p(p, "service_cycle"));
        o.addProperty("need_json", needs.toString());
        o.addProperty("order_start_date", start);
        o.addProperty("order_end_date", end);
        o.addProperty("price", p(p, "price"));
        o.addProperty("total_price", p(p, "total_price"));
        o.addProperty("month_number", p(p, "month_number"));
        o.addProperty("backup", p(p, "backup"));
        o.addProperty("createtime", System.currentTimeMillis());
        o.add("nannies", new JsonArray());
        orders.add(o);
        makeMissions(o, start, end);
        addMessage(s(o, "customer_id"), "3", s(o, "order_id"),
                "您的订单" + s(o, "order_id") + "已提交, 门店将尽快为您安排服务", System.currentTimeMillis(), "1");
        JsonObject r = new JsonObject();
        r.addProperty("order_id", num(s(o, "order_id")));
        return r;
    }

    private JsonElement customerOrderList(Map<String, String> p) {
        JsonObject c = customer(p);
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (s(o, "customer_id").equals(s(c, "customer_id"))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"order_id", "order_type", "order_status", "order_start_date", "order_end_date"}) {
                    r.add(k, o.get(k));
                }
                for (String k : new String[]{"need_json", "price", "total_price", "house_address"}) {
                    r.addProperty(k, s(o, k));
                }
                list.add(r);
            }
        }
        return wrap(list);
    }

    private JsonObject order(String id) {
        JsonObject o = find(orders, "order_id", id);
        if (o == null) {
            throw new Refused(1, "订单不存在");
        }
        return o;
    }

    /** Only a new (status 1) order of that customer can be removed. */
    private JsonElement delOrder(Map<String, String> p) {
        JsonObject o = order(p(p, "order_id"));
        if (!s(o, "customer_id").equals(p(p, "customer_id"))) {
            throw new Refused(1, "订单不存在");
        }
        if (num(s(o, "order_status")) != 1) {
            throw new Refused(1, "订单已在服务中, 请联系管家取消");
        }
        orders.remove(o);
        for (JsonObject m : missionsOf.remove(num(s(o, "order_id")))) {
            missionById.remove(s(m, "mission_id"));
        }
        return null;
    }

    /** Extends the end date by renewMonth months; the new dates get their missions. */
    private JsonElement renewOrder(Map<String, String> p) {
        JsonObject o = order(p(p, "order_id"));
        int months = p(p, "renewMonth").matches("\\d{1,3}") ? num(p(p, "renewMonth")) : 0;
        if (months <= 0) {
            throw new Refused(1, "月份不能为空, 且需为整数月");
        }
        long oldEnd = o.get("order_end_date").getAsLong();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(oldEnd);
        cal.add(Calendar.MONTH, months);
        o.addProperty("order_end_date", cal.getTimeInMillis());
        o.addProperty("month_number", String.valueOf(num(s(o, "month_number")) + months));
        o.addProperty("total_price", fmt(dbl(o, "total_price") + dbl(o, "price") * months));
        if (num(s(o, "order_status")) >= 6) {
            o.addProperty("order_status", 5);
        }
        makeMissions(o, midnight(oldEnd) + DAY, cal.getTimeInMillis());
        return null;
    }

    /**
     * One mission per day in [from, to] whose weekday (1 = Monday .. 7 = Sunday) is a need's
     * need_week; a need without need_week is for the weekday of the order's start.
     */
    private void makeMissions(JsonObject o, long from, long to) {
        JsonArray needs = JsonParser.parseString(s(o, "need_json")).getAsJsonArray();
        int startWeek = week(o.get("order_start_date").getAsLong());
        List<JsonObject> list = missionsOf.computeIfAbsent(num(s(o, "order_id")), k -> new ArrayList<>());
        int type = num(s(o, "order_type"));
        List<JsonObject> made = new ArrayList<>();
        for (long day = midnight(from); day <= to; day = midnight(day + DAY + HOUR)) {
            for (JsonElement ne : needs) {
                JsonObject need = ne.getAsJsonObject();
                String nw = s(need, "need_week").isEmpty() ? String.valueOf(startWeek) : s(need, "need_week");
                if (!nw.equals(String.valueOf(week(day)))) {
                    continue;
                }
                int a = minutes(s(need, "start_time"), s(need, "start_time_value"));
                int b = minutes(s(need, "end_time"), s(need, "end_time_value"));
                double hours = a >= 0 && b > a ? (b - a) / 60.0 : num(s(need, "hour").replaceAll("[^0-9]", ""));
                JsonObject m = new JsonObject();
                m.addProperty("mission_id", String.valueOf(nextMission++));
                m.addProperty("order_id", num(s(o, "order_id")));
                m.addProperty("mission_date", day);
                m.addProperty("mission_week", week(day));
                m.addProperty("mission_time", a >= 0 && b >= 0 ? clock(a) + "-" + clock(b)
                        : s(need, "start_time_value") + "-" + s(need, "end_time_value"));
                m.addProperty("mission_hour", fmt(hours));
                m.addProperty("mission_price", type == 4 ? "0" : String.valueOf(Math.round(hours * rate(need))));
                m.addProperty("mission_status", 1);
                m.addProperty("mission_score", "6");
                m.addProperty("mission_content", "");
                m.addProperty("mission_backup", "");
                m.addProperty("end_minutes", Math.max(b, 0));
                for (String k : new String[]{"service_category_one", "service_category_two", "category_one_name", "category_two_name", "number"}) {
                    m.addProperty(k, s(need, k));
                }
                made.add(m);
            }
        }
        // a one-off order's price is shared by its missions
        if (type == 3 && !made.isEmpty()) {
            for (JsonObject m : made) {
                m.addProperty("mission_price", String.valueOf(Math.round(dbl(o, "total_price") / made.size())));
            }
        }
        for (JsonObject m : made) {
            list.add(m);
            missionById.put(s(m, "mission_id"), m);
        }
    }

    /** Unit price of a need: price_money of its category pair, else of its category one. */
    private int rate(JsonObject need) {
        int exact = -1, any = -1;
        for (JsonObject e : list(data, "prices")) {
            if (s(e, "service_category_one").equals(s(need, "service_category_one"))) {
                if (any < 0) {
                    any = num(s(e, "price_money"));
                }
                if (s(e, "service_category_two").equals(s(need, "service_category_two"))) {
                    exact = num(s(e, "price_money"));
                }
            }
        }
        return exact >= 0 ? exact : Math.max(any, 0);
    }

    /** A time as minutes of the day: code = hour × 2 + 1 (half hours), or "H:mm". -1 if none. */
    private static int minutes(String code, String value) {
        if (code.matches("\\d+")) {
            return (Integer.parseInt(code) - 1) * 30;
        }
        String t = code.contains(":") ? code : value;
        String[] hm = t.split(":");
        if (hm.length >= 2 && hm[0].trim().matches("\\d+") && hm[1].trim().matches("\\d+")) {
            return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
        }
        return -1;
    }

    private static String clock(int minutes) {
        return String.format("%d:%02d", minutes / 60, minutes % 60);
    }

    private JsonElement orderBigDetail(Map<String, String> p) {
        JsonObject o = order(p(p, "order_id"));
        JsonObject c = find(customers, "customer_id", s(o, "customer_id"));
        JsonObject shop = shop(s(c, "shop_id"));
        JsonObject r = new JsonObject();
        r.addProperty("order_id", num(s(o, "order_id")));
        r.addProperty("customer_id", s(c, "customer_id"));
        r.addProperty("customer_name", s(c, "customer_name"));
        r.addProperty("customer_phone", s(c, "customer_phone"));
        for (String k : new String[]{"house_address", "need_json", "service_cycle", "price", "total_price", "month_number", "backup"}) {
            r.addProperty(k, s(o, k));
        }
        for (String k : new String[]{"order_type", "order_status", "order_start_date", "order_end_date"}) {
            r.add(k, o.get(k));
        }
        r.addProperty("train_name", trainName(o));
        r.addProperty("shop_name", shop == null ? "" : s(shop, "shop_name"));
        r.addProperty("shop_phone", shop == null ? "" : s(shop, "shop_phone"));
        JsonArray list = new JsonArray();
        List<JsonObject> ms = missionsOf.get(num(s(o, "order_id")));
        // missions 20 a page, page "1".."n"
        int page = Math.max(1, num(p(p, "page")));
        for (JsonObject m : ms.subList(Math.min(ms.size(), (page - 1) * 20), Math.min(ms.size(), page * 20))) {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"mission_id", "mission_date", "mission_week", "mission_time", "mission_hour", "mission_price",
                    "mission_status", "mission_score", "mission_backup", "service_category_one", "service_category_two",
                    "category_one_name", "category_two_name", "number"}) {
                v.add(k, m.get(k));
            }
            v.addProperty("shop_name", s(r, "shop_name"));
            v.addProperty("house_address", s(o, "house_address"));
            JsonArray nannies = missionNannies(o);
            v.add("mission_nanny", nannies);
            if (nannies.size() > 0) {
                JsonObject n = nannies.get(0).getAsJsonObject();
                for (String k : new String[]{"nanny_id", "nanny_name", "nanny_phone", "nanny_level", "nanny_type"}) {
                    v.addProperty(k, s(n, k));
                }
            }
            list.add(v);
        }
        r.addProperty("mission_count", String.valueOf(ms.size()));
        r.add("list", list);
        return r;
    }

    private JsonElement orderSmallDetail(Map<String, String> p) {
        JsonObject m = mission(p(p, "mission_id"));
        JsonObject o = find(orders, "order_id", s(m, "order_id"));
        JsonObject c = find(customers, "customer_id", s(o, "customer_id"));
        JsonObject shop = shop(s(c, "shop_id"));
        JsonObject r = new JsonObject();
        r.addProperty("mission_id", s(m, "mission_id"));
        r.add("mission_date", m.get("mission_date"));
        for (String k : new String[]{"mission_week", "mission_time", "mission_price", "mission_hour", "mission_status", "mission_backup",
                "mission_content", "mission_score", "category_one_name", "category_two_name"}) {
            r.addProperty(k, s(m, k));
        }
        r.addProperty("mission_cost", "0");
        r.addProperty("time_value", s(m, "mission_time"));
        r.addProperty("order_id", s(o, "order_id"));
        r.addProperty("order_type", s(o, "order_type"));
        r.addProperty("house_address", s(o, "house_address"));
        r.addProperty("shop_name", shop == null ? "" : s(shop, "shop_name"));
        r.add("mission_nanny", missionNannies(o));
        return r;
    }

    private JsonObject mission(String id) {
        JsonObject m = missionById.get(id);
        if (m == null) {
            throw new Refused(1, "任务不存在");
        }
        return m;
    }

    /** The order's matched nannies as mission_nanny entries. */
    private JsonArray missionNannies(JsonObject o) {
        JsonArray list = new JsonArray();
        for (JsonElement id : o.getAsJsonArray("nannies")) {
            JsonObject n = find(list(data, "nannies"), "nanny_id", id.getAsString());
            JsonObject v = new JsonObject();
            v.addProperty("nanny_id", num(s(n, "nanny_id")));
            v.addProperty("nanny_name", s(n, "nanny_name"));
            v.addProperty("nanny_phone", s(n, "nanny_phone"));
            v.addProperty("nanny_level", num(s(n, "nanny_level")));
            v.addProperty("nanny_type", num(s(n, "nanny_type")));
            list.add(v);
        }
        return list;
    }

    private String trainName(JsonObject o) {
        JsonArray ids = o.getAsJsonArray("nannies");
        return ids.size() == 0 ? "" : s(find(list(data, "nannies"), "nanny_id", ids.get(0).getAsString()), "train_name");
    }

    private String nannyNames(JsonObject o) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : o.getAsJsonArray("nannies")) {
            names.add(s(find(list(data, "nannies"), "nanny_id", id.getAsString()), "nanny_name"));
        }
        return String.join("、", names);
    }

    private JsonElement nannyDetail(Map<String, String> p) {
        JsonObject n = find(list(data, "nannies"), "nanny_id", p(p, "nanny_id"));
        if (n == null) {
            throw new Refused(1, "服务师不存在");
        }
        JsonObject r = new JsonObject();
        for (String k : new String[]{"nanny_id", "nanny_head", "nanny_sex", "nanny_name", "nanny_level", "nanny_root", "nanny_year",
                "nanny_exp", "nanny_skill", "nanny_character", "train_name"}) {
            r.addProperty(k, s(n, k));
        }
        return r;
    }

    private JsonElement addComment(Map<String, String> p) {
        JsonObject m = mission(p(p, "mission_id"));
        m.addProperty("mission_score", p(p, "mission_score"));
        m.addProperty("mission_content", p(p, "mission_content"));
        JsonObject o = find(orders, "order_id", s(m, "order_id"));
        addMessage(s(o, "customer_id"), "4", s(m, "mission_id"),
                "您对任务" + s(m, "mission_id") + "的评价已保存, 感谢您的反馈", System.currentTimeMillis(), "1");
        return null;
    }

    // ------------------------------------< 留言 >------------------------------------ //

    private JsonElement addSuggest(Map<String, String> p) {
        JsonObject c = customer(p);
        addSuggestion(s(c, "customer_id"), p(p, "suggest_type"), p(p, "suggest_content"),
                p(p, "shop_id").isEmpty() ? s(c, "shop_id") : p(p, "shop_id"), 1, System.currentTimeMillis());
        return null;
    }

    private void addSuggestion(String customerId, String type, String content, String shopId, int status, long time) {
        JsonObject s = new JsonObject();
        s.addProperty("suggest_id", String.valueOf(nextSuggest++));
        s.addProperty("customer_id", customerId);
        s.addProperty("suggest_type", num(type));
        s.addProperty("suggest_status", status);
        s.addProperty("suggest_content", content);
        s.addProperty("shop_id", shopId);
        s.addProperty("createtime", time);
        suggestions.add(s);
    }

    private JsonElement suggest(Map<String, String> p) {
        return newestFirst(mine(suggestions, customer(p)));
    }

    // ------------------------------------< 钱包 >------------------------------------ //

    private JsonElement charge(Map<String, String> p) {
        JsonObject c = customer(p);
        int money = p(p, "charge_money").matches("\\d{1,7}") ? num(p(p, "charge_money")) : 0;
        if (money <= 0) {
            throw new Refused(1, "充值金额有误");
        }
        addRecharge(c, money, num(p(p, "charge_way")), num(p(p, "charge_channel")), p(p, "charge_no"), p(p, "charge_backup"),
                System.currentTimeMillis());
        addMessage(s(c, "customer_id"), "7", "", "充值成功: " + money + "元", System.currentTimeMillis(), "1");
        return null;
    }

    private void addRecharge(JsonObject c, int money, int way, int channel, String no, String backup, long time) {
        JsonObject r = new JsonObject();
        r.addProperty("charge_id", nextCharge++);
        r.addProperty("customer_id", s(c, "customer_id"));
        r.addProperty("charge_money", money);
        r.addProperty("charge_way", way);
        r.addProperty("charge_channel", channel);
        r.addProperty("charge_no", no);
        r.addProperty("charge_backup", backup);
        r.addProperty("recharge_date", time);
        recharges.add(r);
    }

    private JsonElement rechargeList(Map<String, String> p) {
        JsonObject c = customer(p);
        JsonArray list = new JsonArray();
        List<JsonObject> mine = mine(recharges, c);
        mine.sort(Comparator.comparingLong(r -> -r.get("recharge_date").getAsLong()));
        for (JsonObject r : mine) {
            JsonObject v = r.deepCopy();
            v.addProperty("customer_name", s(c, "customer_name"));
            v.addProperty("customer_phone", s(c, "customer_phone"));
            list.add(v);
        }
        return wrap(list);
    }

    /**
     * The customer's account entries, oldest first, each with the running balance: recharges
     * (type 2), a charge for every done mission of an hourly or one-off order (type 1), and the
     * data file's bills (1 支出, 3 退款, 4 红冲).
     */
    private List<JsonObject> entries(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : mine(recharges, c)) {
            list.add(entry("2", r.get("recharge_date").getAsLong(), s(r, "charge_money"), "0", "", "0",
                    s(r, "charge_backup").isEmpty() ? "充值" : s(r, "charge_backup")));
        }
        for (JsonObject o : mine(orders, c)) {
            int type = num(s(o, "order_type"));
            for (JsonObject m : missionsOf.get(num(s(o, "order_id")))) {
                if (num(s(m, "mission_status")) == 2 && (type == 1 || type == 3)) {
                    list.add(entry("1", m.get("mission_date").getAsLong() + num(s(m, "end_minutes")) * 60_000L,
                            s(m, "mission_price"), String.valueOf(type), nannyNames(o), s(m, "mission_hour"),
                            "订单" + s(o, "order_id") + "服务费"));
                }
            }
        }
        for (JsonObject b : mine(bills, c)) {
            JsonObject o = find(orders, "order_id", s(b, "order_id"));
            list.add(entry(s(b, "type"), b.get("createtime").getAsLong(), s(b, "charge_money"),
                    o == null ? "0" : s(o, "order_type"), o == null ? "" : nannyNames(o), "0", s(b, "backup")));
        }
        list.sort(Comparator.comparingLong(e -> e.get("createtime").getAsLong()));
        long balance = 0;
        for (JsonObject e : list) {
            long money = e.get("charge_money").getAsLong();
            balance += s(e, "type").equals("2") || s(e, "type").equals("3") ? money : -money;
            e.addProperty("balance", String.valueOf(balance));
        }
        return list;
    }

    private static JsonObject entry(String type, long time, String money, String orderType, String nanny, String hour, String backup) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("createtime", time);
        e.addProperty("charge_money", num(money));
        e.addProperty("order_type", orderType);
        e.addProperty("nanny_name", nanny);
        e.addProperty("mission_hour", hour);
        e.addProperty("backup", backup);
        return e;
    }

    /** type "0" (or none) → every entry, else the entries of that type; newest first. */
    private JsonElement statement(Map<String, String> p) {
        String type = p(p, "type");
        List<JsonObject> list = entries(customer(p));
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (type.isEmpty() || type.equals("0") || type.equals(s(list.get(i), "type"))) {
                out.add(list.get(i));
            }
        }
        return wrap(out);
    }

    private JsonElement account(Map<String, String> p) {
        JsonObject c = customer(p);
        long pay = 0, out = 0;
        String balance = "0";
        for (JsonObject e : entries(c)) {
            long money = e.get("charge_money").getAsLong();
            if (s(e, "type").equals("2")) {
                pay += money;
            } else if (s(e, "type").equals("1") || s(e, "type").equals("4")) {
                out += money;
            }
            balance = s(e, "balance");
        }
        double hours = 0;
        for (JsonObject o : mine(orders, c)) {
            for (JsonObject m : missionsOf.get(num(s(o, "order_id")))) {
                if (num(s(m, "mission_status")) == 2) {
                    hours += dbl(m, "mission_hour");
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("customer_id", s(c, "customer_id"));
        r.addProperty("balance", balance);
        r.addProperty("all_pay", String.valueOf(pay));
        r.addProperty("all_out", String.valueOf(out));
        r.addProperty("all_hour", fmt(hours));
        return r;
    }

    // ------------------------------------< 优惠券 / 消息 >------------------------------------ //

    private void addCoupon(String customerId, String name, String price, String status, long from, long to) {
        JsonObject c = new JsonObject();
        c.addProperty("coupon_id", nextCoupon++);
        c.addProperty("customer_id", customerId);
        c.addProperty("couponname", name);
        c.addProperty("couponprice", price);
        c.addProperty("couponstatus", status);
        c.addProperty("createtime", from);
        c.addProperty("modifytime", to);
        coupons.add(c);
    }

    private JsonElement getMyCoupon(Map<String, String> p) {
        return newestFirst(mine(coupons, customer(p)));
    }

    private void addMessage(String customerId, String type, String html, String content, long time, String status) {
        JsonObject m = new JsonObject();
        m.addProperty("msg_id", nextMsg++);
        m.addProperty("customer_id", customerId);
        JsonObject c = find(customers, "customer_id", customerId);
        m.addProperty("shop_id", c == null ? "" : s(c, "shop_id"));
        m.addProperty("msg_type", type);
        m.addProperty("msg_status", status);
        m.addProperty("msg_html", html);
        m.addProperty("msg_content", content);
        m.addProperty("createtime", time);
        messages.add(m);
    }

    /** 20 a page, page "1".."n", newest first. */
    private JsonElement msg(Map<String, String> p) {
        JsonArray all = newestFirst(mine(messages, customer(p))).getAsJsonArray("list");
        int page = Math.max(1, num(p(p, "page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
            list.add(all.get(i));
        }
        return wrap(list);
    }

    private JsonElement updateMsgStatus(Map<String, String> p) {
        JsonObject m = find(messages, "msg_id", p(p, "msg_id"));
        if (m == null) {
            throw new Refused(1, "消息不存在");
        }
        m.addProperty("msg_status", p(p, "status"));
        return null;
    }

    // ------------------------------------< 初始数据 >------------------------------------ //

    private void seed(JsonObject seed) {
        for (JsonObject c : list(seed, "customers")) {
            JsonObject copy = c.deepCopy();
            copy.remove("houses");
            customers.add(copy);
            nextCustomer = Math.max(nextCustomer, num(s(c, "customer_id")) + 1);
            for (JsonObject h : list(c, "houses")) {
                JsonObject hc = h.deepCopy();
                hc.addProperty("customer_id", s(c, "customer_id"));
                houses.add(hc);
                nextHouse = Math.max(nextHouse, num(s(h, "house_id")) + 1);
            }
        }
        for (JsonObject so : list(seed, "orders")) {
            JsonObject h = find(houses, "house_id", s(so, "house_id"));
            JsonObject o = new JsonObject();
            o.addProperty("order_id", num(s(so, "order_id")));
            o.addProperty("customer_id", s(h, "customer_id"));
            o.addProperty("house_id", num(s(h, "house_id")));
            o.addProperty("house_address", s(h, "house_address"));
            o.addProperty("order_type", num(s(so, "order_type")));
            o.addProperty("order_status", num(s(so, "order_status")));
            long start = day(num(s(so, "start_day")));
            long end = day(num(s(so, "end_day")) + 1) - 1000;
            // the needs: one copy of "need" per entry of "weeks" (none → the start's weekday)
            JsonArray needs = new JsonArray();
            JsonArray weeks = so.has("weeks") ? so.getAsJsonArray("weeks") : new JsonArray();
            if (weeks.size() == 0) {
                weeks.add(String.valueOf(week(start)));
            }
            for (JsonElement w : weeks) {
                JsonObject need = new JsonObject();
                need.addProperty("need_week", w.getAsString());
                for (Map.Entry<String, JsonElement> e : so.getAsJsonObject("need").entrySet()) {
                    need.add(e.getKey(), e.getValue());
                }
                needs.add(need);
            }
            o.addProperty("need_json", needs.toString());
            o.addProperty("order_start_date", start);
            o.addProperty("order_end_date", end);
            for (String k : new String[]{"service_cycle", "price", "total_price", "month_number", "backup"}) {
                o.addProperty(k, s(so, k));
            }
            o.addProperty("createtime", start);
            o.add("nannies", so.has("nannies") ? so.getAsJsonArray("nannies").deepCopy() : new JsonArray());
            orders.add(o);
            nextOrder = Math.max(nextOrder, num(s(so, "order_id")) + 1);
            makeMissions(o, start, end);
            // the shop's side: states of the first missions, in date order
            List<JsonObject> ms = missionsOf.get(num(s(so, "order_id")));
            List<JsonObject> states = so.has("missions") ? list(so, "missions") : new ArrayList<JsonObject>();
            for (int i = 0; i < states.size() && i < ms.size(); i++) {
                for (Map.Entry<String, JsonElement> e : states.get(i).entrySet()) {
                    ms.get(i).add(e.getKey(), e.getValue());
                }
            }
        }
        for (JsonObject r : list(seed, "recharges")) {
            addRecharge(find(customers, "customer_id", s(r, "customer_id")), num(s(r, "charge_money")), num(s(r, "charge_way")),
                    num(s(r, "charge_channel")), s(r, "charge_no"), s(r, "charge_backup"), day(num(s(r, "day"))) + 10 * HOUR);
        }
        for (JsonObject b : list(seed, "bills")) {
            JsonObject copy = b.deepCopy();
            copy.addProperty("createtime", day(num(s(b, "day"))) + 11 * HOUR);
            bills.add(copy);
        }
        for (JsonObject c : list(seed, "coupons")) {
            addCoupon(s(c, "customer_id"), s(c, "couponname"), s(c, "couponprice"), s(c, "couponstatus"),
                    day(num(s(c, "from_day"))), day(num(s(c, "to_day")) + 1) - 1000);
        }
        for (JsonObject s : list(seed, "suggestions")) {
            addSuggestion(s(s, "customer_id"), s(s, "suggest_type"), s(s, "suggest_content"), s(s, "shop_id"),
                    num(s(s, "suggest_status")), day(num(s(s, "day"))) + 15 * HOUR);
        }
        long now = System.currentTimeMillis();
        for (JsonObject m : list(seed, "messages")) {
            String html = s(m, "msg_html");
            if (m.has("mission")) { // [order_id, index]: that mission's id
                JsonArray at = m.getAsJsonArray("mission");
                html = s(missionsOf.get(at.get(0).getAsInt()).get(at.get(1).getAsInt()), "mission_id");
            }
            addMessage(s(m, "customer_id"), s(m, "msg_type"), html, s(m, "msg_content"),
                    now - num(s(m, "hours_ago")) * HOUR, s(m, "msg_status"));
        }
    }

    // ------------------------------------< 工具 >------------------------------------ //

    private static String p(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 3.0 → "3", 2.5 → "2.5". */
    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> mine(List<JsonObject> all, JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all) {
            if (s(o, "customer_id").equals(s(c, "customer_id"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** {"list": [...]} by createtime, newest first (later added first on a tie). */
    private static JsonObject newestFirst(List<JsonObject> items) {
        List<JsonObject> sorted = new ArrayList<>(items);
        java.util.Collections.reverse(sorted);
        sorted.sort(Comparator.comparingLong(o -> -o.get("createtime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject o : sorted) {
            list.add(o.deepCopy());
        }
        return wrap(list);
    }

    private static JsonObject wrap(JsonArray list) {
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    /** Local midnight n days from the start day. */
    private long day(int n) {
        return midnight(today + n * DAY + HOUR);
    }

    private static long midnight(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 1 = Monday .. 7 = Sunday. */
    private static int week(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }
}
