// Stand-in for the app's back-end server, used by the start command and tests; not part of the app.
// StubState: the in-memory state (loaded from stubs/server/data/seed.json) and the business logic of
// every endpoint. Each handler checks what it is sent against the state and changes the state, so a
// later call sees the effect. All handlers are synchronized on this object.
package com.valdenia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdenia.stub.DslStubServer.ApiError;
import com.valdenia.stub.DslStubServer.Raw;
import com.valdenia.stub.DslStubServer.Req;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public final class StubState {
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RND = new SecureRandom();

    private final DslStubServer server;
    private final JsonObject seed, cfg;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> staff = new LinkedHashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> contracts = new ArrayList<>();
    private final List<JsonObject> disbursements = new ArrayList<>();
    private final List<JsonObject> loanApps = new ArrayList<>();              // loan applications, oldest first
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();            // sid -> cid
    private final Map<String, JsonObject> verifyRefs = new HashMap<>();      // verifyUserRefID -> {cid, channels, otpRequests}
    private final Map<String, JsonObject> otps = new HashMap<>();            // OTP refID -> otp record
    private final Map<String, JsonObject> eLearningLogins = new HashMap<>(); // nonce -> {cid, used, expires}
    private final Map<String, JsonObject> actionTokens = new HashMap<>();    // verifyActionToken -> {cid, objective, expires}
    private final Map<String, JsonObject> payments = new LinkedHashMap<>();  // pending payment refID -> record
    private final Map<String, JsonObject> documents = new LinkedHashMap<>(); // docID -> metadata (+ bytes in docBytes)
    private final Map<String, byte[]> docBytes = new HashMap<>();
    private final Map<String, String> certificates = new HashMap<>();        // certId -> cid (active only)
    private final Map<String, Set<String>> subscriptions = new HashMap<>();  // cid -> fcm tokens
    private final Map<String, JsonObject> webLinks = new HashMap<>();        // state -> link record
    private int seq = 1000;

    StubState(Path seedFile, DslStubServer server) throws Exception {
        this.server = server;
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        cfg = seed.getAsJsonObject("config");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!isCitizenId(str(u, "citizenID"))) throw new IllegalArgumentException("seed: bad citizen id " + str(u, "citizenID"));
            u.addProperty("passwordAttempts", 0);
            u.addProperty("pinAttempts", 0);
            u.addProperty("pinLocked", false);
            users.put(str(u, "citizenID"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("staff")) staff.put(str(e.getAsJsonObject(), "username"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("notifications")) notifications.add(e.getAsJsonObject());
        if (seed.has("contracts")) for (JsonElement e : seed.getAsJsonArray("contracts")) contracts.add(e.getAsJsonObject());
        if (seed.has("disbursements")) for (JsonElement e : seed.getAsJsonArray("disbursements")) disbursements.add(e.getAsJsonObject());
        if (seed.has("loanApps")) for (JsonElement e : seed.getAsJsonArray("loanApps")) loanApps.add(e.getAsJsonObject());
        // The documents the seeded applications carry (loanAppDocuments: by application id).
        if (seed.has("loanAppDocuments"))
            for (JsonObject a : loanApps)
                if (seed.getAsJsonObject("loanAppDocuments").has(str(a, "loanAppId")))
                    a.add("documents", seed.getAsJsonObject("loanAppDocuments").get(str(a, "loanAppId")).deepCopy());
    }

    // ================================================================ public non-HTTP helpers (tests)

    public synchronized JsonObject userByCid(String cid) {
        JsonObject u = users.get(cid);
        return u == null || "REMOVED".equals(str(u, "status")) ? null : u;
    }

    /** A loan contract's status as it stands now (null when there is no such contract). */
    public synchronized String contractStatus(String contractId) {
        for (JsonObject c : contracts) if (contractId.equals(str(c, "contractId"))) return str(c, "appStatusCode");
        return null;
    }

    /** The loan contract with this id as the stand-in keeps it (its status, signatures, ...), or null. */
    public synchronized JsonObject contractById(String contractId) {
        for (JsonObject c : contracts) if (contractId.equals(str(c, "contractId"))) return c;
        return null;
    }

    /** A disbursement's status as it stands now (null when there is no such disbursement). */
    public synchronized String disbursementStatus(String disbursementId) {
        JsonObject d = findDisbursement(disbursementId);
        return d == null ? null : str(d, "disburseStatusCode");
    }

    /** The last OTP issued for a reference (what the SMS/e-mail would carry). */
    public synchronized String otpCode(String refID) {
        JsonObject o = otps.get(refID);
        return o == null ? null : str(o, "code");
    }

    /** The loan account with this number (its requests, instalments, ...), or null. */
    /** The payments made for an account (QR, ATM or counter service), oldest first, pending or settled. */
    public synchronized List<JsonObject> paymentsOf(String acctNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : payments.values()) if (str(p, "acctNo").equals(acctNo)) out.add(p);
        return out;
    }

    public synchronized JsonObject accountByNo(String acctNo) {
        for (JsonObject a : accounts) if (acctNo.equals(str(a, "acctNo"))) return a;
        return null;
    }

    synchronized void openSession(String sid, String cid) { sessions.put(sid, cid); }

    synchronized boolean sessionOpen(String sid) { return sid != null && sessions.containsKey(sid); }

    long cfgLong(String k, long def) { return cfg.has(k) && !cfg.get(k).isJsonNull() ? cfg.get(k).getAsLong() : def; }

    // ================================================================ (1) start path

    // Both files are read by the app through Retrofit's Gson converter, so each is one JSON string.
    public synchronized Object signatureTxt(Req r) { return Raw.text(DslStubServer.GSON.toJson(server.publicKeyBase64())); }

    public synchronized Object maintenanceTxt(Req r) {
        JsonObject wrap = new JsonObject(), data = new JsonObject();
        data.add("mobile", seed.getAsJsonObject("maintenance").deepCopy());
        wrap.add("data", data);
        return Raw.text(DslStubServer.GSON.toJson(server.rsaSign(DslStubServer.GSON.toJson(wrap))));
    }

    public synchronized Object masterData(Req r) {
        String groups = r.q("groups");
        if (groups == null || groups.isBlank()) throw new ApiError(400, "400-DMS-0000010", "ต้องระบุ groups");
        Set<String> wanted = new HashSet<>(List.of(groups.toUpperCase(Locale.ROOT).split("\\s*,\\s*")));
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("masterData")) {
            JsonObject g = e.getAsJsonObject();
            if (!wanted.contains("ALL") && !wanted.contains(str(g, "group"))) continue;
            JsonObject c = g.deepCopy();
            for (JsonElement it : c.getAsJsonArray("data"))
                for (String f : List.of("abbr", "desc", "flag1", "display", "order", "shortDesc", "extField1", "extField21"))
                    if (!it.getAsJsonObject().has(f)) it.getAsJsonObject().add(f, JsonNull.INSTANCE);
            out.add(c);
        }
        if (out.isEmpty()) throw new ApiError(404, "404-DMS-0000011", "ไม่พบกลุ่มข้อมูลหลัก " + groups);
        return out;
    }

    public synchronized Object provinceData(Req r) {
        JsonObject p = seed.getAsJsonObject("provinces");
        String version = str(p, "version");
        String clientVersion = r.q("version") != null ? r.q("version") : r.header("app-province-data-version");
        if (version.equals(clientVersion))
            throw new ApiError(409, "409-LOS-006", "ข้อมูลจังหวัดเป็นฉบับล่าสุดแล้ว");
        boolean detail = "true".equalsIgnoreCase(r.q("detail"));
        JsonArray out = p.getAsJsonArray("list").deepCopy();
        if (!detail) for (JsonElement e : out) e.getAsJsonObject().remove("districts");
        // the app reads a district's sub-districts under "subdistricts" (District)
        else for (JsonElement e : out)
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("districts"))
                d.getAsJsonObject().add("subdistricts", d.getAsJsonObject().remove("subDistricts"));
        return new DslStubServer.Extra(out, Map.of("app-province-data-version", version));
    }

    public synchronized Object locationEnable(Req r) { return obj("result", cfg.get("locationEnabled").getAsBoolean()); }

    public synchronized Object locationAllow(Req r) {
        JsonObject b = r.json();
        if (!b.has("currentLatitude") || !b.has("currentLongitude") || b.get("currentLatitude").isJsonNull())
            throw new ApiError(400, "400-DMS-0000020", "ต้องระบุพิกัด currentLatitude/currentLongitude");
        double lat = b.get("currentLatitude").getAsDouble(), lon = b.get("currentLongitude").getAsDouble();
        JsonObject a = cfg.getAsJsonObject("allowedArea");
        boolean ok = cfg.get("locationEnabled").getAsBoolean() ? lat >= num(a, "minLat") && lat <= num(a, "maxLat")
                && lon >= num(a, "minLon") && lon <= num(a, "maxLon") : true;
        return obj("result", ok);
    }

    // ================================================================ (2) log-in, OTP, PIN, certificate, profile

    public synchronized Object signIn(Req r) {
        JsonObject b = r.json();
        String cid = str(b, "username"), pw = str(b, "password");
        JsonObject u = cid == null ? null : userByCid(cid);
        if (u == null || pw == null) throw new ApiError(401, "401-RMS-AU20202", "เลขประจำตัวประชาชนหรือรหัสผ่านไม่ถูกต้อง");
        if ("LOCKED".equals(str(u, "status")))
            throw new ApiError(403, "403-RMS-AU10204", "บัญชีผู้ใช้ถูกล็อกเนื่องจากใส่รหัสผ่านผิดเกินกำหนด กรุณาตั้งรหัสผ่านใหม่");
        if (!pw.equals(str(u, "password"))) {
            int n = u.get("passwordAttempts").getAsInt() + 1, max = (int) cfgLong("maxPasswordAttempts", 5);
            u.addProperty("passwordAttempts", n);
            if (n >= max) {
                u.addProperty("status", "LOCKED");
                throw new ApiError(403, "403-RMS-AU10204", "บัญชีผู้ใช้ถูกล็อกเนื่องจากใส่รหัสผ่านผิดครบ " + max + " ครั้ง");
            }
            throw new ApiError(401, "401-RMS-AU20202", "เลขประจำตัวประชาชนหรือรหัสผ่านไม่ถูกต้อง (เหลืออีก " + (max - n) + " ครั้ง)");
        }
        if ("SUSPENDED".equals(str(u, "status")))
            throw new ApiError(403, "403-RMS-AU10203", strOr(u, "suspendReason", "บัญชีผู้ใช้ถูกระงับ"));
        u.addProperty("passwordAttempts", 0);
        return server.issueTokens(u, null);
    }

    public synchronized Object loginPin(Req r) {
        JsonObject b = r.json();
        JsonObject u = userByCid(str(b, "username"));
        if (u == null || isNull(u, "pin")) throw new ApiError(401, "401-RMS-AU20101", "ไม่พบข้อมูล PIN กรุณาเข้าสู่ระบบด้วยรหัสผ่าน");
        if ("SUSPENDED".equals(str(u, "status"))) throw new ApiError(403, "403-RMS-AU10203", strOr(u, "suspendReason", "บัญชีผู้ใช้ถูกระงับ"));
        if ("LOCKED".equals(str(u, "status"))) throw new ApiError(403, "403-RMS-AU10204", "บัญชีผู้ใช้ถูกล็อก");
        checkPin(u, str(b, "pin"));
        return server.issueTokens(u, null);
    }

    /** Counts wrong PINs; locks the PIN at the configured maximum (401-RMS-AU10502). */
    private void checkPin(JsonObject u, String pin) {
        int max = (int) cfgLong("maxPinAttempts", 5);
        if (u.get("pinLocked").getAsBoolean())
            throw new ApiError(401, "401-RMS-AU10502", "PIN ถูกระงับเนื่องจากใส่ผิดครบ " + max + " ครั้ง กรุณาตั้ง PIN ใหม่");
        if (isNull(u, "pin")) throw new ApiError(401, "401-RMS-AU20101", "ยังไม่ได้ตั้ง PIN");
        if (pin == null || !pin.equals(str(u, "pin"))) {
            int n = u.get("pinAttempts").getAsInt() + 1;
            u.addProperty("pinAttempts", n);
            if (n >= max) {
                u.addProperty("pinLocked", true);
                throw new ApiError(401, "401-RMS-AU10502", "PIN ถูกระงับเนื่องจากใส่ผิดครบ " + max + " ครั้ง กรุณาตั้ง PIN ใหม่");
            }
            throw new ApiError(401, "401-RMS-AU20501", "PIN ไม่ถูกต้อง (เหลืออีก " + (max - n) + " ครั้ง)");
        }
        u.addProperty("pinAttempts", 0);
    }

    public synchronized Object verifyPin(Req r) {
        JsonObject b = r.json();
        JsonObject u = r.user();
        checkPin(u, str(b, "pin"));
        return obj("verifyActionToken", newActionToken(r.cid(), strOr(b, "objective", "VERIFY_PIN")));
    }

    public synchronized Object verifyPassword(Req r) {
        JsonObject b = r.json();
        JsonObject u = r.user();
        if (!String.valueOf(str(b, "password")).equals(str(u, "password"))) {
            int n = u.get("passwordAttempts").getAsInt() + 1, max = (int) cfgLong("maxPasswordAttempts", 5);
            u.addProperty("passwordAttempts", n);
            if (n >= max) {
                u.addProperty("status", "LOCKED");
                closeSessions(r.cid());
                throw new ApiError(403, "403-RMS-AU10204", "บัญชีผู้ใช้ถูกล็อกเนื่องจากใส่รหัสผ่านผิดครบ " + max + " ครั้ง");
            }
            throw new ApiError(401, "401-RMS-AU20202", "รหัสผ่านไม่ถูกต้อง (เหลืออีก " + (max - n) + " ครั้ง)");
        }
        u.addProperty("passwordAttempts", 0);
        return obj("verifyActionToken", newActionToken(r.cid(), strOr(b, "objective", "VERIFY_PASSWORD")));
    }

    public synchronized Object verifyUser(Req r) {
        JsonObject b = r.json();
        String cid = str(b, "citizenID");
        JsonObject u = cid == null ? null : userByCid(cid);
        if (u == null) throw new ApiError(404, "404-RMS-AU10101", "ไม่พบข้อมูลผู้ใช้งาน");
        if (r.header("Authorization") != null && !cid.equals(r.cid()))
            throw new ApiError(403, "403-RMS-AU10101", "เลขประจำตัวประชาชนไม่ตรงกับผู้ที่เข้าสู่ระบบ");
        JsonObject c = u.getAsJsonObject("contact");
        if (!isNull(b, "mobileNo") && !str(b, "mobileNo").equals(str(c, "mobileNo")))
            throw new ApiError(400, "400-RMS-AU10102", "เบอร์โทรศัพท์ไม่ตรงกับที่ลงทะเบียนไว้");
        if (!isNull(b, "email") && !str(b, "email").equalsIgnoreCase(String.valueOf(str(c, "email"))))
            throw new ApiError(400, "400-RMS-AU10103", "อีเมลไม่ตรงกับที่ลงทะเบียนไว้");
        JsonArray channels = new JsonArray();
        if (!isNull(c, "mobileNo")) channels.add(channel("MOBILE", str(c, "mobileNo"), maskMobile(str(c, "mobileNo"))));
        if (!isNull(c, "email")) channels.add(channel("EMAIL", str(c, "email"), maskEmail(str(c, "email"))));
        if (channels.isEmpty()) throw new ApiError(400, "400-RMS-AU10104", "ไม่มีช่องทางรับ OTP");
        String ref = UUID.randomUUID().toString();
        JsonObject rec = obj("cid", cid);
        rec.add("channels", channels);
        rec.addProperty("otpRequests", 0);
        rec.addProperty("expires", now().plusMinutes(30).format(DT));
        verifyRefs.put(ref, rec);
        JsonObject out = new JsonObject();
        out.add("verifyChannels", channels);
        out.addProperty("verifyUserRefID", ref);
        return out;
    }

    public synchronized Object requestOtp(Req r) {
        JsonObject b = r.json();
        String ref = str(b, "verifyUserRefID"), ch = str(b, "channel");
        JsonObject v = ref == null ? null : verifyRefs.get(ref);
        if (v == null || now().isAfter(LocalDateTime.parse(str(v, "expires"), DT)))
            throw new ApiError(400, "400-RMS-AU10301", "รายการยืนยันตัวตนไม่ถูกต้องหรือหมดอายุ กรุณาเริ่มใหม่");
        JsonObject chosen = null;
        for (JsonElement e : v.getAsJsonArray("channels")) if (str(e.getAsJsonObject(), "channel").equalsIgnoreCase(String.valueOf(ch))) chosen = e.getAsJsonObject();
        if (chosen == null) throw new ApiError(400, "400-RMS-AU10304", "ช่องทางรับ OTP ไม่ถูกต้อง");
        int n = v.get("otpRequests").getAsInt();
        if (n >= cfgLong("maxOtpRequests", 3)) throw new ApiError(403, "403-RMS-AU10302", "ขอรหัส OTP เกินจำนวนครั้งที่กำหนด");
        v.addProperty("otpRequests", n + 1);
        // a new OTP replaces any earlier one of the same verification
        otps.values().removeIf(o -> ref.equals(str(o, "verifyUserRefID")));
        String code = isNull(cfg, "fixedOtp") ? String.format("%06d", RND.nextInt(1_000_000)) : str(cfg, "fixedOtp");
        String refID = randomLetters(6);
        long valid = cfgLong("otpValidSeconds", 300);
        JsonObject o = obj("verifyUserRefID", ref);
        o.addProperty("cid", str(v, "cid"));
        o.addProperty("code", code);
        o.addProperty("channel", str(chosen, "channel"));
        o.addProperty("objective", strOr(b, "objective", "ONE_TIME"));
        o.addProperty("expires", now().plusSeconds(valid).format(DT));
        o.addProperty("attempts", 0);
        o.addProperty("used", false);
        otps.put(refID, o);
        System.out.println("[stub] OTP " + code + " ref " + refID + " -> " + str(chosen, "channel") + " " + str(chosen, "channelInfo"));
        JsonObject out = obj("channel", str(chosen, "channel"));
        out.addProperty("channelInfo", str(chosen, "displayChannelInfo"));
        out.addProperty("objective", str(o, "objective"));
        out.addProperty("refID", refID);
        out.addProperty("validPeriod", String.valueOf(valid / 60));
        out.addProperty("verifyUserRefID", ref);
        return out;
    }

    public synchronized Object verifyOtp(Req r) {
        JsonObject b = r.json();
        JsonObject o = useOtp(str(b, "refID"), str(b, "verifyUserRefID"), str(b, "otp"));
        return obj("verifyActionToken", newActionToken(str(o, "cid"), str(o, "objective")));
    }

    /** Checks an OTP against the one issued under refID (same verification, unused, in time, tries left) and uses it up. */
    private JsonObject useOtp(String refID, String verifyUserRefID, String otp) {
        JsonObject o = otps.get(String.valueOf(refID));
        if (o == null || !str(o, "verifyUserRefID").equals(verifyUserRefID) || o.get("used").getAsBoolean()
                || now().isAfter(LocalDateTime.parse(str(o, "expires"), DT)))
            throw new ApiError(401, "401-RMS-AU20304", "รหัส OTP หมดอายุหรือถูกใช้ไปแล้ว กรุณาขอรหัสใหม่");
        int max = (int) cfgLong("maxOtpAttempts", 3);
        if (o.get("attempts").getAsInt() >= max) throw new ApiError(403, "403-RMS-AU10303", "ใส่รหัส OTP ผิดเกินจำนวนครั้งที่กำหนด");
        if (!str(o, "code").equals(otp)) {
            int n = o.get("attempts").getAsInt() + 1;
            o.addProperty("attempts", n);
            if (n >= max) throw new ApiError(403, "403-RMS-AU10303", "ใส่รหัส OTP ผิดเกินจำนวนครั้งที่กำหนด");
            throw new ApiError(401, "401-RMS-AU20301", "รหัส OTP ไม่ถูกต้อง (เหลืออีก " + (max - n) + " ครั้ง)");
        }
        o.addProperty("used", true);
        return o;
    }

    public synchronized Object otpCodeAdmin(Req r) {
        String code = otpCode(r.var(0));
        if (code == null) throw new ApiError(404, "404-RMS-AU10305", "ไม่พบรหัสอ้างอิง OTP");
        return new com.google.gson.JsonPrimitive(code);
    }

    public synchronized Object createPin(Req r) {
        JsonObject b = r.json();
        String cid = consumeActionToken(r, null);
        String pin = str(b, "pin");
        if (pin == null || !pin.matches("\\d{6}")) throw new ApiError(400, "400-RMS-AU10501", "PIN ต้องเป็นตัวเลข 6 หลัก");
        JsonObject u = userByCid(cid);
        u.addProperty("pin", pin);
        u.addProperty("pinAttempts", 0);
        u.addProperty("pinLocked", false);
        return new JsonObject();
    }

    public synchronized Object refreshToken(Req r) {
        var c = server.parseToken(String.valueOf(str(r.json(), "offlineToken")), "offline");
        JsonObject u = userByCid(c.getSubject());
        if (u == null) throw new ApiError(401, "401-RMS-AU20101", "ไม่พบผู้ใช้งาน");
        if ("SUSPENDED".equals(str(u, "status"))) throw new ApiError(403, "403-RMS-AU10203", strOr(u, "suspendReason", "บัญชีผู้ใช้ถูกระงับ"));
        return server.issueTokens(u, c.get("sid", String.class));
    }

    public synchronized Object logout(Req r) {
        JsonObject b = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        List<String> toks = new ArrayList<>();
        if (!isNull(b, "accessToken")) toks.add(str(b, "accessToken"));
        if (!isNull(b, "offlineToken")) toks.add(str(b, "offlineToken"));
        String auth = r.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) toks.add(auth.substring(7).trim());
        boolean any = false;
        for (String t : toks) {
            String sid = sidOf(t);
            if (sid != null && sessions.remove(sid) != null) any = true;
        }
        if (!any) throw new ApiError(401, "401-RMS-AU00004", "ไม่พบเซสชันที่ต้องการออกจากระบบ");
        return new JsonObject();
    }

    private String sidOf(String token) {
        try {
            String[] p = token.split("\\.");
            JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            server.parseToken(token, str(c, "typ"));
            return str(c, "sid");
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized Object generateCertificate(Req r) {
        String cid = r.cid();
        JsonObject b = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        JsonObject dev = b.has("device") && b.get("device").isJsonObject() ? b.getAsJsonObject("device") : new JsonObject();
        String deviceId = strOr(dev, "androidId", "unknown-device");
        String certId = UUID.randomUUID().toString();
        // one active certificate per user and device: older ones stop validating
        certificates.entrySet().removeIf(e -> e.getValue().equals(cid + "|" + deviceId));
        certificates.put(certId, cid + "|" + deviceId);
        JsonObject p = obj("sub", cid);
        p.addProperty("certId", certId);
        p.addProperty("deviceId", deviceId);
        p.addProperty("model", strOr(dev, "model", ""));
        p.addProperty("appVersion", strOr(b, "appVersion", ""));
        p.addProperty("iat", now().format(DT));
        String cert = server.rsaSign(DslStubServer.GSON.toJson(p));
        JsonObject out = obj("code", cert);
        out.addProperty("message", "SUCCESS");
        out.addProperty("data", cert);
        out.addProperty("certStr", cert);
        out.addProperty("publicKey", server.publicKeyBase64());
        out.add("privateKey", JsonNull.INSTANCE);
        return out;
    }

    public synchronized Object validateCertificate(Req r) {
        String cid = r.cid();
        JsonObject p = server.rsaVerify(String.valueOf(str(r.json(), "certificate")));
        if (p == null) throw new ApiError(401, "401-CERT-0001", "ใบรับรองอุปกรณ์ไม่ถูกต้อง");
        if (!cid.equals(str(p, "sub"))) throw new ApiError(401, "401-CERT-0002", "ใบรับรองอุปกรณ์ไม่ใช่ของผู้ใช้นี้");
        if (!certificates.containsKey(str(p, "certId"))) throw new ApiError(401, "401-CERT-0003", "ใบรับรองอุปกรณ์ถูกยกเลิกแล้ว");
        JsonObject out = obj("code", "200");
        out.addProperty("description", "VALID");
        return out;
    }

    public synchronized Object userInfo(Req r) {
        JsonObject u = r.user();
        String filter = strOr(r.query.isEmpty() ? new JsonObject() : obj("f", r.q("filter")), "f", "ALL").toUpperCase(Locale.ROOT);
        JsonObject out = new JsonObject();
        out.addProperty("citizenID", str(u, "citizenID"));
        out.addProperty("displayCitizenID", displayCid(str(u, "citizenID")));
        out.addProperty("title", str(u, "title"));
        out.addProperty("firstName", str(u, "firstName"));
        out.addProperty("lastName", str(u, "lastName"));
        out.addProperty("dob", str(u, "dob"));
        LocalDate dob = LocalDate.parse(str(u, "dob"), D);
        Period age = Period.between(dob, LocalDate.now());
        out.addProperty("age", age.getYears());
        out.addProperty("ageYear", age.getYears());
        out.addProperty("acceptTermCondition", u.get("acceptTermCondition").getAsBoolean());
        out.addProperty("personalStatus", !u.has("alive") || u.get("alive").getAsBoolean());
        out.addProperty("unknownDobFlag", 0);
        out.add("spouse", JsonNull.INSTANCE);
        if (filter.equals("ALL") || filter.contains("CONTACT")) {
            JsonObject c = u.getAsJsonObject("contact");
            JsonObject co = obj("email", str(c, "email"));
            co.addProperty("displayEmail", isNull(c, "email") ? null : maskEmail(str(c, "email")));
            co.addProperty("mobileNo", str(c, "mobileNo"));
            co.addProperty("displayMobileNo", isNull(c, "mobileNo") ? null : maskMobile(str(c, "mobileNo")));
            co.addProperty("telNo", str(c, "telNo"));
            out.add("contact", co);
        }
        if (filter.equals("ALL") || filter.contains("ADDRESS")) {
            JsonObject a = new JsonObject();
            a.add("houseRegisterAddr", addressOut(u.getAsJsonObject("houseRegisterAddr"), false));
            boolean same = !u.has("residenceAddr") || u.get("residenceAddr").isJsonNull();
            a.addProperty("residenceAsHouseRegister", same);
            a.add("residenceAddr", same ? JsonNull.INSTANCE : addressOut(u.getAsJsonObject("residenceAddr"), false));
            a.addProperty("deliveryAs", strOr(u, "deliveryAs", "REGISTER"));
            a.add("deliveryAddr", JsonNull.INSTANCE);
            a.add("workInfo", u.has("workInfo") ? u.get("workInfo").deepCopy() : JsonNull.INSTANCE);
            out.add("addresses", a);
        }
        JsonObject es = obj("createdDate", LocalDate.now().format(D));
        es.add("settings", u.has("emailSettings") ? u.get("emailSettings").deepCopy() : new JsonArray());
        out.add("emailSettingInfo", es);
        return out;
    }

    /** An address as held, its places by code (the profile, which names them from the app's province list), or by name ([named]). */
    private JsonObject addressOut(JsonObject a, boolean named) {
        if (a == null) return null;
        JsonObject o = a.deepCopy();
        for (String f : List.of("addressNo", "alley", "building", "buildingFloor", "buildingRoom", "moo", "soi", "street", "village", "postCode"))
            if (!o.has(f)) o.add(f, JsonNull.INSTANCE);
        o.addProperty("provinceCode", str(a, "province"));
        o.addProperty("districtCode", str(a, "district"));
        o.addProperty("subDistrictCode", str(a, "subDistrict"));
        if (!named) return o;
        o.addProperty("province", placeName(str(a, "province")));
        o.addProperty("district", placeName(str(a, "district")));
        o.addProperty("subDistrict", placeName(str(a, "subDistrict")));
        return o;
    }

    /** Name of a province, district or sub-district code from the seed's province tree (the code if unknown). */
    private String placeName(String code) {
        if (code == null) return null;
        for (JsonElement p : seed.getAsJsonObject("provinces").getAsJsonArray("list")) {
            if (code.equals(str(p.getAsJsonObject(), "code"))) return str(p.getAsJsonObject(), "display");
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("districts")) {
                if (code.equals(str(d.getAsJsonObject(), "code"))) return str(d.getAsJsonObject(), "display");
                for (JsonElement s : d.getAsJsonObject().getAsJsonArray("subDistricts"))
                    if (code.equals(str(s.getAsJsonObject(), "code"))) return str(s.getAsJsonObject(), "display");
            }
        }
        return code;
    }

    private String zipOf(String subDistrictCode) {
        for (JsonElement p : seed.getAsJsonObject("provinces").getAsJsonArray("list"))
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("districts"))
                for (JsonElement s : d.getAsJsonObject().getAsJsonArray("subDistricts"))
                    if (s.getAsJsonObject().get("code").getAsString().equals(subDistrictCode)) return str(s.getAsJsonObject(), "zipCode");
        return null;
    }

    public synchronized Object termCondition(Req r) {
        r.user();
        return cfg.getAsJsonObject("termCondition").deepCopy();
    }

    public synchronized Object acceptTermCondition(Req r) {
        JsonObject u = r.user();
        u.addProperty("acceptTermCondition", true);
        u.addProperty("acceptedRevision", str(cfg.getAsJsonObject("termCondition"), "revision"));
        return new JsonObject();
    }

    public synchronized Object dgaUrl(Req r) {
        String st = UUID.randomUUID().toString();
        JsonObject rec = obj("kind", "DGA");
        rec.addProperty("service", r.q("service") != null ? r.q("service") : String.valueOf(r.query));
        // Signing a contract through DGA (method LOS0001): only the signer the contract waits for.
        if ("LOS0001".equals(r.q("method"))) {
            JsonObject c = contract(r.q("requestId"));
            rec.addProperty("contractId", str(c, "contractId"));
            rec.addProperty("personTypeCode", waitingPartyOf(c, r.cid()));
        }
        // Signing a disbursement through DGA (method LOS0002): only the signer it waits for.
        if ("LOS0002".equals(r.q("method"))) disbursementLink(rec, r.q("requestId"), r.cid());
        webLinks.put(st, rec);
        return obj("url", r.baseUrl() + "web/dga?state=" + st);
    }

    public synchronized Object openId(Req r) {
        String st = UUID.randomUUID().toString();
        webLinks.put(st, obj("kind", "OPENID"));
        return obj("activeLink", r.baseUrl() + "web/openid?state=" + st);
    }

    public synchronized Object webPage(Req r) {
        JsonObject rec = webLinks.get(String.valueOf(r.q("state")));
        String body = rec == null ? "<h1>ลิงก์ไม่ถูกต้องหรือหมดอายุ</h1>"
                : "<h1>" + str(rec, "kind") + " (stub)</h1><p>หน้าลงทะเบียนจำลอง ไม่มีการยืนยันตัวตนจริง</p>";
        return new Raw("text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8), Map.of());
    }

    // ================================================================ profile changes (RMS)

    public synchronized Object changePassword(Req r) {
        JsonObject u = r.user(), b = r.json();
        if (!String.valueOf(str(b, "oldPassword")).equals(str(u, "password")))
            throw new ApiError(401, "401-RMS-AU20202", "รหัสผ่านเดิมไม่ถูกต้อง");
        // The request carries no token: it needs an OTP for RESET_PASSWORD verified by the same
        // user within the token's lifetime, and uses that verification up.
        String token = null;
        for (Map.Entry<String, JsonObject> e : actionTokens.entrySet())
            if (r.cid().equals(str(e.getValue(), "cid")) && "RESET_PASSWORD".equals(str(e.getValue(), "objective"))
                    && !now().isAfter(LocalDateTime.parse(str(e.getValue(), "expires"), DT))) token = e.getKey();
        if (token == null) throw new ApiError(401, "401-RMS-AU20401", "กรุณายืนยันรหัส OTP ก่อนเปลี่ยนรหัสผ่าน");
        String np = str(b, "newPassword");
        if (np == null || np.length() < 8 || !np.matches(".*\\d.*") || !np.matches(".*[A-Za-z].*"))
            throw new ApiError(400, "400-RMS-RG10118", "รหัสผ่านใหม่ต้องยาวอย่างน้อย 8 ตัวและมีทั้งตัวอักษรและตัวเลข");
        if (np.equals(str(u, "password"))) throw new ApiError(400, "400-RMS-RG10119", "รหัสผ่านใหม่ต้องไม่ซ้ำรหัสผ่านเดิม");
        actionTokens.remove(token);
        u.addProperty("password", np);
        return new JsonObject();
    }

    public synchronized Object updateContact(Req r) {
        JsonObject u = r.user(), b = r.json();
        consumeActionToken(r, r.cid());
        JsonObject c = u.getAsJsonObject("contact");
        if (!isNull(b, "email")) {
            if (!str(b, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "400-RMS-RG10120", "รูปแบบอีเมลไม่ถูกต้อง");
            c.addProperty("email", str(b, "email"));
        }
        if (!isNull(b, "telNo")) {
            // The app sends the home telephone as its field shows it (02-123-4567).
            String telNo = str(b, "telNo").replace("-", "");
            if (!telNo.matches("0\\d{8,9}")) throw new ApiError(400, "400-RMS-RG10121", "รูปแบบเบอร์โทรศัพท์ไม่ถูกต้อง");
            c.addProperty("telNo", telNo);
        }
        if (!isNull(b, "deliveryAs")) u.addProperty("deliveryAs", str(b, "deliveryAs"));
        return new JsonObject();
    }

    public synchronized Object updateUserInfo(Req r) {
        JsonObject u = r.user(), b = r.json();
        consumeActionToken(r, r.cid());
        if (!r.cid().equals(str(b, "citizenID"))) throw new ApiError(400, "400-RMS-RG10122", "เลขประจำตัวประชาชนไม่ตรงกับผู้ใช้");
        for (String f : List.of("firstName", "lastName", "title", "dob"))
            if (isNull(b, f) || str(b, f).isBlank()) throw new ApiError(400, "400-RMS-RG10123", "ต้องระบุ " + f);
        LocalDate.parse(str(b, "dob"), D);
        for (String f : List.of("firstName", "lastName", "title", "dob")) u.addProperty(f, str(b, f));
        return new JsonObject();
    }

    public synchronized Object updateAddress(Req r) {
        JsonObject u = r.user(), b = r.json();
        consumeActionToken(r, r.cid());
        if (!b.has("houseRegisterAddr") || !b.get("houseRegisterAddr").isJsonObject())
            throw new ApiError(400, "400-RMS-RG10124", "ต้องระบุที่อยู่ตามทะเบียนบ้าน");
        u.add("houseRegisterAddr", addressIn(b.getAsJsonObject("houseRegisterAddr")));
        boolean same = !b.has("residenceAsHouseRegister") || b.get("residenceAsHouseRegister").getAsBoolean();
        u.add("residenceAddr", same || !b.has("residenceAddr") || !b.get("residenceAddr").isJsonObject()
                ? JsonNull.INSTANCE : addressIn(b.getAsJsonObject("residenceAddr")));
        if (b.has("workInfo") && b.get("workInfo").isJsonObject()) u.add("workInfo", workInfoIn(b.getAsJsonObject("workInfo")));
        return new JsonObject();
    }

    /** The work sent with an address update: a known occupation; one with work needs its company and an income. */
    private JsonObject workInfoIn(JsonObject w) {
        String occupation = strOr(w, "occupation", "");
        if (!hasMasterCode("OCCUPATION", occupation)) throw new ApiError(400, "400-RMS-RG10127", "ไม่พบอาชีพ " + occupation);
        if (!List.of("00", "11", "12").contains(occupation)) {
            if (strOr(w, "company", "").isBlank()) throw new ApiError(400, "400-RMS-RG10128", "ต้องระบุสถานที่ทำงาน");
            if (isNull(w, "monthlyIncome") || w.get("monthlyIncome").getAsDouble() <= 0)
                throw new ApiError(400, "400-RMS-RG10129", "ต้องระบุรายได้ต่อเดือน");
        }
        return w.deepCopy();
    }

    private JsonObject addressIn(JsonObject a) {
        // The places come as codes, or as names;
        // the sub-district must lie in the district and the district in the province.
        String[] codes = placeCodes(strOr(a, "provinceCode", str(a, "province")),
                strOr(a, "districtCode", str(a, "district")), strOr(a, "subDistrictCode", str(a, "subDistrict")));
        if (codes == null) throw new ApiError(400, "400-RMS-RG10125", "ไม่พบตำบล " + strOr(a, "subDistrictCode", str(a, "subDistrict")));
        String sub = codes[2];
        String zip = zipOf(sub);
        String post = strOr(a, "postcode", strOr(a, "postCode", zip));
        if (!post.equals(zip)) throw new ApiError(400, "400-RMS-RG10126", "รหัสไปรษณีย์ไม่ตรงกับตำบล");
        JsonObject o = new JsonObject();
        for (String f : List.of("addressNo", "building", "buildingFloor", "buildingRoom", "village", "moo", "alley", "soi"))
            o.addProperty(f, str(a, f));
        o.addProperty("street", strOr(a, "road", str(a, "street")));
        o.addProperty("subDistrict", sub);
        o.addProperty("district", codes[1]);
        o.addProperty("province", codes[0]);
        o.addProperty("postCode", post);
        return o;
    }

    /** The province, district and sub-district codes of places given by code or by name, or null if they don't nest. */
    private String[] placeCodes(String province, String district, String subDistrict) {
        for (JsonElement p : seed.getAsJsonObject("provinces").getAsJsonArray("list")) {
            if (!isPlace(p.getAsJsonObject(), province)) continue;
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("districts")) {
                if (!isPlace(d.getAsJsonObject(), district)) continue;
                for (JsonElement s : d.getAsJsonObject().getAsJsonArray("subDistricts"))
                    if (isPlace(s.getAsJsonObject(), subDistrict))
                        return new String[] {str(p.getAsJsonObject(), "code"), str(d.getAsJsonObject(), "code"), str(s.getAsJsonObject(), "code")};
            }
        }
        return null;
    }

    private static boolean isPlace(JsonObject place, String codeOrName) {
        return codeOrName != null && (codeOrName.equals(str(place, "code")) || codeOrName.equals(str(place, "display")));
    }

    public synchronized Object removeUser(Req r) {
        JsonObject u = r.user();
        if (!r.cid().equals(r.var(0))) throw new ApiError(403, "403-RMS-AU10402", "ลบได้เฉพาะบัญชีของตนเอง");
        for (JsonObject a : accounts)
            if (r.cid().equals(str(a, "cid")) && principalRemain(a) > 0)
                throw new ApiError(400, "400-RMS-RG10130", "ไม่สามารถลบบัญชีผู้ใช้ที่ยังมีหนี้คงค้าง");
        // The deletion uses the PIN's token up; a refused one leaves it for the retry (the app keeps it).
        consumeActionToken(r, r.cid());
        u.addProperty("status", "REMOVED");
        closeSessions(r.cid());
        subscriptions.remove(r.cid());
        return new JsonObject();
    }

    /**
     * The e-learning single sign-on: the user's own citizen ID (and registered e-mail, if one is
     * sent) come back signed, with the address to post them to; each login can be posted once.
     */
    public synchronized Object setELearningLogin(Req r) {
        JsonObject u = r.user(), b = r.json();
        if (!r.cid().equals(str(b, "userId"))) throw new ApiError(403, "403-DMS-SET0001", "เข้าบทเรียนได้เฉพาะบัญชีของตนเอง");
        String email = str(u.getAsJsonObject("contact"), "email");
        String sent = isNull(b, "email") || "null".equals(str(b, "email")) ? null : str(b, "email");
        if (sent != null && !sent.equalsIgnoreCase(String.valueOf(email)))
            throw new ApiError(400, "400-DMS-SET0002", "อีเมลไม่ตรงกับที่ลงทะเบียนไว้");
        String nonce = UUID.randomUUID().toString();
        JsonObject p = obj("userId", r.cid());
        p.addProperty("email", sent);
        p.addProperty("name", str(u, "firstName") + " " + str(u, "lastName"));
        p.addProperty("nonce", nonce);
        p.addProperty("iat", now().format(DT));
        String data = Base64.getEncoder().encodeToString(DslStubServer.GSON.toJson(p).getBytes(StandardCharsets.UTF_8));
        JsonObject rec = obj("cid", r.cid());
        rec.addProperty("used", false);
        rec.addProperty("expires", now().plusMinutes(5).format(DT));
        eLearningLogins.put(nonce, rec);
        JsonObject out = obj("data", data);
        out.addProperty("message", "SUCCESS");
        out.addProperty("location", r.baseUrl() + "web/elearning");
        out.addProperty("signature", server.rsaSign(DslStubServer.GSON.toJson(obj("data", data))));
        return out;
    }

    /** The e-learning site's landing page: takes a posted login once, while it is valid. */
    public synchronized Object eLearningPage(Req r) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(r.raw, StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        JsonObject signed = form.get("signature") == null ? null : server.rsaVerify(form.get("signature"));
        String body;
        if (signed == null || !String.valueOf(form.get("data")).equals(str(signed, "data"))) body = "<h1>ลายมือชื่อไม่ถูกต้อง</h1>";
        else {
            JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(form.get("data")), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject rec = eLearningLogins.get(str(p, "nonce"));
            if (rec == null || rec.get("used").getAsBoolean() || now().isAfter(LocalDateTime.parse(str(rec, "expires"), DT)))
                body = "<h1>ลิงก์เข้าสู่บทเรียนหมดอายุหรือถูกใช้แล้ว</h1>";
            else {
                rec.addProperty("used", true);
                body = "<h1>บทเรียนออนไลน์ (stub)</h1><p>" + str(p, "name") + "</p>";
            }
        }
        return new Raw("text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8), Map.of());
    }

    /** The e-learning logins issued to a user (nonce -> {cid, used, expires}). */
    public synchronized List<JsonObject> eLearningLoginsOf(String cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : eLearningLogins.values()) if (cid.equals(str(rec, "cid"))) out.add(rec);
        return out;
    }

    public synchronized Object updateEmailSetting(Req r) {
        JsonObject u = r.user(), b = r.json();
        if (!r.cid().equals(r.var(0))) throw new ApiError(403, "403-RMS-AU10402", "แก้ไขได้เฉพาะบัญชีของตนเอง");
        JsonArray settings = b.has("settings") ? b.getAsJsonArray("settings") : null;
        if (settings == null) throw new ApiError(400, "400-RMS-RG10131", "ต้องระบุ settings");
        JsonArray cur = u.has("emailSettings") ? u.getAsJsonArray("emailSettings") : new JsonArray();
        for (JsonElement e : settings) {
            JsonObject s = e.getAsJsonObject();
            String v = str(s, "value");
            if (!"Y".equals(v) && !"N".equals(v)) throw new ApiError(400, "400-RMS-RG10132", "value ต้องเป็น Y หรือ N");
            boolean found = false;
            for (JsonElement c : cur) if (str(c.getAsJsonObject(), "templateId").equals(str(s, "templateId"))) { c.getAsJsonObject().addProperty("value", v); found = true; }
            if (!found) cur.add(s.deepCopy());
        }
        u.add("emailSettings", cur);
        return new JsonObject();
    }

    // ================================================================ (3) notifications, push

    private List<JsonObject> myNotifications(String cid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : notifications) if (cid.equals(str(n, "cid"))) l.add(n);
        l.sort(Comparator.comparing((JsonObject n) -> str(n, "createdDate")).reversed());
        return l;
    }

    private JsonObject notificationOut(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.remove("cid");
        return o;
    }

    public synchronized Object notificationList(Req r) {
        List<JsonObject> l = myNotifications(r.cid());
        int size = intQ(r, "size", 10), offset = intQ(r, "offset", 1);
        int from = Math.max(0, offset - 1);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(l.size(), from + size); i++) out.add(notificationOut(l.get(i)));
        return out;
    }

    public synchronized Object notificationUnread(Req r) { return obj("unread", unread(r.cid())); }

    private int unread(String cid) {
        int n = 0;
        for (JsonObject x : myNotifications(cid)) if (!x.get("isRead").getAsBoolean()) n++;
        return n;
    }

    public synchronized Object notificationMarkRead(Req r) {
        String cid = r.cid();
        JsonObject b = r.json();
        if (!b.has("list") || !b.get("list").isJsonArray()) throw new ApiError(400, "400-DMS-0000030", "ต้องระบุ list");
        for (JsonElement e : b.getAsJsonArray("list")) {
            JsonObject n = findNotification(cid, e.getAsString());
            n.addProperty("isRead", true);
        }
        return obj("unread", unread(cid));
    }

    private JsonObject findNotification(String cid, String id) {
        for (JsonObject n : notifications)
            if (cid.equals(str(n, "cid")) && String.valueOf(n.get("messageId").getAsInt()).equals(id.replaceAll("\\.0$", ""))) return n;
        throw new ApiError(404, "404-DMS-0000031", "ไม่พบข้อความแจ้งเตือน " + id);
    }

    public synchronized Object notificationById(Req r) { return notificationOut(findNotification(r.cid(), r.var(0))); }

    public synchronized Object subscribe(Req r) {
        JsonObject b = r.json();
        String tok = str(b, "fcmToken");
        if (tok == null || tok.isBlank()) throw new ApiError(400, "400-DMS-0000032", "ต้องระบุ fcmToken");
        for (Set<String> s : subscriptions.values()) s.remove(tok); // a device token belongs to one user
        subscriptions.computeIfAbsent(r.cid(), k -> new TreeSet<>()).add(tok);
        return new JsonObject();
    }

    public synchronized Object unsubscribe(Req r) {
        String tok = str(r.json(), "fcmToken");
        Set<String> s = subscriptions.get(r.cid());
        if (s == null || !s.remove(tok)) throw new ApiError(404, "404-DMS-0000033", "ไม่พบการลงทะเบียนรับแจ้งเตือนนี้");
        return new JsonObject();
    }

    /** Adds a notification for a user (used by the business logic, e.g. after a payment). */
    private void notify(String cid, String title, String body, String action) {
        int id = 1;
        for (JsonObject n : notifications) id = Math.max(id, n.get("messageId").getAsInt() + 1);
        JsonObject n = obj("messageId", id);
        n.addProperty("cid", cid);
        n.addProperty("title", title);
        n.addProperty("body", body);
        n.add("bodyHTML", JsonNull.INSTANCE);
        n.addProperty("createdDate", now().format(DT));
        n.addProperty("isRead", false);
        n.addProperty("action", action);
        n.add("data", JsonNull.INSTANCE);
        notifications.add(n);
    }

    public synchronized Set<String> subscriptionsOf(String cid) { return new TreeSet<>(subscriptions.getOrDefault(cid, Set.of())); }

    // ================================================================ (3) accounts and payments

    /** The account, checked to belong to the user as borrower (or as guarantor when allowGuarantor). */
    private JsonObject account(Req r, String loanType, String acctNo, boolean allowGuarantor) {
        String cid = r.cid();
        for (JsonObject a : accounts) {
            if (!str(a, "acctNo").equals(acctNo)) continue;
            if (!str(a, "loanType").equals(loanType)) throw new ApiError(404, "404-DMS-0000040", "ประเภทเงินกู้ไม่ตรงกับบัญชี");
            boolean own = cid.equals(str(a, "cid"));
            boolean guar = false;
            for (JsonElement g : a.getAsJsonArray("guarantors")) guar |= g.getAsString().equals(cid);
            if (own || (allowGuarantor && guar)) return a;
            throw new ApiError(403, "403-DMS-0000041", "ไม่มีสิทธิ์เข้าถึงบัญชีนี้");
        }
        throw new ApiError(404, "404-DMS-0000042", "ไม่พบบัญชีเงินกู้ " + acctNo);
    }

    private static double r2(double v) { return Math.round(v * 100.0) / 100.0; }

    double principalRemain(JsonObject a) {
        double p = 0;
        for (JsonElement e : a.getAsJsonArray("instalments")) { JsonObject i = e.getAsJsonObject(); p += num(i, "principal") - num(i, "paidPrincipal"); }
        return r2(p);
    }

    private static double instLeft(JsonObject i) { return num(i, "principal") - num(i, "paidPrincipal") + num(i, "interest") - num(i, "paidInterest"); }

    private boolean overdue(JsonObject i) { return LocalDate.parse(str(i, "dueDate"), D).isBefore(LocalDate.now()) && instLeft(i) > 0.004; }

    /** Penalty accrued on overdue principal (penaltyRate per year), less what was already paid. */
    private double penalty(JsonObject a) {
        double p = 0, rate = num(a, "penaltyRate");
        for (JsonElement e : a.getAsJsonArray("instalments")) {
            JsonObject i = e.getAsJsonObject();
            if (!overdue(i)) continue;
            long days = ChronoUnit.DAYS.between(LocalDate.parse(str(i, "dueDate"), D), LocalDate.now());
            p += (num(i, "principal") - num(i, "paidPrincipal")) * rate * days / 365.0;
        }
        return r2(Math.max(0, p - num(a, "penaltyPaid")));
    }

    private JsonObject nextDue(JsonObject a) {
        for (JsonElement e : a.getAsJsonArray("instalments")) {
            JsonObject i = e.getAsJsonObject();
            if (!overdue(i) && instLeft(i) > 0.004) return i;
        }
        return null;
    }

    private int overdueCount(JsonObject a) {
        int n = 0;
        for (JsonElement e : a.getAsJsonArray("instalments")) if (overdue(e.getAsJsonObject())) n++;
        return n;
    }

    private double[] overdueSums(JsonObject a) { // principal, interest
        double p = 0, in = 0;
        for (JsonElement e : a.getAsJsonArray("instalments")) {
            JsonObject i = e.getAsJsonObject();
            if (overdue(i)) { p += num(i, "principal") - num(i, "paidPrincipal"); in += num(i, "interest") - num(i, "paidInterest"); }
        }
        return new double[]{r2(p), r2(in)};
    }

    /** Everything owed if paid off today: remaining principal + interest of overdue and due instalments + penalty. */
    private double payOff(JsonObject a) {
        double[] od = overdueSums(a);
        JsonObject d = nextDue(a);
        double dueInt = d == null ? 0 : num(d, "interest") - num(d, "paidInterest");
        return r2(principalRemain(a) + od[1] + dueInt + penalty(a));
    }

    private String acctStatus(JsonObject a) {
        if (principalRemain(a) <= 0.004) return "CLOSED";
        if (overdueSums(a)[0] + overdueSums(a)[1] > 0.004) return "OVERDUE";
        if (a.get("gracePeriod").getAsBoolean()) return "GRACE";
        return "NORMAL";
    }

    private String masterDisplay(String group, String code) {
        for (JsonElement g : seed.getAsJsonArray("masterData"))
            if (str(g.getAsJsonObject(), "group").equals(group))
                for (JsonElement it : g.getAsJsonObject().getAsJsonArray("data"))
                    if (str(it.getAsJsonObject(), "code").equals(code)) return str(it.getAsJsonObject(), "display");
        return code;
    }

    private boolean hasMasterCode(String group, String code) {
        for (JsonElement g : seed.getAsJsonArray("masterData"))
            if (str(g.getAsJsonObject(), "group").equals(group))
                for (JsonElement it : g.getAsJsonObject().getAsJsonArray("data"))
                    if (str(it.getAsJsonObject(), "code").equals(code)) return true;
        return false;
    }

    private JsonObject lastTx(JsonObject a) {
        JsonArray t = a.getAsJsonArray("transactions");
        return t.isEmpty() ? null : t.get(t.size() - 1).getAsJsonObject();
    }

    private double totalPaid(JsonObject a) {
        double s = 0;
        for (JsonElement e : a.getAsJsonArray("transactions")) s += num(e.getAsJsonObject(), "amount");
        return r2(s);
    }

    public synchronized Object listUserAccounts(Req r) {
        String cid = r.cid();
        JsonArray out = new JsonArray();
        for (JsonObject a : accounts) {
            if (!cid.equals(str(a, "cid"))) continue;
            String st = acctStatus(a);
            JsonObject o = obj("acctNo", str(a, "acctNo"));
            o.addProperty("acctStatus", masterDisplay("LOAN_ACCOUNT_STATUS", st));
            o.addProperty("acctStatusCode", st);
            o.addProperty("islamicFlag", a.get("islamicFlag").getAsBoolean());
            o.addProperty("gracePeriod", a.get("gracePeriod").getAsBoolean());
            JsonObject t = lastTx(a);
            o.addProperty("lastPayment", t == null ? null : str(t, "date"));
            o.addProperty("lastPaymentAmount", t == null ? null : num(t, "amount"));
            o.addProperty("lastUpdateDTM", now().format(DT));
            o.addProperty("loanType", str(a, "loanType"));
            o.addProperty("principal", principalRemain(a)); // the principal still owed (UserAccount.getPaidPercent: principal <= totalDebt)
            o.add("receivingAcct", a.has("receivingAcct") ? a.get("receivingAcct").deepCopy() : JsonNull.INSTANCE);
            o.addProperty("totalDebt", payOff(a));
            o.addProperty("totalPaid", totalPaid(a));
            o.addProperty("linkEmployer", a.get("linkEmployer").getAsBoolean());
            o.add("grpFlag", JsonNull.INSTANCE);
            o.add("grpFlagDesc", JsonNull.INSTANCE);
            o.add("legalStatusCode", JsonNull.INSTANCE);
            o.add("legalStatusName", JsonNull.INSTANCE);
            o.addProperty("debtAdjustFlag", a.get("linkEmployer").getAsBoolean());
            o.addProperty("cif", str(a, "cif"));
            // What the borrower dashboard's account card reads besides: the amount lent, "1" for an
            // account still being repaid (the card then shows the loan total and the paid share),
            // the date the figures stand at, whether a bank account is on file for paying online,
            // whether the account is registered for debt restructuring.
            o.addProperty("totalLoanAmount", num(a, "principal"));
            o.addProperty("accountFlag", "CLOSED".equals(st) ? "0" : "1");
            o.addProperty("asOfDate", LocalDate.now().format(D));
            o.addProperty("iBank", a.has("receivingAcct") && !a.get("receivingAcct").isJsonNull());
            o.addProperty("isRegistered", !isNull(a, "tdrStatus"));
            out.add(o);
        }
        return out;
    }

    public synchronized Object listGuarantorAccounts(Req r) {
        String cid = r.cid();
        JsonArray out = new JsonArray();
        for (JsonObject a : accounts) {
            boolean g = false;
            for (JsonElement e : a.getAsJsonArray("guarantors")) g |= e.getAsString().equals(cid);
            if (!g) continue;
            JsonObject b = users.get(str(a, "cid"));
            String st = acctStatus(a);
            JsonObject o = obj("accName", b == null ? str(a, "stuName") : str(b, "firstName") + " " + str(b, "lastName"));
            o.addProperty("acctNo", str(a, "acctNo"));
            o.addProperty("balanceAmt", principalRemain(a));
            o.addProperty("daysOverdue", daysOverdue(a));
            o.addProperty("loanAccStatus", st);
            o.addProperty("loanAccStatusName", masterDisplay("LOAN_ACCOUNT_STATUS", st));
            o.addProperty("loanTypeName", masterDisplay("LOAN_TYPE", str(a, "loanType")));
            o.addProperty("totalAmt", payOff(a));
            o.add("legalStatusCode", JsonNull.INSTANCE);
            o.add("legalStatusName", JsonNull.INSTANCE);
            o.add("grpFlag", JsonNull.INSTANCE);
            o.add("grpFlagDesc", JsonNull.INSTANCE);
            out.add(o);
        }
        return out;
    }

    /**
     * Loan contracts by criteria (LoanContractPersonRequest): the caller may search only as
     * themselves, in the part the person type names (B borrower, G guarantor, A representative);
     * filtered by status, sorted by the requested field, one page (number from 1) of the given size.
     */
    public synchronized Object loanContractCriteria(Req r) {
        JsonObject b = r.json();
        String cid = str(b, "cid"), type = str(b, "personTypeCode");
        if (cid == null || cid.isBlank()) throw new ApiError(400, "400-LOS-0000010", "ต้องระบุ cid");
        if (!cid.equals(r.cid())) throw new ApiError(403, "403-LOS-0000011", "ไม่มีสิทธิ์ดูสัญญาของผู้อื่น");
        String field = type == null ? "cid" : switch (type) {
            case "G" -> "guarantorCid";
            case "A" -> "representativeCid";
            case "B" -> "cid";
            default -> throw new ApiError(400, "400-LOS-0000012", "personTypeCode ไม่ถูกต้อง");
        };
        java.util.Set<String> statuses = new java.util.HashSet<>();
        if (str(b, "contractStatusCode") != null) statuses.add(str(b, "contractStatusCode"));
        if (b.has("contractStatusCodes") && b.get("contractStatusCodes").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("contractStatusCodes")) statuses.add(e.getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : contracts) {
            if (!cid.equals(str(c, field))) continue;
            if (!statuses.isEmpty() && !statuses.contains(str(c, "appStatusCode"))) continue;
            found.add(c);
        }
        JsonObject pageable = b.has("pageable") && b.get("pageable").isJsonObject() ? b.getAsJsonObject("pageable") : new JsonObject();
        int number = pageable.has("number") ? pageable.get("number").getAsInt() : 1;
        int size = pageable.has("size") ? pageable.get("size").getAsInt() : 10;
        if (number < 1 || size < 1) throw new ApiError(400, "400-LOS-0000013", "pageable ไม่ถูกต้อง");
        if (pageable.has("sort") && pageable.get("sort").isJsonObject()) {
            JsonObject sort = pageable.getAsJsonObject("sort");
            String prop = str(sort, "property");
            Comparator<JsonObject> by = Comparator.comparing(c -> String.valueOf(str(c, prop)));
            found.sort("DESC".equalsIgnoreCase(str(sort, "direction")) ? by.reversed() : by);
        }
        JsonArray content = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(found.size(), number * size); i++) {
            JsonObject c = found.get(i).deepCopy();
            c.remove("cid"); c.remove("guarantorCid"); c.remove("representativeCid"); c.remove("signed"); c.remove("documents");
            content.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("empty", content.size() == 0);
        out.addProperty("numberOfElements", content.size());
        out.addProperty("totalPages", (found.size() + size - 1) / size);
        out.addProperty("totalSize", found.size());
        return out;
    }

    /**
     * Disbursements by criteria (SearchDisbursementRequest), as the contract search: only for the
     * caller's own citizen ID, as the borrower ("B") or the representative ("A"); filtered by the
     * status codes, academic year, semester and number given, sorted and paged as asked.
     */
    public synchronized Object disbursementCriteria(Req r) {
        JsonObject b = r.json();
        String cid = str(b, "cid"), type = str(b, "personTypeCode");
        if (cid == null || cid.isBlank()) throw new ApiError(400, "400-LOS-0000010", "ต้องระบุ cid");
        if (!cid.equals(r.cid())) throw new ApiError(403, "403-LOS-0000011", "ไม่มีสิทธิ์ดูแบบเบิกเงินของผู้อื่น");
        String field = type == null ? "cid" : switch (type) {
            case "A" -> "representativeCid";
            case "B" -> "cid";
            default -> throw new ApiError(400, "400-LOS-0000012", "personTypeCode ไม่ถูกต้อง");
        };
        java.util.Set<String> statuses = new java.util.HashSet<>();
        if (b.has("disburseStatusCodes") && b.get("disburseStatusCodes").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("disburseStatusCodes")) statuses.add(e.getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : disbursements) {
            if (!cid.equals(str(d, field))) continue;
            if (!statuses.isEmpty() && !statuses.contains(str(d, "disburseStatusCode"))) continue;
            boolean match = true;
            for (String k : new String[]{"academicYear", "semester", "disbursementNo"})
                if (str(b, k) != null && !str(b, k).equals(str(d, k))) match = false;
            if (match) found.add(d);
        }
        JsonObject pageable = b.has("pageable") && b.get("pageable").isJsonObject() ? b.getAsJsonObject("pageable") : new JsonObject();
        int number = pageable.has("number") ? pageable.get("number").getAsInt() : 1;
        int size = pageable.has("size") ? pageable.get("size").getAsInt() : 10;
        if (number < 1 || size < 1) throw new ApiError(400, "400-LOS-0000013", "pageable ไม่ถูกต้อง");
        if (pageable.has("sort") && pageable.get("sort").isJsonObject()) {
            JsonObject sort = pageable.getAsJsonObject("sort");
            String prop = str(sort, "property");
            Comparator<JsonObject> by = Comparator.comparing(d -> String.valueOf(str(d, prop)));
            found.sort("DESC".equalsIgnoreCase(str(sort, "direction")) ? by.reversed() : by);
        }
        JsonArray content = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(found.size(), number * size); i++) {
            JsonObject d = found.get(i).deepCopy();
            d.remove("representativeCid");
            d.addProperty("fullNameTh", str(d, "firstNameTh") + " " + str(d, "lastNameTh"));
            content.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("empty", content.size() == 0);
        out.addProperty("numberOfElements", content.size());
        out.addProperty("totalPages", (found.size() + size - 1) / size);
        out.addProperty("totalSize", found.size());
        return out;
    }

    // ---------------------------------------------------------------- LOS contract signing

    /** Who signs, in order: the borrower, the guarantor, then the representative when there is one. */
    private static final String[][] SIGNERS = {{"B", "cid"}, {"G", "guarantorCid"}, {"A", "representativeCid"}};

    // ================================================================ loan applications (LOS loan-app)

    /** Application statuses that are over: a new application may start after them. */
    private static final Set<String> LOAN_APP_CLOSED = Set.of("LN_REJ", "LN_CXL");

    /** The caller's application in progress (the newest one not rejected or cancelled), or null. */
    private JsonObject currentLoanApp(String cid) {
        for (int i = loanApps.size() - 1; i >= 0; i--) {
            JsonObject a = loanApps.get(i);
            if (cid.equals(str(a, "cid")) && !LOAN_APP_CLOSED.contains(str(a, "appStatusCode"))) return a;
        }
        return null;
    }

    /** The caller's newest contract that is not cancelled, or null. */
    private JsonObject currentContract(String cid) {
        for (int i = contracts.size() - 1; i >= 0; i--) {
            JsonObject c = contracts.get(i);
            if (cid.equals(str(c, "cid")) && !"CT_CXL".equals(str(c, "appStatusCode"))) return c;
        }
        return null;
    }

    /**
     * May the caller start a new application (checkNewLoanAppV2): not while one is in progress or
     * a contract runs; the one in progress (or the approved one behind a contract) is answered as
     * loanAppStatus. Applications open only while config.loanApplicationOpen is not false.
     */
    public synchronized Object checkNewLoanApp(Req r) {
        String cid = r.cid();
        JsonObject app = currentLoanApp(cid);
        JsonObject ct = currentContract(cid);
        JsonObject refund = ct == null ? refundPending(cid) : null; // a cancelled contract whose money is to come back
        boolean open = !cfg.has("loanApplicationOpen") || cfg.get("loanApplicationOpen").getAsBoolean();
        JsonObject o = new JsonObject();
        o.addProperty("available", open && app == null && ct == null && refund == null);
        o.addProperty("overtimeFlag", false);
        o.addProperty("remark", !open ? "ขณะนี้อยู่นอกช่วงเวลายื่นคำขอกู้ยืม" : app != null || ct != null ? "มีคำขอกู้ยืมที่อยู่ระหว่างดำเนินการ" : null);
        if (app != null || ct != null) {
            JsonObject st = new JsonObject();
            st.addProperty("loanAppID", app == null ? null : str(app, "loanAppId"));
            st.addProperty("loanAppNo", app == null ? null : str(app, "loanAppNo"));
            st.addProperty("appStatusCode", app == null ? "LN_APV" : str(app, "appStatusCode"));
            st.addProperty("contractID", ct == null ? null : str(ct, "contractId"));
            st.addProperty("contractStatusCode", ct == null ? null : str(ct, "appStatusCode"));
            st.addProperty("contractNo", ct == null ? null : str(ct, "contractNo"));
            st.addProperty("submitDate", app == null ? null : str(app, "submitDate"));
            st.addProperty("requiredSignWithin", (String) null);
            st.addProperty("contractCompleteDate", ct == null ? null : str(ct, "contractCompleteDate"));
            o.add("loanAppStatus", st);
        }
        if (refund != null) o.add("loanAppStatus", refundStatus(app, refund));
        return o;
    }

    /**
     * The caller's applications by criteria (listLoanApp): only for the caller's own citizen ID,
     * filtered by the statuses asked for (all when none), newest first, one page (number from 1).
     */
    public synchronized Object listLoanApp(Req r) {
        JsonObject b = r.json();
        String cid = str(b, "cid");
        if (cid == null || cid.isBlank()) throw new ApiError(400, "400-LOS-0000010", "ต้องระบุ cid");
        if (!cid.equals(r.cid())) throw new ApiError(403, "403-LOS-0000011", "ไม่มีสิทธิ์ดูคำขอกู้ของผู้อื่น");
        Set<String> statuses = new java.util.HashSet<>();
        if (b.has("appStatusCodes") && b.get("appStatusCodes").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("appStatusCodes")) statuses.add(e.getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (int i = loanApps.size() - 1; i >= 0; i--) {
            JsonObject a = loanApps.get(i);
            if (!cid.equals(str(a, "cid"))) continue;
            if (!statuses.isEmpty() && !statuses.contains(str(a, "appStatusCode"))) continue;
            found.add(a);
        }
        JsonObject pageable = b.has("pageable") && b.get("pageable").isJsonObject() ? b.getAsJsonObject("pageable") : new JsonObject();
        int number = pageable.has("number") ? pageable.get("number").getAsInt() : 1;
        int size = pageable.has("size") ? pageable.get("size").getAsInt() : 10;
        if (number < 1 || size < 1) throw new ApiError(400, "400-LOS-0000013", "pageable ไม่ถูกต้อง");
        JsonArray content = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(found.size(), number * size); i++) {
            JsonObject a = found.get(i).deepCopy();
            a.remove("cid");
            a.addProperty("loanAppID", str(a, "loanAppId")); a.remove("loanAppId");
            a.addProperty("appNo", str(a, "loanAppNo")); a.remove("loanAppNo");
            a.addProperty("contractID", str(a, "contractId")); a.remove("contractId");
            content.add(a);
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("empty", content.size() == 0);
        out.addProperty("numberOfElements", content.size());
        out.addProperty("totalPages", (found.size() + size - 1) / size);
        out.addProperty("totalSize", found.size());
        return out;
    }

    // ---- The loan application's detail, addresses and submit actions

    /** Statuses from which the borrower may still cancel the application (submitLoanApp "cancel"). */
    private static final Set<String> LOAN_APP_CANCELABLE =
            Set.of("LN_DFT", "LN_CFM_MOI", "LN_WAIT_MOI", "LN_ATCH_DOC", "LN_ATCH_DOC_INCOME", "LN_EDIT", "LN_EDIT_DOC");

    /** The caller's own application by id: 404 when there is none, 403 when it is someone else's. */
    private JsonObject ownLoanApp(Req r, String id) {
        for (JsonObject a : loanApps) {
            if (!String.valueOf(id).equals(str(a, "loanAppId"))) continue;
            if (!r.cid().equals(str(a, "cid"))) throw new ApiError(403, "403-LOS-0000031", "ไม่มีสิทธิ์ในคำขอกู้ยืมนี้");
            return a;
        }
        throw new ApiError(404, "404-LOS-0000030", "ไม่พบคำขอกู้ยืม " + id);
    }

    /** The application in progress of a citizen ID as the stand-in holds it, or null (for tests: the draft a step saved). */
    public synchronized JsonObject loanAppInProgress(String cid) { return currentLoanApp(cid); }

    /** An application by id as the stand-in holds it (for tests: its status, addresses). */
    public synchronized JsonObject loanApp(String id) {
        for (JsonObject a : loanApps) if (id.equals(str(a, "loanAppId"))) return a;
        throw new IllegalArgumentException("no loan application " + id);
    }

    /** An application as getLoanAppById answers it: status, study, addresses kept, whether it may be cancelled. */
    public synchronized Object getLoanAppById(Req r) {
        JsonObject a = ownLoanApp(r, r.var(0));
        String status = str(a, "appStatusCode");
        JsonObject o = new JsonObject();
        o.addProperty("loanAppID", str(a, "loanAppId"));
        o.addProperty("loanAppNo", str(a, "loanAppNo"));
        o.addProperty("appStatusCode", status);
        o.addProperty("appStatusName", str(a, "appStatusName"));
        o.addProperty("submitDate", str(a, "submitDate"));
        o.addProperty("instituteVerifiedFlag", a.has("instituteVerifiedFlag") && a.get("instituteVerifiedFlag").getAsBoolean());
        if (a.has("academicInfo") && a.get("academicInfo").isJsonObject()) o.add("academicInfo", a.get("academicInfo").deepCopy());
        o.add("borrowerInfo", loanAppBorrower(a));
        if (a.has("parentInfo") && a.get("parentInfo").isJsonObject()) o.add("parentInfo", a.get("parentInfo").deepCopy()); // the guarantor step offers the parents
        o.addProperty("cancelableFlag", LOAN_APP_CANCELABLE.contains(status)
                || "LN_APV".equals(status) && isNull(a, "contractId"));
        o.addProperty("cancelProcessStatus", str(a, "cancelProcess"));
        // The institute's corrections (status LN_EDIT/LN_EDIT_DOC): its remark and the documents it sent back.
        if (a.has("documentCorrection") && a.get("documentCorrection").isJsonObject()) o.add("documentCorrection", a.get("documentCorrection").deepCopy());
        // The application's documents (the detail's document row lists them by topic and type).
        o.add("document", a.has("documents") ? a.getAsJsonArray("documents").deepCopy() : new JsonArray());
        return o;
    }

    /** An application's document as getLoanDocument serves it (a small PDF), for the application's own borrower. */
    private Object loanAppDocument(Req r) {
        JsonObject a = ownLoanApp(r, r.var(0));
        if (a.has("documents"))
            for (JsonElement e : a.getAsJsonArray("documents"))
                if (r.var(1).equals(str(e.getAsJsonObject(), "docID"))) {
                    String name = str(e.getAsJsonObject(), "name");
                    if (docBytes.containsKey(r.var(1))) // an uploaded file as it was sent
                        return new Raw(strOr(e.getAsJsonObject(), "contentType", "application/octet-stream"), docBytes.get(r.var(1)), Map.of("Content-Disposition", "attachment; filename=" + name));
                    return new Raw("application/pdf", pdf(List.of("Loan application " + str(a, "loanAppNo"), "Document " + r.var(1))),
                            Map.of("Content-Disposition", "attachment; filename=" + name));
                }
        throw new ApiError(404, "404-LOS-0000031", "ไม่พบเอกสาร " + r.var(1));
    }

    /**
     * An action on the caller's application (submitLoanAppV2, ?action=): "cancel" (PIN token) ends an
     * application still in progress; "req_dopa" asks the civil registry to check the addresses kept
     * (status LN_CFM_MOI, no token); "submit" sends a draft whose education, borrower and parent
     * steps are saved to the address step, and (PIN token) confirmed addresses on to the documents;
     * from the documents step, the attached documents on to the institute.
     */
    public synchronized Object submitLoanApp(Req r) {
        JsonObject a = ownLoanApp(r, r.var(0));
        String action = r.q("action"), status = str(a, "appStatusCode");
        if (action == null) throw new ApiError(400, "400-LOS-0000032", "ต้องระบุ action");
        switch (action) {
            case "cancel" -> {
                consumeActionToken(r, r.cid());
                if (!LOAN_APP_CANCELABLE.contains(status)) throw new ApiError(409, "409-LOS-0000033", "คำขอกู้ยืมนี้ยกเลิกไม่ได้");
                a.addProperty("appStatusCode", "LN_CXL");
                a.addProperty("cancelDate", LocalDate.now().format(D));
            }
            case "req_dopa" -> {
                if (!"LN_CFM_MOI".equals(status)) throw new ApiError(409, "409-LOS-0000034", "คำขอกู้ยืมไม่อยู่ในขั้นยืนยันที่อยู่");
                if (!a.has("addresses")) throw new ApiError(400, "400-LOS-0000035", "กรุณาบันทึกที่อยู่ก่อน");
                a.addProperty("appStatusCode", "LN_WAIT_MOI");
            }
            case "submit" -> {
                if ("LN_DFT".equals(status)) {
                    // a draft goes on to the address check only with its education, borrower and parent steps saved
                    for (String[] step : new String[][]{{"academicInfo", "ข้อมูลการศึกษา"}, {"borrowerInfo", "ข้อมูลผู้กู้"}, {"parentInfo", "ข้อมูลบิดามารดา"}})
                        if (!a.has(step[0])) throw new ApiError(422, "422-LOS-0000074", "ยังไม่ได้บันทึก" + step[1]);
                    a.addProperty("appStatusCode", "LN_CFM_MOI");
                    a.addProperty("appStatusName", "รอยืนยันที่อยู่");
                    a.addProperty("submitDate", LocalDate.now().format(D));
                } else if ("LN_CFM_MOI".equals(status)) {
                    consumeActionToken(r, r.cid());
                    if (!a.has("addresses")) throw new ApiError(400, "400-LOS-0000035", "กรุณาบันทึกที่อยู่ก่อน");
                    a.addProperty("appStatusCode", "LN_ATCH_DOC");
                } else if (LOAN_APP_ATTACHING.contains(status)) {
                    submitLoanAppDocuments(a, status);
                } else throw new ApiError(409, "409-LOS-0000036", "คำขอกู้ยืมนี้ส่งในขั้นนี้ไม่ได้");
            }
            default -> throw new ApiError(400, "400-LOS-0000032", "action ไม่ถูกต้อง: " + action);
        }
        if (a.has("submitDate") && isNull(a, "submitDate")) a.addProperty("submitDate", LocalDate.now().format(D));
        JsonObject o = new JsonObject();
        o.addProperty("loanAppId", str(a, "loanAppId"));
        o.addProperty("loanAppNo", str(a, "loanAppNo"));
        o.addProperty("processDate", LocalDate.now().format(D));
        return o;
    }

    /**
     * Keeps the addresses of an application waiting for them (saveLoanAppAddresses, status
     * LN_CFM_MOI): the residence unless it is the house register's, the work address when one is
     * given, and where letters go (R house register, C residence, O work; O needs a work address).
     */
    public synchronized Object saveLoanAppAddresses(Req r) {
        JsonObject a = ownLoanApp(r, r.var(0)), b = r.json();
        if (!"LN_CFM_MOI".equals(str(a, "appStatusCode"))) throw new ApiError(409, "409-LOS-0000034", "คำขอกู้ยืมไม่อยู่ในขั้นยืนยันที่อยู่");
        boolean residenceAsRegister = b.has("residenceAsHouseRegister") && b.get("residenceAsHouseRegister").getAsBoolean();
        boolean workAsRegister = b.has("workingAsHouseRegister") && b.get("workingAsHouseRegister").getAsBoolean();
        boolean workAsResidence = b.has("workingAsResidence") && b.get("workingAsResidence").getAsBoolean();
        if (!residenceAsRegister) checkLoanAppAddress(b, "residenceAddr");
        if (!isNull(b, "workingAddr")) checkLoanAppAddress(b, "workingAddr");
        String deliveryAs = str(b, "deliveryAs");
        if (deliveryAs == null || !Set.of("R", "C", "O").contains(deliveryAs))
            throw new ApiError(400, "400-LOS-0000038", "กรุณาเลือกที่อยู่สำหรับจัดส่งเอกสาร");
        if ("O".equals(deliveryAs) && isNull(b, "workingAddr") && !workAsRegister && !workAsResidence)
            throw new ApiError(400, "400-LOS-0000039", "ยังไม่มีที่อยู่ที่ทำงานสำหรับจัดส่งเอกสาร");
        a.add("addresses", b.deepCopy());
        return new JsonObject();
    }

    /**
     * The civil registry's copy of the caller's house-register address (getBorrowerRegisterInfo):
     * the address with its places' names, and every postal code its sub-district has.
     */
    public synchronized Object getBorrowerRegisterInfo(Req r) {
        JsonObject u = r.user();
        if (!u.has("houseRegisterAddr") || !u.get("houseRegisterAddr").isJsonObject())
            throw new ApiError(404, "404-LOS-0000041", "ไม่พบข้อมูลทะเบียนบ้าน");
        JsonObject h = u.getAsJsonObject("houseRegisterAddr");
        JsonObject o = new JsonObject();
        o.addProperty("cid", r.cid());
        o.addProperty("titleCodeTh", str(u, "title"));
        o.addProperty("firstNameTh", str(u, "firstName"));
        o.addProperty("lastNameTh", str(u, "lastName"));
        o.addProperty("birthDate", str(u, "dob"));
        o.addProperty("gender", u.has("gender") ? str(u, "gender") : "");
        for (String f : new String[]{"addressNo", "building", "buildingFloor", "buildingRoom", "village", "moo", "alley", "soi"})
            o.addProperty(f, str(h, f));
        o.addProperty("road", str(h, "street"));
        for (String[] place : new String[][]{{"subDistrict", "subDistrictCode", "subDistrictName"},
                {"district", "districtCode", "districtName"}, {"province", "provinceCode", "provinceName"}}) {
            o.addProperty(place[1], str(h, place[0]));
            o.addProperty(place[2], placeName(str(h, place[0])));
        }
        JsonArray codes = new JsonArray();
        for (JsonElement p : seed.getAsJsonObject("provinces").getAsJsonArray("list"))
            for (JsonElement d : p.getAsJsonObject().getAsJsonArray("districts"))
                for (JsonElement sd : d.getAsJsonObject().getAsJsonArray("subDistricts"))
                    if (String.valueOf(str(h, "subDistrict")).equals(str(sd.getAsJsonObject(), "code"))
                            && !codes.contains(sd.getAsJsonObject().get("zipCode")))
                        codes.add(sd.getAsJsonObject().get("zipCode"));
        if (codes.isEmpty() && str(h, "postCode") != null) codes.add(str(h, "postCode"));
        o.addProperty("postcode", codes.isEmpty() ? str(h, "postCode") : codes.get(0).getAsString());
        o.add("postcodes", codes);
        return o;
    }

    private static void checkLoanAppAddress(JsonObject b, String key) {
        JsonObject addr = isNull(b, key) || !b.get(key).isJsonObject() ? null : b.getAsJsonObject(key);
        for (String f : new String[]{"addressNo", "subDistrictCode", "districtCode", "provinceCode", "postcode"})
            if (addr == null || str(addr, f) == null || str(addr, f).isBlank())
                throw new ApiError(400, "400-LOS-0000040", "ที่อยู่ไม่ครบ (" + key + "." + f + ")");
    }

    /** Cancels an approved application that has no contract yet (cancelApprovedLoanApp, PIN token). */
    public synchronized Object cancelApprovedLoanApp(Req r) {
        JsonObject a = ownLoanApp(r, r.var(0));
        consumeActionToken(r, r.cid());
        if (!"LN_APV".equals(str(a, "appStatusCode")) || !isNull(a, "contractId"))
            throw new ApiError(409, "409-LOS-0000037", "ยกเลิกได้เฉพาะคำขอที่อนุมัติแล้วและยังไม่ทำสัญญา");
        String date = LocalDate.now().format(D);
        a.addProperty("appStatusCode", "LN_CXL");
        a.addProperty("cancelDate", date);
        JsonObject o = new JsonObject();
        o.addProperty("cancelDate", date);
        o.addProperty("loanAppID", str(a, "loanAppId"));
        o.addProperty("appStatusCode", "LN_CXL");
        return o;
    }

    private JsonObject contract(String id) {
        for (JsonObject c : contracts) if (String.valueOf(id).equals(str(c, "contractId"))) return c;
        throw new ApiError(404, "404-LOS-0000020", "ไม่พบสัญญา " + id);
    }

    /** The caller's part in the contract (B, G or A); 403 when the caller has none. */
    private String partyOf(JsonObject c, String cid) {
        for (String[] s : SIGNERS) if (cid.equals(str(c, s[1]))) return s[0];
        throw new ApiError(403, "403-LOS-0000021", "ไม่มีสิทธิ์ในสัญญานี้");
    }

    private static String cidField(String type) {
        for (String[] s : SIGNERS) if (s[0].equals(type)) return s[1];
        throw new ApiError(400, "400-LOS-0000012", "personTypeCode ไม่ถูกต้อง");
    }

    private static boolean signedBy(JsonObject c, String type) {
        return c.has("signed") && c.getAsJsonObject("signed").has(type);
    }

    /** The contract's status after who has signed: waiting for the next signer in order, or complete. */
    private void advance(JsonObject c) {
        for (String[] s : SIGNERS) {
            if (isNull(c, s[1]) || signedBy(c, s[0])) continue;
            c.addProperty("appStatusCode", waitingFor(s[0]));
            return;
        }
        c.addProperty("appStatusCode", "CT_CMPLT");
        c.addProperty("contractCompleteDate", now().format(DT));
    }

    /** The status of a contract waiting for [type]'s signature: the borrower's is CT_WAIT_E_SIGN, as the app reads it. */
    private static String waitingFor(String type) {
        return "B".equals(type) ? "CT_WAIT_E_SIGN" : "CT_WAIT_E_SIGN_" + type;
    }

    /** The caller's part in the contract when the contract waits for the caller's signature; 422 otherwise. */
    private String waitingPartyOf(JsonObject c, String cid) {
        String type = partyOf(c, cid);
        if (!waitingFor(type).equals(str(c, "appStatusCode")))
            throw new ApiError(422, "422-LOS-0000032", "สัญญานี้ไม่อยู่ในสถานะรอการลงนามของท่าน");
        return type;
    }

    /**
     * The Paotang (OpenID) page for signing a contract (getLoanContractOpenId): only for the signer
     * the contract waits for; the link names the contract and the signer's part.
     */
    public synchronized Object contractOpenId(Req r) {
        JsonObject c = contract(r.var(0));
        String type = waitingPartyOf(c, r.cid());
        String st = UUID.randomUUID().toString();
        JsonObject rec = obj("kind", "OPENID");
        rec.addProperty("contractId", str(c, "contractId"));
        rec.addProperty("personTypeCode", type);
        webLinks.put(st, rec);
        return obj("activeLink", r.baseUrl() + "web/openid?state=" + st);
    }

    /** The link made for a web page (its kind, and the contract and part when it signs one), or null. */
    public synchronized JsonObject webLink(String url) {
        JsonObject rec = webLinks.get(url.substring(url.indexOf("state=") + 6));
        return rec == null ? null : rec.deepCopy();
    }

    /** A contract as getLoanContractInfo answers it, for one of its parties. */
    public synchronized Object loanContractInfo(Req r) {
        JsonObject c = contract(r.var(0));
        partyOf(c, r.cid());
        JsonObject o = obj("contractID", str(c, "contractId"));
        o.addProperty("contractNo", str(c, "contractNo"));
        o.addProperty("contractStatusCode", str(c, "appStatusCode"));
        o.addProperty("contractCompleteDate", str(c, "contractCompleteDate"));
        o.addProperty("requiredGuarantor", contractNeedsGuarantor(c));
        if (c.has("borrowerAccInfo")) o.add("borrowerAccInfo", c.getAsJsonObject("borrowerAccInfo").deepCopy());
        o.add("document", c.has("documents") ? c.getAsJsonArray("documents").deepCopy() : new JsonArray());
        if (!c.has("borrowerAccInfo") && c.has("receivingAccount")) o.add("borrowerAccInfo", contractAccount(c));
        if (!isNull(c, "guarantorCid")) o.add("guarantorInfo", contractGuarantor(str(c, "guarantorCid")));
        if (!isNull(c, "guarantorCid") && userByCid(str(c, "guarantorCid")) == null && c.has("guarantorPerson"))
            guarantorFromPerson(o.getAsJsonObject("guarantorInfo"), c.getAsJsonObject("guarantorPerson"));
        if (c.has("guarantorSameAs")) o.addProperty("guarantorSameAs", str(c, "guarantorSameAs"));
        o.add("cancelHistory", c.has("cancelHistory") ? c.getAsJsonArray("cancelHistory").deepCopy() : new JsonArray());
        if (refundAmount(c) > 0) o.add("cancelProcess", cancelProcess(c)); // the refund still to pay
        o.addProperty("cancelableFlag", "B".equals(partyOf(c, r.cid())) && CANCELLABLE.contains(str(c, "appStatusCode")));
        answerKeptFiles(c, o);
        return o;
    }

    /** Each signer's status (checkPersonStatus); personTypeCode keeps one of them. */
    public synchronized Object personStatus(Req r) {
        JsonObject c = contract(r.var(0));
        partyOf(c, r.cid());
        String only = r.q("personTypeCode");
        JsonArray out = new JsonArray();
        for (String[] s : SIGNERS) {
            if (isNull(c, s[1]) || (only != null && !only.equals(s[0]))) continue;
            JsonObject u = userByCid(str(c, s[1]));
            JsonObject p = obj("personTypeCode", s[0]);
            p.addProperty("titleCodeTh", u == null ? "" : strOr(u, "title", ""));
            p.addProperty("firstNameTh", u == null ? "" : strOr(u, "firstName", ""));
            p.addProperty("lastNameTh", u == null ? "" : strOr(u, "lastName", ""));
            JsonObject contact = u == null || !u.has("contact") ? new JsonObject() : u.getAsJsonObject("contact");
            p.addProperty("mobileNoDisplay", isNull(contact, "mobileNo") ? null : maskMobile(str(contact, "mobileNo")));
            p.addProperty("emailDisplay", isNull(contact, "email") ? null : maskEmail(str(contact, "email")));
            p.addProperty("signReadyFlag", waitingFor(s[0]).equals(str(c, "appStatusCode")));
            p.addProperty("signedFlag", signedBy(c, s[0]));
            p.addProperty("signedDate", signedBy(c, s[0]) ? c.getAsJsonObject("signed").get(s[0]).getAsString() : null);
            p.addProperty("hidingFlag", false);
            out.add(p);
        }
        return out;
    }

    /** The signer's profile read again before signing (editProfileLoanSignContract): only a party may. */
    public synchronized Object refreshContractProfile(Req r) {
        partyOf(contract(r.var(0)), r.cid());
        return new JsonObject();
    }

    /** Makes a contract document (generateLoanDocument) for one of the contract's parties and keeps it. */
    public synchronized Object generateLoanDocument(Req r) {
        JsonObject b = r.json();
        JsonObject c = findDisbursement(str(b, "refID"));
        if (c == null) partyOf(c = contract(str(b, "refID")), r.cid());
        else disbursementPartyOf(c, r.cid());
        String docType = str(b, "docType");
        if (docType == null || docType.isBlank()) throw new ApiError(400, "400-LOS-0000030", "ต้องระบุ docType");
        String docID = "DOC-" + randomLetters(8);
        String refID = strOr(c, "contractId", str(c, "disbursementID"));
        String name = docType + "_" + strOr(c, "disbursementNo", str(c, "contractNo")) + ".pdf";
        byte[] pdf = ("%PDF-1.4\n% " + docType + " " + refID + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
        JsonObject d = obj("docID", docID);
        d.addProperty("topicID", strOr(b, "topicID", ""));
        d.addProperty("version", "1");
        d.addProperty("name", name);
        d.addProperty("format", "pdf");
        d.addProperty("size", pdf.length);
        d.addProperty("docType", docType);
        d.addProperty("totalPage", 1);
        JsonObject kept = d.deepCopy();
        kept.addProperty("refID", refID);
        kept.addProperty("cid", r.cid());
        kept.addProperty("contentType", "application/pdf");
        documents.put(docID, kept);
        docBytes.put(docID, pdf);
        return d;
    }

    /** A contract document's file (getLoanDocument), for the one it was made for. */
    public synchronized Object loanDocument(Req r) {
        JsonObject d = documents.get(r.var(1));
        if (d == null && loanApps.stream().anyMatch(a -> r.var(0).equals(str(a, "loanAppId")))) return loanAppDocument(r);
        if (d == null && isStudyReport(r.var(0))) return studyReportDocument(r);
        if (d == null || !r.var(0).equals(str(d, "refID")) || !r.cid().equals(str(d, "cid")))
            throw new ApiError(404, "404-LOS-0000031", "ไม่พบเอกสาร " + r.var(1));
        return new Raw("application/pdf", docBytes.get(r.var(1)), Map.of("Content-Disposition", "attachment; filename=" + str(d, "name")));
    }

    /**
     * Signs a contract document with an OTP (signDocument): the document must be the caller's for
     * this contract, the contract must wait for the caller's signature in the part named, and the
     * OTP must be the one issued to the caller. The contract then waits for the next signer or is
     * complete; the answer tells by when the others must sign.
     */
    public synchronized Object signLoanDocument(Req r) {
        if ("loan_disbursement".equals(r.q("docType"))) return signDisbursementDocument(r);
        JsonObject c = contract(r.var(0));
        String type = String.valueOf(r.q("personTypeCode"));
        if (!r.cid().equals(str(c, cidField(type)))) throw new ApiError(403, "403-LOS-0000021", "ไม่มีสิทธิ์ในสัญญานี้");
        JsonObject d = documents.get(r.var(1));
        if (d == null || !r.var(0).equals(str(d, "refID")) || !r.cid().equals(str(d, "cid")))
            throw new ApiError(404, "404-LOS-0000031", "ไม่พบเอกสาร " + r.var(1));
        if (!waitingFor(type).equals(str(c, "appStatusCode")))
            throw new ApiError(422, "422-LOS-0000032", "สัญญานี้ไม่อยู่ในสถานะรอการลงนามของท่าน");
        JsonObject b = r.json();
        JsonObject o = useOtp(str(b, "otpRefID"), str(b, "verifyUserRefID"), str(b, "otp"));
        if (!r.cid().equals(str(o, "cid"))) throw new ApiError(401, "401-RMS-AU20304", "รหัส OTP หมดอายุหรือถูกใช้ไปแล้ว กรุณาขอรหัสใหม่");
        if (!c.has("signed")) c.add("signed", new JsonObject());
        String at = now().format(DT);
        c.getAsJsonObject("signed").addProperty(type, at);
        if (!c.has("documents")) c.add("documents", new JsonArray());
        JsonObject signedDoc = obj("docID", str(d, "docID"));
        for (String k : new String[]{"docType", "format", "name", "topicID"}) signedDoc.addProperty(k, str(d, k));
        signedDoc.addProperty("size", d.get("size").getAsLong());
        c.getAsJsonArray("documents").add(signedDoc);
        advance(c);
        c.addProperty("updateDate", LocalDate.now().format(D));
        JsonObject out = obj("signedDate", at);
        out.addProperty("requiredSignWithin", "CT_CMPLT".equals(str(c, "appStatusCode")) ? null
                : LocalDate.now().plusDays(cfgLong("signWithinDays", 15)).format(D));
        return out;
    }

    // ---------------------------------------------------------------- LOS disbursement signing

    /** Who signs a disbursement, in order: the borrower, then the representative when there is one. */
    private static final String[][] DISBURSEMENT_SIGNERS = {{"B", "cid"}, {"A", "representativeCid"}};

    private JsonObject findDisbursement(String id) {
        for (JsonObject d : disbursements) if (String.valueOf(id).equals(str(d, "disbursementID"))) return d;
        return null;
    }

    /** The caller's part in the disbursement (B or A); 403 when the caller has none. */
    private String disbursementPartyOf(JsonObject d, String cid) {
        for (String[] s : DISBURSEMENT_SIGNERS) if (cid.equals(str(d, s[1]))) return s[0];
        throw new ApiError(403, "403-LOS-0000041", "ไม่มีสิทธิ์ในแบบเบิกเงินนี้");
    }

    /** The status a disbursement waits in for a signer: the borrower's has no suffix. */
    private static String waitStatus(String type) {
        return "B".equals(type) ? "DSB_WAIT_E_SIGN" : "DSB_WAIT_E_SIGN_" + type;
    }

    private JsonObject disbursement(String id) {
        JsonObject d = findDisbursement(id);
        if (d == null) throw new ApiError(404, "404-LOS-0000040", "ไม่พบแบบเบิกเงิน " + id);
        return d;
    }

    /** A disbursement as getDisbursement answers it (its number, status, year and semester), for one of its parties. */
    public synchronized Object disbursementInfo(Req r) {
        JsonObject d = disbursement(r.var(0));
        disbursementPartyOf(d, r.cid());
        JsonObject o = obj("disbursementID", str(d, "disbursementID"));
        o.addProperty("disbursementNo", str(d, "disbursementNo"));
        o.addProperty("disbursementStatusCode", str(d, "disburseStatusCode"));
        o.addProperty("academicYear", str(d, "academicYear"));
        o.addProperty("semester", Integer.parseInt(str(d, "semester")));
        o.addProperty("educationSubLevelCode", str(d, "eduSubLevelCode"));
        o.addProperty("classYearCode", str(d, "classYearCode"));
        o.addProperty("allowanceFlag", false);
        o.add("document", new JsonArray());
        o.add("cancelHistory", d.has("cancelHistory") ? d.getAsJsonArray("cancelHistory") : new JsonArray());
        o.addProperty("cancelableFlag", DISBURSEMENT_CANCELLABLE.contains(str(d, "disburseStatusCode")));
        JsonObject c = contract(str(d, "contractID"));
        if (c.has("tuitionLimit")) requestTerms(o, d, c);
        if (c.has("overLimit")) overLimitTerms(o, d, c);
        return o;
    }

    /**
     * What a request may ask, for a contract that carries its limits: the tuition limit, what the
     * contract's other requests already took and the balance; the allowance rates (monthly amount,
     * six months a term) and the rate chosen; the contract's receiving account; and what this
     * request asks so far.
     */
    private void requestTerms(JsonObject o, JsonObject d, JsonObject c) {
        double limit = c.get("tuitionLimit").getAsDouble(), taken = 0;
        for (JsonObject x : disbursements)
            if (x != d && str(c, "contractId").equals(str(x, "contractID")) && x.has("tuitionAmount")
                    && !"DSB_CXL".equals(str(x, "disburseStatusCode")) && !"DSB_SKIPPED".equals(str(x, "disburseStatusCode")))
                taken += x.get("tuitionAmount").getAsDouble();
        JsonObject fee = new JsonObject();
        fee.addProperty("amount", limit);
        fee.addProperty("approvedAmount", taken);
        fee.addProperty("balanceAmount", limit - taken);
        o.add("educationFee", fee);
        o.addProperty("disburseAmount", d.has("tuitionAmount") ? d.get("tuitionAmount").getAsDouble() : 0);
        JsonObject rates = c.getAsJsonObject("allowanceRates");
        o.addProperty("allowanceFlag", rates != null && rates.size() > 0);
        if (rates != null && rates.size() > 0) {
            JsonObject a = obj("allowanceRateCode", isNull(d, "allowanceRateCode") ? null : str(d, "allowanceRateCode"));
            JsonArray list = new JsonArray();
            double yearly = 0;
            for (String code : rates.keySet()) {
                double monthly = rates.get(code).getAsDouble();
                JsonObject r = obj("rateCode", code);
                r.addProperty("rateDisplay", String.format("%,.0f บาท/เดือน", monthly));
                r.addProperty("amount", monthly);
                r.addProperty("maxAmount", monthly * 6);
                r.addProperty("totalSemesterAllowance", monthly * 6);
                list.add(r);
                yearly = Math.max(yearly, monthly * 12);
            }
            a.add("allowanceRateList", list);
            a.addProperty("slfLimitByYear", yearly);
            a.addProperty("instituteLimitBySemester", yearly / 2);
            o.add("allowance", a);
            JsonObject own = c.getAsJsonObject("receivingAccount");
            JsonObject acct = obj("borrowerAccBankCode", str(own, "bankCode"));
            acct.addProperty("borrowerAccNo", str(own, "accountNo"));
            acct.addProperty("borrowerAccNoDisplay", str(own, "accountNo"));
            acct.addProperty("borrowerAccName", "");
            acct.addProperty("borrowerAccBranchNo", Integer.parseInt(str(own, "branchNo")));
            acct.addProperty("borrowerAccBranchName", str(own, "branchName"));
            acct.addProperty("editableFlag", true);
            o.add("receivingAccountInfo", acct);
        }
        o.addProperty("signType", isNull(d, "signType") ? null : str(d, "signType"));
        o.addProperty("instituteName", strOr(c, "instituteName", "-"));
        o.addProperty("campaignFlag", false);
    }

    /** The status of the disbursement's signer of personTypeCode (checkDisbursePersonStatus), for one of its parties. */
    public synchronized Object disbursementPersonStatus(Req r) {
        JsonObject d = disbursement(r.var(0));
        disbursementPartyOf(d, r.cid());
        String type = String.valueOf(r.q("personTypeCode"));
        String field = null;
        for (String[] s : DISBURSEMENT_SIGNERS) if (s[0].equals(type)) field = s[1];
        if (field == null || isNull(d, field)) throw new ApiError(400, "400-LOS-0000012", "personTypeCode ไม่ถูกต้อง");
        JsonObject u = userByCid(str(d, field));
        boolean signed = d.has("signed") && d.getAsJsonObject("signed").has(type);
        JsonObject p = obj("personTypeCode", type);
        p.addProperty("titleCodeTh", u == null ? "" : strOr(u, "title", ""));
        p.addProperty("firstNameTh", u == null ? "" : strOr(u, "firstName", ""));
        p.addProperty("lastNameTh", u == null ? "" : strOr(u, "lastName", ""));
        JsonObject contact = u == null || !u.has("contact") ? new JsonObject() : u.getAsJsonObject("contact");
        p.addProperty("mobilePhoneNoDisplay", isNull(contact, "mobileNo") ? null : maskMobile(str(contact, "mobileNo")));
        p.addProperty("emailDisplay", isNull(contact, "email") ? null : maskEmail(str(contact, "email")));
        p.addProperty("signReadyFlag", waitStatus(type).equals(str(d, "disburseStatusCode")));
        p.addProperty("signedFlag", signed);
        p.addProperty("signedDate", signed ? d.getAsJsonObject("signed").get(type).getAsString() : null);
        return p;
    }

    // ---------------------------------------------------------------- LOS disbursement request

    /** The term open for requests today: the academic year (Buddhist era) starts in June, semester 2 in November. */
    private static String[] currentTerm(LocalDate day) {
        int year = day.getMonthValue() >= 6 ? day.getYear() : day.getYear() - 1;
        String semester = day.getMonthValue() >= 6 && day.getMonthValue() <= 10 ? "1" : "2";
        return new String[]{String.valueOf(year + 543), semester};
    }

    /** The term after the given one. */
    private static String[] nextTerm(String[] term) {
        return "1".equals(term[1]) ? new String[]{term[0], "2"}
                : new String[]{String.valueOf(Integer.parseInt(term[0]) + 1), "1"};
    }

    /** The caller's completed contract (CT_CMPLT) as borrower, or null. */
    private JsonObject completedContractOf(String cid) {
        for (JsonObject c : contracts)
            if (cid.equals(str(c, "cid")) && "CT_CMPLT".equals(str(c, "appStatusCode"))) return c;
        return null;
    }

    /** The contract's disbursement of a term that is not cancelled, or null. */
    private JsonObject disbursementOfTerm(String contractId, String[] term) {
        for (JsonObject d : disbursements)
            if (contractId.equals(str(d, "contractID")) && term[0].equals(str(d, "academicYear"))
                    && term[1].equals(str(d, "semester")) && !"DSB_CXL".equals(str(d, "disburseStatusCode")))
                return d;
        return null;
    }

    /**
     * Whether the caller may request this term's disbursement (checkNewDisbursement): only a
     * borrower with a completed contract; a term already requested answers its disbursement, a
     * skipped one is closed; otherwise the request is open, with this term and the next listed.
     */
    public synchronized Object checkNewDisbursement(Req r) {
        String[] term = currentTerm(LocalDate.now());
        JsonObject o = obj("currentAcademicYear", term[0]);
        o.addProperty("currentSemester", term[1]);
        JsonObject c = completedContractOf(r.cid());
        if (c == null) {
            o.addProperty("available", false);
            o.addProperty("remark", "ไม่พบสัญญากู้ยืมเงินที่ลงนามครบถ้วนแล้ว");
            return o;
        }
        JsonObject d = sentBackOrOfTerm(str(c, "contractId"), term);
        if (d != null && "DSB_SKIPPED".equals(str(d, "disburseStatusCode"))) {
            o.addProperty("available", false);
            o.addProperty("remark", "ท่านแจ้งไม่ประสงค์เบิกเงินในภาคเรียนนี้แล้ว");
            return o;
        }
        o.addProperty("available", true);
        o.addProperty("overLimitFlag", c.has("overLimit"));
        // The status names the contract the request is for; the disbursement's fields only once one is open.
        JsonObject st = obj("loanAppID", strOr(c, "loanAppId", str(c, "contractId")));
        st.addProperty("contractID", str(c, "contractId"));
        if (d != null) {
            st.addProperty("disbursementID", str(d, "disbursementID"));
            st.addProperty("disbursementNo", str(d, "disbursementNo"));
            st.addProperty("disbursementStatusCode", str(d, "disburseStatusCode"));
            st.addProperty("requiredSignWithin", str(d, "requiredSignWithin"));
            st.addProperty("disbursementCompleteDate", str(d, "disburseCompleteDate"));
        }
        o.add("disbursementStatus", st);
        JsonArray terms = new JsonArray();
        for (String[] t : new String[][]{term, nextTerm(term)}) {
            JsonObject y = obj("academicYear", t[0]);
            y.addProperty("semester", t[1]);
            terms.add(y);
        }
        o.add("allowanceDisbursementList", terms);
        return o;
    }

    /**
     * Opens a draft disbursement (DSB_DFT) for the caller's completed contract and the term open
     * today (addDisbursement); the draft already open for that term is answered again.
     */
    public synchronized Object addDisbursement(Req r) {
        JsonObject c = contract(r.q("contractID"));
        if (!r.cid().equals(str(c, "cid"))) throw new ApiError(403, "403-LOS-0000021", "ไม่มีสิทธิ์ในสัญญานี้");
        if (!"CT_CMPLT".equals(str(c, "appStatusCode")))
            throw new ApiError(422, "422-LOS-0000042", "สัญญานี้ยังไม่พร้อมเบิกเงิน");
        String[] term = {String.valueOf(r.q("academicYear")), String.valueOf(r.q("semester"))};
        if (!java.util.Arrays.equals(term, currentTerm(LocalDate.now())))
            throw new ApiError(422, "422-LOS-0000043", "ไม่อยู่ในช่วงเวลาเบิกเงินของภาคเรียนนี้");
        JsonObject d = disbursementOfTerm(str(c, "contractId"), term);
        if (d != null && !"DSB_DFT".equals(str(d, "disburseStatusCode")))
            throw new ApiError(409, "409-LOS-0000044", "ภาคเรียนนี้มีแบบเบิกเงินแล้ว");
        if (d == null) {
            String no = String.valueOf(6800000 + (++seq));
            d = obj("disbursementID", "DB-" + no);
            d.addProperty("disbursementNo", no);
            d.addProperty("disburseStatusCode", "DSB_DFT");
            d.addProperty("contractID", str(c, "contractId"));
            d.addProperty("contractNo", str(c, "contractNo"));
            d.addProperty("academicYear", term[0]);
            d.addProperty("semester", term[1]);
            d.addProperty("eduSubLevelCode", str(c, "eduSubLevelCode"));
            d.addProperty("cid", str(c, "cid"));
            d.add("representativeCid", c.get("representativeCid"));
            d.addProperty("updateDate", LocalDate.now().format(D));
            disbursements.add(d);
        }
        JsonObject data = obj("disbursementID", str(d, "disbursementID"));
        data.addProperty("disbursementStatusCode", str(d, "disburseStatusCode"));
        // The app reads this answer as a header and its data (AddDisbursementResponse).
        JsonObject o = obj("header", obj("disbursementNo", str(d, "disbursementNo")));
        o.add("data", data);
        return o;
    }

    /** Skips the term of a draft disbursement (skipDisbursementSemester): only its borrower, only while a draft. */
    public synchronized Object skipDisbursement(Req r) {
        JsonObject d = disbursement(r.q("disbursementID"));
        if (!"B".equals(disbursementPartyOf(d, r.cid())))
            throw new ApiError(403, "403-LOS-0000041", "ไม่มีสิทธิ์ในแบบเบิกเงินนี้");
        if (!"DSB_DFT".equals(str(d, "disburseStatusCode")))
            throw new ApiError(422, "422-LOS-0000045", "แบบเบิกเงินนี้ไม่อยู่ในสถานะที่แจ้งไม่ประสงค์เบิกเงินได้");
        d.addProperty("disburseStatusCode", "DSB_SKIPPED");
        d.addProperty("updateDate", LocalDate.now().format(D));
        return new JsonObject();
    }

    /**
     * Saves the borrower's request on a draft (saveDisbursement): the tuition no more than the
     * contract's limit, an allowance rate the contract offers paid only into the contract's
     * receiving account, at least one of the two, and a sign type (E or P). An electronic request
     * then waits for the borrower's signature, where the signing screens list it.
     */
    public synchronized Object saveDisbursement(Req r) {
        JsonObject d = disbursement(r.var(0));
        if (!"B".equals(disbursementPartyOf(d, r.cid())))
            throw new ApiError(403, "403-LOS-0000041", "ไม่มีสิทธิ์ในแบบเบิกเงินนี้");
        if (d.has("overLimitRequest")) return confirmOverLimit(r, d);
        if (!"DSB_DFT".equals(str(d, "disburseStatusCode")))
            throw new ApiError(422, "422-LOS-0000046", "แบบเบิกเงินนี้ไม่อยู่ในสถานะร่าง");
        JsonObject c = contract(str(d, "contractID"));
        JsonObject b = r.json();
        double amount;
        try {
            amount = isNull(b, "disburseAmount") ? 0 : Double.parseDouble(str(b, "disburseAmount").replace(",", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "400-LOS-0000047", "จำนวนเงินค่าเล่าเรียนไม่ถูกต้อง");
        }
        if (amount < 0 || amount > c.get("tuitionLimit").getAsDouble())
            throw new ApiError(422, "422-LOS-0000048", "จำนวนเงินค่าเล่าเรียนเกินวงเงินตามสัญญา");
        String rate = isNull(b, "allowanceRateCode") || str(b, "allowanceRateCode").isEmpty() ? null : str(b, "allowanceRateCode");
        if (rate != null) {
            if (!c.getAsJsonObject("allowanceRates").has(rate))
                throw new ApiError(422, "422-LOS-0000049", "อัตราค่าครองชีพไม่ตรงกับสัญญา");
            JsonObject acct = isNull(b, "receivingAccountInfo") ? null : b.getAsJsonObject("receivingAccountInfo");
            JsonObject own = c.getAsJsonObject("receivingAccount");
            if (acct == null || !str(own, "bankCode").equals(strOr(acct, "borrowerAccBankCode", ""))
                    || !str(own, "accountNo").equals(strOr(acct, "borrowerAccNo", "")))
                throw new ApiError(422, "422-LOS-0000050", "บัญชีรับเงินไม่ตรงกับบัญชีของผู้กู้");
        }
        if (amount == 0 && rate == null)
            throw new ApiError(422, "422-LOS-0000051", "ไม่มีรายการเบิกเงินกู้ยืม");
        String signType = strOr(b, "signType", "");
        if (!"E".equals(signType) && !"P".equals(signType))
            throw new ApiError(400, "400-LOS-0000052", "signType ไม่ถูกต้อง");
        d.addProperty("tuitionAmount", amount);
        d.addProperty("allowanceRateCode", rate);
        d.addProperty("signType", signType);
        d.addProperty("disburseStatusCode", "E".equals(signType) ? "DSB_WAIT_E_SIGN" : "DSB_WAIT_P_SIGN");
        d.addProperty("requiredSignWithin", LocalDate.now().plusDays(cfgLong("signWithinDays", 15)).format(D));
        d.addProperty("updateDate", LocalDate.now().format(D));
        JsonObject o = obj("disbursementID", str(d, "disbursementID"));
        o.addProperty("disbursementNo", str(d, "disbursementNo"));
        o.addProperty("disbursementStatusCode", str(d, "disburseStatusCode"));
        o.addProperty("processDate", LocalDate.now().format(D));
        o.addProperty("requiredSignWithin", str(d, "requiredSignWithin"));
        return o;
    }

    // ---------------------------------------------------------------- LOS over-limit disbursement request

    /**
     * What an over-limit request adds to a disbursement of a contract that allows one: the flag, whether
     * the reason card (credits, reason, GPA and its documents) is asked, and what the request says so far.
     */
    private void overLimitTerms(JsonObject o, JsonObject d, JsonObject c) {
        JsonObject over = c.getAsJsonObject("overLimit");
        o.addProperty("overLimitFlag", true);
        o.addProperty("overLimitFlagDisplay", over.has("documents") && over.get("documents").getAsBoolean());
        if (d.has("overLimitRequest")) o.add("requestDisbursementInfo", d.getAsJsonObject("overLimitRequest").deepCopy());
        if (d.has("overLimitRequest") && d.has("overLimitDocuments")) o.getAsJsonObject("requestDisbursementInfo").add("document", d.getAsJsonArray("overLimitDocuments").deepCopy());
    }

    /** What the contract's other requests of the academic year took for tuition (not cancelled or skipped). */
    private double tuitionTakenInYear(JsonObject c, JsonObject d) {
        double taken = 0;
        for (JsonObject x : disbursements)
            if (x != d && str(c, "contractId").equals(str(x, "contractID")) && str(d, "academicYear").equals(str(x, "academicYear"))
                    && x.has("tuitionAmount") && !"DSB_CXL".equals(str(x, "disburseStatusCode"))
                    && !"DSB_SKIPPED".equals(str(x, "disburseStatusCode")))
                taken += x.get("tuitionAmount").getAsDouble();
        return taken;
    }

    /**
     * Saves the over-limit request on a draft (saveRequestDisbursement): only the borrower, only for a
     * contract that allows one; the tuition must pass what the contract's limit leaves and stay within
     * the year's ceiling with the year's other requests; where the reason card is asked, a reason from
     * LOS_REASON (DSB_OVER_LIMIT), its text and a GPA from 0 to 4; an allowance rate only the contract's,
     * into its receiving account; sign type E or P. The draft keeps the request until it is confirmed.
     */
    public synchronized Object saveOverLimitDisbursement(Req r) {
        JsonObject b = r.json();
        JsonObject d = disbursement(strOr(b, "disbursementID", ""));
        if (!"B".equals(disbursementPartyOf(d, r.cid())))
            throw new ApiError(403, "403-LOS-0000041", "ไม่มีสิทธิ์ในแบบเบิกเงินนี้");
        boolean sentBack = "DSB_BORW_EDIT".equals(str(d, "disburseStatusCode"));
        if (!"DSB_DFT".equals(str(d, "disburseStatusCode")) && !sentBack)
            throw new ApiError(422, "422-LOS-0000046", "แบบเบิกเงินนี้ไม่อยู่ในสถานะร่าง");
        JsonObject c = contract(str(d, "contractID"));
        if (!c.has("overLimit"))
            throw new ApiError(422, "422-LOS-0000060", "สัญญานี้ขอเบิกเงินเกินวงเงินไม่ได้");
        JsonObject over = c.getAsJsonObject("overLimit");
        double amount;
        try {
            amount = Double.parseDouble(strOr(b, "disburseAmount", "").replace(",", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "400-LOS-0000047", "จำนวนเงินค่าเล่าเรียนไม่ถูกต้อง");
        }
        JsonObject terms = new JsonObject();
        requestTerms(terms, d, c);
        double balance = terms.getAsJsonObject("educationFee").get("balanceAmount").getAsDouble();
        if (amount <= balance)
            throw new ApiError(422, "422-LOS-0000061", "จำนวนเงินไม่เกินวงเงินคงเหลือ กรุณายื่นแบบขอเบิกเงินตามปกติ");
        if (tuitionTakenInYear(c, d) + amount > over.get("ceilingByYear").getAsDouble())
            throw new ApiError(422, "422-LOS-0000062", "จำนวนเงินเกินเพดานการเบิกเงินของปีการศึกษา");
        JsonObject req = isNull(b, "requestDisbursementInfo") ? new JsonObject() : b.getAsJsonObject("requestDisbursementInfo");
        if (over.has("documents") && over.get("documents").getAsBoolean()) {
            String code = strOr(req, "requestReasonCode", "");
            if (!hasMasterCode("LOS_REASON", code))
                throw new ApiError(422, "422-LOS-0000063", "กรุณาเลือกเหตุผลการขอเบิกเงินเกินวงเงิน");
            if (strOr(req, "requestReason", "").trim().isEmpty())
                throw new ApiError(422, "422-LOS-0000064", "กรุณาระบุเหตุผลการขอเบิกเงินเกินวงเงิน");
            double gpa = isNull(req, "gpa") ? -1 : req.get("gpa").getAsDouble();
            if (gpa < 0 || gpa > 4)
                throw new ApiError(422, "422-LOS-0000065", "เกรดเฉลี่ยต้องอยู่ระหว่าง 0 ถึง 4");
        }
        String rate = isNull(b, "allowanceRateCode") || str(b, "allowanceRateCode").isEmpty() ? null : str(b, "allowanceRateCode");
        if (rate != null) {
            if (!c.getAsJsonObject("allowanceRates").has(rate))
                throw new ApiError(422, "422-LOS-0000049", "อัตราค่าครองชีพไม่ตรงกับสัญญา");
            JsonObject acct = isNull(b, "receivingAccountInfo") ? null : b.getAsJsonObject("receivingAccountInfo");
            JsonObject own = c.getAsJsonObject("receivingAccount");
            if (acct == null || !str(own, "bankCode").equals(strOr(acct, "borrowerAccBankCode", ""))
                    || !str(own, "accountNo").equals(strOr(acct, "borrowerAccNo", "")))
                throw new ApiError(422, "422-LOS-0000050", "บัญชีรับเงินไม่ตรงกับบัญชีของผู้กู้");
        }
        String signType = strOr(b, "signType", "");
        if (!"E".equals(signType) && !"P".equals(signType))
            throw new ApiError(400, "400-LOS-0000052", "signType ไม่ถูกต้อง");
        if (sentBack) checkCorrection(d, amount, rate, signType, req);
        JsonObject saved = new JsonObject();
        for (String k : new String[]{"remainingCredit", "gpa", "requestReasonCode", "requestReason"})
            if (!isNull(req, k)) saved.add(k, req.get(k));
        saved.addProperty("requestDate", LocalDate.now().format(D));
        if (sentBack) saved.add("requestCorrection", d.getAsJsonObject("overLimitRequest").get("requestCorrection"));
        d.add("overLimitRequest", saved);
        d.addProperty("tuitionAmount", amount);
        d.addProperty("allowanceRateCode", rate);
        d.addProperty("signType", signType);
        d.addProperty("updateDate", LocalDate.now().format(D));
        return new JsonObject();
    }

    /**
     * Confirms a draft's saved over-limit request (saveDisbursement on it): the amount and sign type
     * must be those saved; the request then waits for the borrower's signature as an ordinary one does.
     */
    private Object confirmOverLimit(Req r, JsonObject d) {
        if ("DSB_BORW_EDIT".equals(str(d, "disburseStatusCode"))) return resendCorrected(r, d);
        if (!"DSB_DFT".equals(str(d, "disburseStatusCode")))
            throw new ApiError(422, "422-LOS-0000046", "แบบเบิกเงินนี้ไม่อยู่ในสถานะร่าง");
        JsonObject b = r.json();
        double amount;
        try {
            amount = Double.parseDouble(strOr(b, "disburseAmount", "").replace(",", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "400-LOS-0000047", "จำนวนเงินค่าเล่าเรียนไม่ถูกต้อง");
        }
        if (amount != d.get("tuitionAmount").getAsDouble() || !str(d, "signType").equals(strOr(b, "signType", "")))
            throw new ApiError(422, "422-LOS-0000066", "ข้อมูลไม่ตรงกับคำขอเบิกเงินเกินวงเงินที่บันทึกไว้");
        String signType = str(d, "signType");
        d.addProperty("disburseStatusCode", "E".equals(signType) ? "DSB_WAIT_E_SIGN" : "DSB_WAIT_P_SIGN");
        d.addProperty("requiredSignWithin", LocalDate.now().plusDays(cfgLong("signWithinDays", 15)).format(D));
        d.addProperty("updateDate", LocalDate.now().format(D));
        JsonObject o = obj("disbursementID", str(d, "disbursementID"));
        o.addProperty("disbursementNo", str(d, "disbursementNo"));
        o.addProperty("disbursementStatusCode", str(d, "disburseStatusCode"));
        o.addProperty("processDate", LocalDate.now().format(D));
        o.addProperty("requiredSignWithin", str(d, "requiredSignWithin"));
        return o;
    }

    /**
     * Checks the account the borrower gives for the allowance against the contract's receiving
     * account (checkUserRecAccount): only the contract's borrower; a different bank or number refuses.
     */
    public synchronized Object checkUserRecAccount(Req r) {
        JsonObject c = contract(r.var(0));
        if (!r.cid().equals(str(c, "cid"))) throw new ApiError(403, "403-LOS-0000021", "ไม่มีสิทธิ์ในสัญญานี้");
        JsonObject own = c.has("receivingAccount") ? c.getAsJsonObject("receivingAccount") : null;
        if (own == null || !str(own, "bankCode").equals(r.q("borrowerAccBankCode"))
                || !str(own, "accountNo").equals(r.q("borrowerAccNo")))
            throw new ApiError(422, "422-LOS-0000050", "บัญชีรับเงินไม่ตรงกับบัญชีของผู้กู้");
        JsonObject o = obj("borrowerAccBankCode", str(own, "bankCode"));
        o.addProperty("borrowerAccNo", str(own, "accountNo"));
        o.addProperty("borrowerAccName", strOr(c, "fullName", ""));
        o.addProperty("borrowerAccBranchNo", strOr(own, "branchNo", null));
        o.addProperty("borrowerAccBranchName", strOr(own, "branchName", null));
        return o;
    }

    /** The signer's profile read again before signing (editProfileLoanSignDisbursement): only a party may. */
    public synchronized Object refreshDisbursementProfile(Req r) {
        disbursementPartyOf(disbursement(r.var(0)), r.cid());
        return new JsonObject();
    }

    /**
     * Signs a disbursement's document with an OTP (signDocument, docType loan_disbursement): the
     * caller must be the disbursement's party named by personTypeCode, the disbursement must wait
     * for that part, the document must be one made for the caller and this disbursement, and the
     * OTP the one issued to the caller. The signature is recorded; the disbursement then waits for
     * the next signer or goes to the institute's verification (DSB_INST_VER).
     */
    private Object signDisbursementDocument(Req r) {
        JsonObject c = disbursement(r.var(0));
        String type = String.valueOf(r.q("personTypeCode"));
        if (!type.equals(disbursementPartyOf(c, r.cid()))) throw new ApiError(403, "403-LOS-0000041", "ไม่มีสิทธิ์ในแบบเบิกเงินนี้");
        JsonObject d = documents.get(r.var(1));
        if (d == null || !r.var(0).equals(str(d, "refID")) || !r.cid().equals(str(d, "cid")))
            throw new ApiError(404, "404-LOS-0000031", "ไม่พบเอกสาร " + r.var(1));
        if (!waitStatus(type).equals(str(c, "disburseStatusCode")))
            throw new ApiError(422, "422-LOS-0000042", "แบบเบิกเงินนี้ไม่อยู่ในสถานะรอการลงนามของท่าน");
        JsonObject b = r.json();
        JsonObject o = useOtp(str(b, "otpRefID"), str(b, "verifyUserRefID"), str(b, "otp"));
        if (!r.cid().equals(str(o, "cid"))) throw new ApiError(401, "401-RMS-AU20304", "รหัส OTP หมดอายุหรือถูกใช้ไปแล้ว กรุณาขอรหัสใหม่");
        if (!c.has("signed")) c.add("signed", new JsonObject());
        String at = now().format(DT);
        c.getAsJsonObject("signed").addProperty(type, at);
        // The signers before the caller in order have signed (the disbursement waited for the caller).
        String next = "DSB_INST_VER";
        boolean after = false;
        for (String[] s : DISBURSEMENT_SIGNERS) {
            if (after && !isNull(c, s[1])) { next = waitStatus(s[0]); break; }
            if (s[0].equals(type)) after = true;
        }
        c.addProperty("disburseStatusCode", next);
        if ("DSB_INST_VER".equals(next)) c.addProperty("signedCompleteDate", at);
        c.add("requiredSignWithin", "DSB_INST_VER".equals(next) ? JsonNull.INSTANCE : c.get("requiredSignWithin"));
        c.addProperty("updateDate", LocalDate.now().format(D));
        JsonObject out = obj("signedDate", at);
        out.add("requiredSignWithin", c.get("requiredSignWithin"));
        return out;
    }

    private int daysOverdue(JsonObject a) {
        for (JsonElement e : a.getAsJsonArray("instalments")) {
            JsonObject i = e.getAsJsonObject();
            if (overdue(i)) return (int) ChronoUnit.DAYS.between(LocalDate.parse(str(i, "dueDate"), D), LocalDate.now());
        }
        return 0;
    }

    public synchronized Object userAccount(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), true);
        String st = acctStatus(a);
        JsonObject t = lastTx(a), d = nextDue(a);
        double[] od = overdueSums(a);
        double interestRemain = 0;
        for (JsonElement e : a.getAsJsonArray("instalments")) interestRemain += num(e.getAsJsonObject(), "interest") - num(e.getAsJsonObject(), "paidInterest");
        JsonObject o = obj("accName", str(a, "stuName"));
        o.addProperty("accNo", str(a, "acctNo"));
        o.addProperty("accumBillPrinciple", od[0]);
        o.addProperty("balanceAmt", principalRemain(a));
        o.addProperty("firstPaymentDate", str(a.getAsJsonArray("instalments").get(0).getAsJsonObject(), "dueDate"));
        o.addProperty("graceFlag", a.get("gracePeriod").getAsBoolean() ? "Y" : "N");
        o.addProperty("humanCapitalFlag", "N");
        o.add("grpFlag", JsonNull.INSTANCE);
        o.addProperty("intPayOff", r2(od[1] + (d == null ? 0 : num(d, "interest") - num(d, "paidInterest"))));
        o.addProperty("lastCalIntDate", LocalDate.now().format(D));
        o.addProperty("lastDueDate", d == null ? null : str(d, "dueDate"));
        o.addProperty("lastPaymentAmount", t == null ? null : num(t, "amount"));
        o.addProperty("lastPaymentDate", t == null ? null : str(t, "date"));
        o.addProperty("lateChargeAmt", penalty(a));
        o.addProperty("loanAccStatusName", masterDisplay("LOAN_ACCOUNT_STATUS", st));
        o.addProperty("loanTypeName", masterDisplay("LOAN_TYPE", str(a, "loanType")));
        o.addProperty("nextBillDate", d == null ? null : str(d, "dueDate"));
        o.addProperty("stuName", str(a, "stuName"));
        o.addProperty("sumInterestRemain", r2(interestRemain));
        o.addProperty("sumPrincipleRemain", principalRemain(a));
        o.addProperty("sumTranAmount", totalPaid(a));
        o.addProperty("summaryDate", LocalDate.now().format(D));
        o.addProperty("totalAmt", payOff(a));
        o.addProperty("grandAmtPayoff", payOff(a));
        o.add("legalStatusCode", JsonNull.INSTANCE);
        o.add("legalStatusName", JsonNull.INSTANCE);
        return o;
    }

    public synchronized Object paymentInfo(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), true);
        if (principalRemain(a) <= 0.004) throw new ApiError(400, "400-DMS-0000002", "บัญชีนี้ชำระครบแล้ว");
        double[] od = overdueSums(a);
        double pen = penalty(a);
        JsonObject d = nextDue(a);
        boolean hasOverdue = od[0] + od[1] > 0.004;
        if (!hasOverdue && (d == null || a.get("gracePeriod").getAsBoolean()))
            throw new ApiError(400, "400-DMS-0000001", "ยังไม่มียอดที่ต้องชำระในขณะนี้");
        JsonObject o = obj("debtBalance", payOff(a));
        JsonObject t = lastTx(a);
        o.addProperty("lastDuePayment", t == null ? null : str(t, "date"));
        if (d != null) {
            JsonObject due = obj("caption", "ยอดชำระงวดที่ " + d.get("order").getAsInt());
            double p = r2(num(d, "principal") - num(d, "paidPrincipal")), in = r2(num(d, "interest") - num(d, "paidInterest"));
            due.addProperty("accumulateInterest", in);
            due.addProperty("principal", p);
            due.addProperty("penalty", 0.0);
            due.addProperty("totalAmount", r2(p + in + od[0] + od[1] + pen));
            due.addProperty("accruedPrincipal", od[0]);
            due.addProperty("dueDate", str(d, "dueDate"));
            due.add("promotion", JsonNull.INSTANCE);
            o.add("duePayment", due);
        } else o.add("duePayment", JsonNull.INSTANCE);
        if (hasOverdue) {
            JsonObject ov = obj("caption", "ยอดค้างชำระ");
            ov.addProperty("accumulateInterest", od[1]);
            ov.addProperty("principal", od[0]);
            ov.addProperty("penalty", pen);
            ov.addProperty("totalAmount", r2(od[0] + od[1] + pen));
            ov.add("promotion", JsonNull.INSTANCE);
            o.add("overduePayment", ov);
        } else o.add("overduePayment", JsonNull.INSTANCE);
        // the account's campaigns as stored (none unless a test gives one)
        o.add("promotions", a.has("promotions") ? a.get("promotions") : new JsonArray());
        // Registration is open while the account is overdue: P (may register) until it is
        // registered, then the registration's own status (W, waiting for the fund's check).
        // Compromise (mediation) is offered only once two or more instalments are in arrears;
        // with one in arrears the dashboard offers the restructuring campaign instead.
        boolean mediation = overdueCount(a) >= 2;
        o.addProperty("tdrOpen", hasOverdue ? "Y" : "N");
        o.addProperty("tdrStatusCode", isNull(a, "tdrStatus") ? (hasOverdue ? "P" : null) : str(a, "tdrStatus"));
        o.addProperty("tdrStatusName", isNull(a, "tdrStatus") ? null : "ลงทะเบียนปรับโครงสร้างหนี้แล้ว รอตรวจสอบ");
        o.addProperty("tdrContactPhoneNo", strOr(a, "tdrPhone", null));
        o.addProperty("compromiseOpen", hasOverdue && (mediation || !isNull(a, "compromiseStatus")) ? "Y" : "N");
        o.addProperty("compromiseStatusCode", isNull(a, "compromiseStatus") ? (mediation ? "P" : null) : str(a, "compromiseStatus"));
        o.addProperty("compromiseStatusName", isNull(a, "compromiseStatus") ? null : "ลงทะเบียนไกล่เกลี่ยแล้ว รอตรวจสอบ");
        o.addProperty("compromiseContactPhoneNo", strOr(a, "compromisePhone", null));
        return o;
    }

    /** Creates a pending payment (QR / ATM / TELLER) that /stub-admin/payments/{refID}/settle later books. */
    private JsonObject newPayment(Req r, String kind) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        if (principalRemain(a) <= 0.004) throw new ApiError(400, "400-DMS-0000002", "บัญชีนี้ชำระครบแล้ว");
        JsonObject b = r.json();
        if (!b.has("payAmount")) throw new ApiError(400, "400-DMS-0000050", "ต้องระบุจำนวนเงิน");
        double amt = r2(b.get("payAmount").getAsDouble());
        if (amt <= 0) throw new ApiError(400, "400-DMS-0000051", "จำนวนเงินต้องมากกว่า 0");
        if (amt > payOff(a)) throw new ApiError(400, "400-DMS-0000052", "จำนวนเงินเกินยอดหนี้ทั้งหมด " + payOff(a) + " บาท");
        String ref = "PAY" + (++seq);
        JsonObject p = obj("refID", ref);
        p.addProperty("acctNo", str(a, "acctNo"));
        p.addProperty("cid", r.cid());
        p.addProperty("amount", amt);
        p.addProperty("channel", kind);
        p.addProperty("method", strOr(b, "methodType", kind));
        p.addProperty("created", now().format(DT));
        p.addProperty("status", "PENDING");
        payments.put(ref, p);
        return p;
    }

    public synchronized Object payQr(Req r) {
        JsonObject p = newPayment(r, "QR");
        JsonObject o = obj("payAmount", num(p, "amount"));
        JsonObject q = obj("content", Base64.getEncoder().encodeToString(pattern(str(p, "refID") + "|" + num(p, "amount"))));
        q.addProperty("saveAsName", "qr_" + str(p, "refID") + ".png");
        q.addProperty("format", "png");
        o.add("payQR", q);
        o.addProperty("refID", str(p, "refID"));
        return o;
    }

    public synchronized Object payAtm(Req r) {
        JsonObject p = newPayment(r, "ATM");
        JsonObject o = obj("payAmount", num(p, "amount"));
        JsonArray ins = new JsonArray();
        ins.add("เลือกเมนู ชำระเงินกองทุน");
        ins.add("ระบุเลขบัญชีเงินกู้ " + str(p, "acctNo"));
        ins.add("ระบุรหัสอ้างอิง " + str(p, "refID"));
        ins.add("ระบุจำนวนเงิน " + num(p, "amount") + " บาท");
        o.add("paymentInstruction", ins);
        o.addProperty("refID", str(p, "refID"));
        return o;
    }

    public synchronized Object payTeller(Req r) {
        JsonObject p = newPayment(r, "TELLER");
        JsonObject o = obj("payAmount", num(p, "amount"));
        JsonObject slip = obj("content", Base64.getEncoder().encodeToString(pdf(List.of("Pay-in slip", "Account: " + str(p, "acctNo"),
                "Reference: " + str(p, "refID"), "Amount: " + num(p, "amount") + " THB"))));
        slip.addProperty("saveAsName", "payin_" + str(p, "refID") + ".pdf");
        slip.addProperty("format", "pdf");
        o.add("payinSlip", slip);
        JsonArray ins = new JsonArray();
        ins.add("นำใบแจ้งชำระไปชำระที่เคาน์เตอร์ภายใน 7 วัน");
        o.add("paymentInstruction", ins);
        o.addProperty("refID", str(p, "refID"));
        return o;
    }

    /** Books a pending payment: penalty first, then overdue/due interest and principal oldest first, then prepays principal. */
    public synchronized Object settlePayment(Req r) {
        JsonObject p = payments.get(r.var(0));
        if (p == null) throw new ApiError(404, "404-DMS-0000053", "ไม่พบรายการชำระ " + r.var(0));
        if (!"PENDING".equals(str(p, "status"))) throw new ApiError(409, "409-DMS-0000054", "รายการนี้ถูกดำเนินการแล้ว");
        JsonObject a = null;
        for (JsonObject x : accounts) if (str(x, "acctNo").equals(str(p, "acctNo"))) a = x;
        double left = num(p, "amount"), pen = Math.min(left, penalty(a)), paidP = 0, paidI = 0;
        left = r2(left - pen);
        a.addProperty("penaltyPaid", r2(num(a, "penaltyPaid") + pen));
        for (JsonElement e : a.getAsJsonArray("instalments")) {
            JsonObject i = e.getAsJsonObject();
            if (left <= 0) break;
            boolean current = overdue(i) || i == nextDue(a);
            double ti = current ? Math.min(left, num(i, "interest") - num(i, "paidInterest")) : 0;
            i.addProperty("paidInterest", r2(num(i, "paidInterest") + ti)); left = r2(left - ti); paidI += ti;
            double tp = Math.min(left, num(i, "principal") - num(i, "paidPrincipal"));
            i.addProperty("paidPrincipal", r2(num(i, "paidPrincipal") + tp)); left = r2(left - tp); paidP += tp;
        }
        String receipt = "RC" + (++seq);
        JsonObject t = obj("refID", str(p, "refID"));
        t.addProperty("date", now().format(DT));
        t.addProperty("amount", num(p, "amount"));
        t.addProperty("principal", r2(paidP));
        t.addProperty("interest", r2(paidI));
        t.addProperty("penalty", r2(pen));
        t.addProperty("channel", str(p, "channel"));
        t.addProperty("channelName", str(p, "channel"));
        t.addProperty("receiptID", receipt);
        a.getAsJsonArray("transactions").add(t);
        p.addProperty("status", "SUCCESS");
        p.addProperty("receiptID", receipt);
        notify(str(a, "cid"), "รับชำระเงินเรียบร้อย", "กองทุนได้รับชำระเงิน " + num(p, "amount") + " บาท บัญชี " + str(a, "acctNo"), "PAYMENT_HISTORY");
        return t;
    }

    public synchronized Object paymentHistory(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        JsonArray hist = new JsonArray();
        Set<String> years = new TreeSet<>(Comparator.reverseOrder());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject h = obj("paidDate", str(t, "date"));
            h.addProperty("payAmount", num(t, "amount"));
            h.addProperty("payChannel", str(t, "channelName"));
            h.addProperty("payChannelCode", str(t, "channel"));
            h.addProperty("payStatus", "SUCCESS");
            h.addProperty("receipt", str(t, "receiptID"));
            h.addProperty("refID", str(t, "refID"));
            h.addProperty("type", "PAYMENT");
            rows.add(h);
        }
        for (JsonObject p : payments.values()) {
            if (!str(p, "acctNo").equals(str(a, "acctNo")) || !"PENDING".equals(str(p, "status"))) continue;
            JsonObject h = obj("paidDate", str(p, "created"));
            h.addProperty("payAmount", num(p, "amount"));
            h.addProperty("payChannel", str(p, "channel"));
            h.addProperty("payChannelCode", str(p, "channel"));
            h.addProperty("payStatus", "PENDING");
            h.add("receipt", JsonNull.INSTANCE);
            h.addProperty("refID", str(p, "refID"));
            h.addProperty("type", "PAYMENT");
            rows.add(h);
        }
        rows.sort(Comparator.comparing((JsonObject h) -> str(h, "paidDate")).reversed());
        String year = r.q("year");
        for (JsonObject h : rows) {
            years.add(str(h, "paidDate").substring(0, 4));
            if (year == null || str(h, "paidDate").startsWith(year)) hist.add(h);
        }
        JsonObject o = new JsonObject();
        JsonArray fy = new JsonArray();
        years.forEach(fy::add);
        o.add("filterYear", fy);
        o.addProperty("total", hist.size());
        o.add("history", hist);
        return o;
    }

    public synchronized Object statement(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), true);
        // The app's statement row (History): statementDTM, refID, statementType, amount, principal, statementCaption, receipt.
        List<JsonObject> rows = statementRows(a, "statementDTM", "refID");
        List<JsonObject> f = ofYear(rows, "statementDTM", r.q("year"));
        int size = intQ(r, "size", 10), from = Math.max(0, intQ(r, "offset", 1) - 1);
        return statementAnswer(rows, f, "statementDTM", "filterYear", from, Math.min(f.size(), from + size));
    }

    /**
     * An account's payments as statement rows, newest first, each with the principal left after it;
     * the borrower and staff apps name the date and reference keys differently.
     */
    private static List<JsonObject> statementRows(JsonObject a, String dateKey, String refKey) {
        List<JsonObject> rows = new ArrayList<>();
        double bal = num(a, "principal");
        for (JsonElement e : a.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            bal = r2(bal - num(t, "principal"));
            JsonObject s = obj(dateKey, str(t, "date"));
            s.addProperty(refKey, str(t, "refID"));
            s.addProperty("statementType", "PAYMENT");
            s.addProperty("amount", num(t, "amount"));
            s.addProperty("principal", num(t, "principal"));
            s.addProperty("statementCaption", "ชำระเงิน " + str(t, "channelName") + " คงเหลือเงินต้น " + bal + " บาท");
            s.addProperty("receipt", str(t, "receiptID"));
            rows.add(s);
        }
        rows.sort(Comparator.comparing((JsonObject s) -> str(s, dateKey)).reversed());
        return rows;
    }

    /** The rows of [year]; the apps ask for every year with year=-1 (null or blank: every year too). */
    private static List<JsonObject> ofYear(List<JsonObject> rows, String dateKey, String year) {
        List<JsonObject> f = new ArrayList<>();
        for (JsonObject s : rows) if (year == null || year.isBlank() || year.equals("-1") || str(s, dateKey).startsWith(year)) f.add(s);
        return f;
    }

    /** The statement answer: the years of all [rows] (newest first), the count of [f] and its rows [from, to). */
    private static JsonObject statementAnswer(List<JsonObject> rows, List<JsonObject> f, String dateKey, String yearsKey, int from, int to) {
        Set<String> years = new TreeSet<>(Comparator.reverseOrder());
        rows.forEach(s -> years.add(str(s, dateKey).substring(0, 4)));
        JsonArray h = new JsonArray();
        for (int i = from; i < to; i++) h.add(f.get(i));
        JsonObject o = new JsonObject();
        JsonArray fy = new JsonArray();
        years.forEach(fy::add);
        o.add(yearsKey, fy);
        o.addProperty("total", f.size());
        o.add("history", h);
        return o;
    }

    public synchronized Object schedule(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), true);
        JsonArray s = new JsonArray();
        double tp = 0, ti = 0, principal = num(a, "principal");
        for (JsonElement e : a.getAsJsonArray("instalments")) {
            JsonObject i = e.getAsJsonObject();
            LocalDate d = LocalDate.parse(str(i, "dueDate"), D);
            JsonObject o = obj("order", i.get("order").getAsInt());
            o.addProperty("day", d.getDayOfMonth());
            o.addProperty("month", d.getMonthValue());
            // Gregorian: the app adds 543 itself to show the Buddhist-era year.
            o.addProperty("year", d.getYear());
            o.addProperty("principalRatio", r2(num(i, "principal") * 100.0 / principal));
            o.addProperty("principal", num(i, "principal"));
            o.addProperty("interest", num(i, "interest"));
            o.addProperty("total", r2(num(i, "principal") + num(i, "interest")));
            o.addProperty("payStatus", instLeft(i) <= 0.004 ? "PAID" : overdue(i) ? "OVERDUE" : num(i, "paidPrincipal") + num(i, "paidInterest") > 0 ? "PARTIAL" : "UNPAID");
            tp += num(i, "principal"); ti += num(i, "interest");
            s.add(o);
        }
        JsonObject o = obj("lastUpdate", now().format(DT));
        o.addProperty("interest", r2(ti));
        o.addProperty("principal", r2(tp));
        o.addProperty("total", r2(tp + ti));
        o.add("schedule", s);
        return o;
    }

    public synchronized Object receipt(Req r) {
        String cid = r.cid(), id = r.var(0);
        for (JsonObject a : accounts) {
            boolean mine = cid.equals(str(a, "cid"));
            for (JsonElement e : a.getAsJsonArray("transactions")) {
                JsonObject t = e.getAsJsonObject();
                if (!id.equals(str(t, "receiptID"))) continue;
                if (!mine) throw new ApiError(403, "403-DMS-0000041", "ไม่มีสิทธิ์เข้าถึงใบเสร็จนี้");
                JsonObject rc = obj("content", Base64.getEncoder().encodeToString(pdf(List.of("Receipt " + id, "Account: " + str(a, "acctNo"),
                        "Date: " + str(t, "date"), "Amount: " + num(t, "amount") + " THB", "Principal: " + num(t, "principal"),
                        "Interest: " + num(t, "interest"), "Penalty: " + num(t, "penalty")))));
                rc.addProperty("saveAsName", "receipt_" + id);
                rc.addProperty("format", "pdf");
                return obj("receipt", rc);
            }
        }
        throw new ApiError(404, "404-DMS-0000055", "ไม่พบใบเสร็จ " + id);
    }

    // ================================================================ (4) requests: postponement, suspension, adjustment

    private static final Set<String> ACTIVE = Set.of("DRAF", "WVER");

    private List<JsonObject> requests(JsonObject a, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("requests")) if (type.equals(str(e.getAsJsonObject(), "type"))) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject activeRequest(JsonObject a, String type) {
        JsonObject last = null;
        for (JsonObject q : requests(a, type)) {
            String st = str(q, "requestStatus");
            if (ACTIVE.contains(st)) return q;
            if ("APPR".equals(st) && !isNull(q, "effectiveEnd") && !LocalDate.parse(str(q, "effectiveEnd"), D).isBefore(LocalDate.now())) last = q;
            if ("NAPPR".equals(st) && !isNull(q, "decidedDate") && LocalDate.parse(str(q, "decidedDate"), D).plusDays(30).isAfter(LocalDate.now())) last = q;
        }
        return last;
    }

    private JsonObject requestBrief(JsonObject q) {
        JsonObject o = new JsonObject();
        for (String f : List.of("requestNo", "requestReason", "requestStatus", "requestDate", "docSubmitDue", "effectiveStart", "effectiveEnd", "rejectReason", "subReason"))
            o.add(f, q.has(f) ? q.get(f).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    private int approved(JsonObject a, String type) {
        int n = 0;
        for (JsonObject q : requests(a, type)) if ("APPR".equals(str(q, "requestStatus"))) n++;
        return n;
    }

    private boolean onSuspendPeriod(JsonObject a) {
        for (JsonObject q : requests(a, "SUSPEND"))
            if ("APPR".equals(str(q, "requestStatus")) && !isNull(q, "effectiveEnd") && !LocalDate.parse(str(q, "effectiveEnd"), D).isBefore(LocalDate.now())) return true;
        return false;
    }

    public synchronized Object requestStatus(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        JsonObject pp = new JsonObject(), sp = new JsonObject();
        JsonObject pa = activeRequest(a, "POSTPONE"), sa = activeRequest(a, "SUSPEND");
        double[] od = overdueSums(a);
        JsonObject d = nextDue(a);
        pp.addProperty("gracePeriod", a.get("gracePeriod").getAsBoolean());
        pp.addProperty("onSuspendPeriod", onSuspendPeriod(a));
        pp.addProperty("overdueFlag", od[0] + od[1] > 0.004);
        boolean today = false;
        for (JsonObject q : requests(a, "POSTPONE")) today |= LocalDate.now().format(D).equals(str(q, "requestDate"));
        pp.addProperty("todayRequested", today);
        pp.addProperty("numApprovedRequest", approved(a, "POSTPONE"));
        pp.addProperty("paymentDueAmount", d == null ? null : r2(instLeft(d)));
        pp.add("activeRequest", pa == null ? JsonNull.INSTANCE : requestBrief(pa));
        JsonArray ph = new JsonArray();
        // The history lists every request of the account, the one in process too (its detail can cancel it).
        for (JsonObject q : requests(a, "POSTPONE")) ph.add(requestBrief(q));
        pp.add("history", ph);
        sp.addProperty("gracePeriod", a.get("gracePeriod").getAsBoolean());
        boolean needReport = sa != null && "APPR".equals(str(sa, "requestStatus")) && isNull(sa, "personalReport");
        sp.addProperty("requirePersonalReport", needReport);
        sp.addProperty("personalRequireStatus", sa == null || isNull(sa, "personalReport") ? null : "REPORTED");
        sp.add("activeRequest", sa == null ? JsonNull.INSTANCE : requestBrief(sa));
        JsonArray sh = new JsonArray();
        // The same for the suspensions: a request just sent is listed too.
        for (JsonObject q : requests(a, "SUSPEND")) sh.add(requestBrief(q));
        sp.add("history", sh);
        JsonObject o = new JsonObject();
        o.add("postponeStatus", pp);
        o.add("suspendStatus", sp);
        return o;
    }

    public synchronized Object summaryRequestStatus(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        JsonObject o = new JsonObject();
        for (String[] t : new String[][]{{"POSTPONE", "postponeStatus"}, {"SUSPEND", "suspendStatus"}}) {
            JsonObject q = activeRequest(a, t[0]);
            if (q == null) { o.add(t[1], JsonNull.INSTANCE); continue; }
            JsonObject s = obj("requestNo", str(q, "requestNo"));
            s.addProperty("requestReason", str(q, "requestReason"));
            s.addProperty("requestStatus", str(q, "requestStatus"));
            s.addProperty("statusInfo", masterDisplay("BORROWER_REQUEST_STATUS", str(q, "requestStatus")));
            if (t[0].equals("SUSPEND")) {
                s.addProperty("requirePersonalReport", "APPR".equals(str(q, "requestStatus")) && isNull(q, "personalReport"));
                s.addProperty("personalRequireStatus", isNull(q, "personalReport") ? null : "REPORTED");
            }
            o.add(t[1], s);
        }
        return o;
    }

    private JsonObject createRequest(Req r, String type, String topicGroup) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        JsonObject b = r.json();
        String reason = str(b, "requestReason");
        if (!hasMasterCode(topicGroup, reason)) throw new ApiError(400, "400-DMS-0000101", "เหตุผลคำขอไม่ถูกต้อง: " + reason);
        if (activeRequestOpen(a)) throw new ApiError(400, "400-DMS-0000102", "มีคำขออยู่ระหว่างดำเนินการ");
        if (type.equals("POSTPONE")) {
            if (approved(a, "POSTPONE") >= 2) throw new ApiError(400, "400-DMS-0000103", "ได้รับอนุมัติผ่อนผันครบจำนวนครั้งแล้ว");
            if (onSuspendPeriod(a)) throw new ApiError(400, "400-DMS-0000106", "บัญชีอยู่ในช่วงระงับการชำระหนี้");
            if (nextDue(a) == null && overdueSums(a)[0] <= 0) throw new ApiError(400, "400-DMS-0000107", "ไม่มียอดที่ต้องชำระให้ผ่อนผัน");
        }
        // A suspension approved and still running is not asked for again.
        if (type.equals("SUSPEND") && onSuspendPeriod(a)) throw new ApiError(400, "400-DMS-0000106", "บัญชีอยู่ในช่วงระงับการชำระหนี้");
        String st = strOr(b, "requestStatus", "DRAF");
        if (!ACTIVE.contains(st)) throw new ApiError(400, "400-DMS-0000108", "requestStatus ต้องเป็น DRAF หรือ WVER");
        String no = (type.equals("POSTPONE") ? "PP" : "SP") + LocalDate.now().getYear() + String.format("%06d", ++seq);
        JsonObject q = obj("requestNo", no);
        q.addProperty("type", type);
        q.addProperty("requestReason", reason);
        q.addProperty("requestDate", LocalDate.now().format(D));
        q.addProperty("docSubmitDue", LocalDate.now().plusDays(30).format(D));
        q.addProperty("subReason", str(b, "subReason"));
        q.addProperty("reason", str(b, "reason"));
        q.addProperty("disabilityCardExpire", str(b, "disabilityCardExpire"));
        q.add("additionalInfo", b.has("additionalInfo") ? b.get("additionalInfo").deepCopy() : JsonNull.INSTANCE);
        q.add("documents", new JsonArray());
        q.addProperty("requestStatus", "DRAF");
        if ("WVER".equals(st)) { checkDocs(q); q.addProperty("requestStatus", "WVER"); }
        a.getAsJsonArray("requests").add(q);
        return q;
    }

    private boolean activeRequestOpen(JsonObject a) {
        for (JsonElement e : a.getAsJsonArray("requests"))
            if (ACTIVE.contains(str(e.getAsJsonObject(), "requestStatus")) && !"ADJUST".equals(str(e.getAsJsonObject(), "type"))) return true;
        return false;
    }

    /** Every required document of the reason must be uploaded before a request goes to WVER. */
    private void checkDocs(JsonObject q) {
        JsonArray req = seed.getAsJsonObject("requiredDocuments").getAsJsonArray(str(q, "requestReason"));
        if (req == null) return;
        for (JsonElement e : req) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("requiredFlag").getAsBoolean()) continue;
            boolean have = false;
            for (JsonElement id : q.getAsJsonArray("documents")) have |= str(documents.get(id.getAsString()), "docType").equals(str(d, "type"));
            if (!have) throw new ApiError(400, "400-DMS-0000104", "กรุณาแนบเอกสาร: " + str(d, "docDescription"));
        }
    }

    private JsonObject findRequest(JsonObject a, String type, String no) {
        for (JsonObject q : requests(a, type)) if (str(q, "requestNo").equals(no)) return q;
        throw new ApiError(404, "404-DMS-0000110", "ไม่พบคำขอ " + no);
    }

    public synchronized Object createPostpone(Req r) {
        JsonObject q = createRequest(r, "POSTPONE", "REQUEST_POSTPONE_TOPIC");
        JsonObject o = requestBrief(q);
        o.add("rejectReasonCode", JsonNull.INSTANCE);
        return o;
    }

    public synchronized Object createSuspension(Req r) {
        JsonObject q = createRequest(r, "SUSPEND", "REQUEST_SUSPEND_TOPIC");
        JsonObject o = obj("requestNo", str(q, "requestNo"));
        o.addProperty("requestReason", str(q, "requestReason"));
        o.addProperty("requestStatus", str(q, "requestStatus"));
        o.addProperty("subReason", str(q, "subReason"));
        return o;
    }

    private JsonArray docsOut(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement id : q.getAsJsonArray("documents")) {
            JsonObject d = documents.get(id.getAsString());
            JsonObject o = obj("docFormat", str(d, "format"));
            o.addProperty("docID", str(d, "documentID"));
            o.addProperty("topicID", str(d, "topicID"));
            o.addProperty("docName", str(d, "name"));
            o.addProperty("docType", str(d, "docType"));
            o.addProperty("refID", str(d, "refID"));
            o.addProperty("size", d.get("size").getAsLong());
            o.addProperty("groupID", str(d, "additionalID"));
            o.add("groupName", JsonNull.INSTANCE);
            out.add(o);
        }
        return out;
    }

    private JsonObject requestInfo(Req r, String type) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        JsonObject q = findRequest(a, type, r.var(2));
        JsonObject o = requestBrief(q);
        o.add(type.equals("POSTPONE") ? "postponeRequestDoc" : "suspendRequestDoc", docsOut(q));
        o.add("additionalInfo", q.has("additionalInfo") ? q.get("additionalInfo").deepCopy() : JsonNull.INSTANCE);
        o.addProperty("reason", str(q, "reason"));
        o.addProperty("disabilityCardExpire", str(q, "disabilityCardExpire"));
        JsonObject u = r.user();
        JsonObject snap = obj("citizenID", str(u, "citizenID"));
        snap.addProperty("title", str(u, "title"));
        snap.addProperty("firstName", str(u, "firstName"));
        snap.addProperty("lastName", str(u, "lastName"));
        snap.addProperty("mobileNo", str(u.getAsJsonObject("contact"), "mobileNo"));
        snap.addProperty("email", str(u.getAsJsonObject("contact"), "email"));
        // The borrower as the request's detail screens show them (the app's UserInfoSnapshotResponse).
        snap.addProperty("displayCitizenID", displayCid(str(u, "citizenID")));
        snap.addProperty("dob", str(u, "dob"));
        snap.addProperty("unknownDobFlag", 0);
        JsonObject c = u.getAsJsonObject("contact");
        JsonObject co = obj("email", str(c, "email"));
        co.addProperty("displayEmail", isNull(c, "email") ? null : maskEmail(str(c, "email")));
        co.addProperty("mobileNo", str(c, "mobileNo"));
        co.addProperty("displayMobileNo", isNull(c, "mobileNo") ? null : maskMobile(str(c, "mobileNo")));
        co.addProperty("telNo", str(c, "telNo"));
        snap.add("contact", co);
        snap.add("deliveryAddress", u.has("houseRegisterAddr") ? addressOut(u.getAsJsonObject("houseRegisterAddr"), true) : JsonNull.INSTANCE);
        o.add("userInfo", snap);
        return o;
    }

    public synchronized Object getPostpone(Req r) { return requestInfo(r, "POSTPONE"); }

    public synchronized Object getSuspension(Req r) { return requestInfo(r, "SUSPEND"); }

    private JsonObject updateRequest(Req r, String type) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        JsonObject b = r.json();
        JsonObject q = findRequest(a, type, str(b, "requestNo"));
        if (!"DRAF".equals(str(q, "requestStatus"))) throw new ApiError(400, "400-DMS-0000105", "แก้ไขได้เฉพาะคำขอที่ยังไม่ส่งตรวจสอบ");
        if (!isNull(b, "requestReason") && !str(b, "requestReason").equals(str(q, "requestReason"))) {
            if (!hasMasterCode(type.equals("POSTPONE") ? "REQUEST_POSTPONE_TOPIC" : "REQUEST_SUSPEND_TOPIC", str(b, "requestReason")))
                throw new ApiError(400, "400-DMS-0000101", "เหตุผลคำขอไม่ถูกต้อง");
            q.addProperty("requestReason", str(b, "requestReason"));
        }
        String st = strOr(b, "requestStatus", "DRAF");
        if (!ACTIVE.contains(st)) throw new ApiError(400, "400-DMS-0000108", "requestStatus ต้องเป็น DRAF หรือ WVER");
        // A draft sent on with its documents attached (the app's document confirm) goes to verification.
        if ("DRAF".equals(st) && q.getAsJsonArray("documents").size() > 0) st = "WVER";
        if ("WVER".equals(st)) checkDocs(q);
        q.addProperty("requestStatus", st);
        return q;
    }

    public synchronized Object updatePostpone(Req r) {
        JsonObject q = updateRequest(r, "POSTPONE");
        JsonObject o = obj("requestNo", str(q, "requestNo"));
        o.addProperty("requestReason", str(q, "requestReason"));
        o.addProperty("requestStatus", str(q, "requestStatus"));
        o.addProperty("docSubmitDue", str(q, "docSubmitDue"));
        return o;
    }

    public synchronized Object updateSuspension(Req r) {
        JsonObject q = updateRequest(r, "SUSPEND");
        JsonObject o = obj("requestNo", str(q, "requestNo"));
        o.addProperty("requestReason", str(q, "requestReason"));
        o.addProperty("requestStatus", str(q, "requestStatus"));
        return o;
    }

    private Object cancelRequest(Req r, String type) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        JsonObject q = findRequest(a, type, r.var(2));
        if (!ACTIVE.contains(str(q, "requestStatus"))) throw new ApiError(400, "400-DMS-0000109", "ยกเลิกได้เฉพาะคำขอที่อยู่ระหว่างดำเนินการ");
        q.addProperty("requestStatus", "CANC");
        return new JsonObject();
    }

    public synchronized Object deletePostpone(Req r) { return cancelRequest(r, "POSTPONE"); }

    public synchronized Object deleteSuspension(Req r) { return cancelRequest(r, "SUSPEND"); }

    public synchronized Object reportPersonalStatus(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        JsonObject q = findRequest(a, "SUSPEND", r.var(2));
        if (!"APPR".equals(str(q, "requestStatus"))) throw new ApiError(400, "400-DMS-0000111", "รายงานสถานภาพได้เฉพาะคำขอระงับที่อนุมัติแล้ว");
        JsonObject b = r.json();
        JsonObject rep = obj("reason", str(b, "reason"));
        rep.addProperty("subReason", str(b, "subReason"));
        rep.addProperty("disabilityCardExpire", str(b, "disabilityCardExpire"));
        rep.addProperty("reportDate", LocalDate.now().format(D));
        q.add("personalReport", rep);
        JsonObject o = obj("requestNo", str(q, "requestNo"));
        o.add("suspendRequestDoc", docsOut(q));
        return o;
    }

    /** Staff decision on a request (APPR / NAPPR): POST /stub-admin/requests/{requestNo}?status=APPR. */
    public synchronized Object decideRequest(Req r) {
        String st = r.q("status");
        if (!"APPR".equals(st) && !"NAPPR".equals(st)) throw new ApiError(400, "400-DMS-0000112", "status ต้องเป็น APPR หรือ NAPPR");
        for (JsonObject a : accounts)
            for (JsonElement e : a.getAsJsonArray("requests")) {
                JsonObject q = e.getAsJsonObject();
                if (!str(q, "requestNo").equals(r.var(0))) continue;
                if (!"WVER".equals(str(q, "requestStatus"))) throw new ApiError(400, "400-DMS-0000113", "ตัดสินได้เฉพาะคำขอสถานะ WVER");
                q.addProperty("requestStatus", st);
                q.addProperty("decidedDate", LocalDate.now().format(D));
                if ("APPR".equals(st)) {
                    q.addProperty("effectiveStart", LocalDate.now().format(D));
                    q.addProperty("effectiveEnd", LocalDate.now().plusYears(1).minusDays(1).format(D));
                    if ("ADJUST".equals(str(q, "type"))) a.addProperty("currentDeductAmount", num(q, "newDeductAmount"));
                } else q.addProperty("rejectReason", strOr(r.query.isEmpty() ? new JsonObject() : obj("x", r.q("reason")), "x", "เอกสารไม่ครบถ้วน"));
                notify(str(a, "cid"), "ผลการพิจารณาคำขอ " + str(q, "requestNo"), "APPR".equals(st) ? "คำขอได้รับการอนุมัติ" : "คำขอไม่ได้รับการอนุมัติ", "REQUEST_HISTORY");
                return q;
            }
        throw new ApiError(404, "404-DMS-0000110", "ไม่พบคำขอ " + r.var(0));
    }

    public synchronized Object requiredDocuments(Req r) {
        r.user();
        JsonArray req = seed.getAsJsonObject("requiredDocuments").getAsJsonArray(r.var(0));
        JsonArray out = new JsonArray();
        if (req == null) return out;
        for (JsonElement e : req) {
            JsonObject d = e.getAsJsonObject();
            JsonObject o = obj("type", str(d, "type"));
            o.add("example", JsonNull.INSTANCE);
            o.add("form", JsonNull.INSTANCE);
            o.addProperty("docDescription", str(d, "docDescription"));
            o.addProperty("topicID", str(d, "topicID"));
            o.addProperty("subType", r.q("subReason"));
            o.addProperty("requiredFlag", d.get("requiredFlag").getAsBoolean());
            o.add("groupID", JsonNull.INSTANCE);
            o.add("groupName", JsonNull.INSTANCE);
            o.add("additionalID", JsonNull.INSTANCE);
            out.add(o);
        }
        return out;
    }

    /** The request (postpone/suspend/adjust) with this number, owned by the user, or 404/403. */
    private JsonObject ownRequest(Req r, String no) {
        for (JsonObject a : accounts)
            for (JsonElement e : a.getAsJsonArray("requests"))
                if (str(e.getAsJsonObject(), "requestNo").equals(no)) {
                    if (!r.cid().equals(str(a, "cid"))) throw new ApiError(403, "403-DMS-0000041", "ไม่มีสิทธิ์ในคำขอนี้");
                    return e.getAsJsonObject();
                }
        throw new ApiError(404, "404-DMS-0000110", "ไม่พบคำขอ " + no);
    }

    public synchronized Object uploadDocument(Req r) {
        JsonObject q = ownRequest(r, String.valueOf(r.q("refID")));
        if (!"DRAF".equals(str(q, "requestStatus"))) throw new ApiError(400, "400-DMS-0000120", "แนบเอกสารได้เฉพาะคำขอสถานะรอแนบเอกสาร");
        if (r.q("docType") == null || r.q("topicID") == null) throw new ApiError(400, "400-DMS-0000121", "ต้องระบุ docType และ topicID");
        Multipart f = uploadedFile(r, "400-DMS-0000122", "413-DMS-0000123", "415-DMS-0000126");
        String id = "DOC" + (++seq);
        String name = r.q("alias") != null && !r.q("alias").isBlank() ? r.q("alias") : f.filename;
        String format = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "bin";
        JsonObject d = obj("documentID", id);
        d.addProperty("topicID", r.q("topicID"));
        d.addProperty("name", name);
        d.addProperty("format", format);
        d.addProperty("size", (long) f.data.length);
        d.addProperty("version", "1");
        d.addProperty("docType", r.q("docType"));
        d.addProperty("refID", r.q("refID"));
        d.addProperty("additionalID", r.q("additionalID"));
        d.addProperty("cid", r.cid());
        d.addProperty("contentType", f.contentType);
        documents.put(id, d);
        docBytes.put(id, f.data);
        q.getAsJsonArray("documents").add(id);
        JsonObject o = d.deepCopy();
        for (String k : List.of("docType", "refID", "additionalID", "cid", "contentType")) o.remove(k);
        return o;
    }

    /** A request's document as the stand-in keeps it (name, size, format, type, ...), or null. */
    public synchronized JsonObject document(String docId) { return documents.get(docId); }

    /** The bytes of a request's document as they were sent. */
    public synchronized byte[] documentBytes(String docId) { return docBytes.get(docId); }

    /** The kinds of file a request's documents may be (the picker's PDF and image types), by the file's extension. */
    private static boolean uploadableFile(String filename) {
        String ext = filename.contains(".") ? filename.substring(filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        return List.of("pdf", "jpg", "jpeg", "png", "gif", "tif", "tiff").contains(ext);
    }

    /**
     * The file an upload carries (its first multipart file), checked in this order: there is one and it
     * is not empty (400, [missing]), no larger than FEATURES_CONFIG's MAX_SIZE_MB_PER_FILE_UPLOAD, 5 MB
     * when unset (413, [tooLarge]), a PDF or picture (415, [notUploadable]); the codes are the caller's.
     */
    private Multipart uploadedFile(Req r, String missing, String tooLarge, String notUploadable) {
        Multipart f = Multipart.firstFile(r.raw, r.contentType);
        if (f == null || f.data.length == 0) throw new ApiError(400, missing, "ไม่พบไฟล์ที่แนบ");
        double maxMb = 5;
        try { maxMb = Double.parseDouble(masterDisplay("FEATURES_CONFIG", "MAX_SIZE_MB_PER_FILE_UPLOAD")); } catch (Exception ignored) { }
        if (f.data.length > maxMb * 1024 * 1024) throw new ApiError(413, tooLarge, "ไฟล์มีขนาดเกิน " + maxMb + " MB");
        if (!uploadableFile(f.filename)) throw new ApiError(415, notUploadable, "ไม่รองรับไฟล์ประเภทนี้ (รับเฉพาะ PDF, JPG, PNG, GIF, TIFF)");
        return f;
    }

    /**
     * A LOS upload's document (uploadLoanDocument): the file checked by uploadedFile (400-LOS-0000042,
     * 413-LOS-0000043, 415-LOS-0000044), its bytes kept under a new docID (loanAppDocumentBytes), and
     * the document answered: docID, topicID, docType, format (the file's extension), name (the alias
     * given, else the file's name), size, no description. The caller adds its own fields and keeps it.
     */
    private JsonObject uploadedDocument(Req r, String docType, String topic) {
        Multipart f = uploadedFile(r, "400-LOS-0000042", "413-LOS-0000043", "415-LOS-0000044");
        String id = "LD" + (++seq);
        JsonObject d = obj("docID", id);
        d.addProperty("topicID", topic);
        d.addProperty("docType", docType);
        d.addProperty("format", f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "bin");
        d.addProperty("name", r.q("alias") != null && !r.q("alias").isBlank() ? r.q("alias") : f.filename);
        d.addProperty("size", (long) f.data.length);
        d.add("description", JsonNull.INSTANCE);
        docBytes.put(id, f.data);
        return d;
    }

    public synchronized Object deleteDocument(Req r) {
        JsonObject d = documents.get(r.var(0));
        if (d == null || !r.cid().equals(str(d, "cid"))) throw new ApiError(404, "404-DMS-0000124", "ไม่พบเอกสาร " + r.var(0));
        if (r.q("refID") != null && !r.q("refID").equals(str(d, "refID"))) throw new ApiError(400, "400-DMS-0000125", "เอกสารไม่อยู่ในคำขอนี้");
        JsonObject q = ownRequest(r, str(d, "refID"));
        if (!"DRAF".equals(str(q, "requestStatus"))) throw new ApiError(400, "400-DMS-0000120", "ลบเอกสารได้เฉพาะคำขอสถานะรอแนบเอกสาร");
        JsonArray keep = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("documents")) if (!e.getAsString().equals(r.var(0))) keep.add(e);
        q.add("documents", keep);
        documents.remove(r.var(0));
        docBytes.remove(r.var(0));
        return new JsonObject();
    }

    public synchronized Object getDocument(Req r) {
        JsonObject d = documents.get(r.var(0));
        if (d == null || !r.cid().equals(str(d, "cid"))) throw new ApiError(404, "404-DMS-0000124", "ไม่พบเอกสาร " + r.var(0));
        String fn = str(d, "name").contains(".") ? str(d, "name") : str(d, "name") + "." + str(d, "format");
        return new Raw(strOr(d, "contentType", "application/octet-stream"), docBytes.get(r.var(0)), Map.of("Content-Disposition", "attachment; filename=" + fn));
    }

    // adjustment (employer deduction)

    public synchronized Object adjustmentReasons(Req r) {
        account(r, r.var(0), r.var(1), false);
        return seed.getAsJsonArray("adjustmentReasons").deepCopy();
    }

    private JsonObject adjustmentActive(JsonObject a) {
        for (JsonObject q : requests(a, "ADJUST")) if (ACTIVE.contains(str(q, "requestStatus"))) return q;
        return null;
    }

    public synchronized Object adjustmentStatus(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        if (!a.get("linkEmployer").getAsBoolean()) throw new ApiError(400, "400-DMS-0000201", "บัญชีนี้ไม่ได้ชำระผ่านการหักเงินเดือน");
        JsonObject act = adjustmentActive(a);
        JsonObject o = obj("allowNewRequest", act == null);
        o.addProperty("defaultDeductAmount", num(a, "currentDeductAmount"));
        o.addProperty("currentDeductAmount", num(a, "currentDeductAmount"));
        o.addProperty("minDeductAmount", num(a, "minDeductAmount"));
        o.addProperty("numApprovedRequest", approved(a, "ADJUST"));
        o.addProperty("lastCalculateDefaultAmount", LocalDate.now().withDayOfMonth(1).format(D));
        o.addProperty("employer", str(a, "employer"));
        o.add("activeRequest", act == null ? JsonNull.INSTANCE : adjustmentOut(act, a));
        // every adjustment request of the account, the newest first (the history screen's list)
        JsonArray history = new JsonArray();
        List<JsonObject> all = requests(a, "ADJUST");
        for (int k = all.size() - 1; k >= 0; k--) history.add(adjustmentOut(all.get(k), a));
        o.add("history", history);
        return o;
    }

    /** The app's names of the request states: waiting, approved, refused, cancelled. */
    private static String adjustmentStatusName(String st) {
        switch (String.valueOf(st)) {
            case "APPR": return "APPROVED";
            case "NAPPR": return "REJECTED";
            case "CANC": return "CANCELLED";
            default: return "WAIT_APPROVAL";
        }
    }

    private JsonObject adjustmentOut(JsonObject q, JsonObject a) {
        JsonObject o = new JsonObject();
        for (String f : List.of("requestNo", "reasonCode", "reason", "requestDate", "newDeductAmount", "oldDeductAmount", "rejectReason"))
            o.add(f, q.has(f) ? q.get(f).deepCopy() : JsonNull.INSTANCE);
        o.addProperty("requestStatus", adjustmentStatusName(str(q, "requestStatus")));
        o.add("additionReason", q.has("reason") ? q.get("reason").deepCopy() : JsonNull.INSTANCE);
        o.addProperty("employer", str(a, "employer"));
        o.addProperty("defaultDeductAmount", num(q, "oldDeductAmount"));
        o.addProperty("lastCalculateDefaultAmount", str(q, "requestDate"));
        o.addProperty("previousDeductAmount", num(q, "oldDeductAmount"));
        boolean approved = "APPR".equals(str(q, "requestStatus"));
        o.add("startAdjustDeductDue", approved && !isNull(q, "effectiveStart") ? q.get("effectiveStart").deepCopy() : JsonNull.INSTANCE);
        o.add("lastAdjustDeductDue", approved && !isNull(q, "effectiveEnd") ? q.get("effectiveEnd").deepCopy() : JsonNull.INSTANCE);
        o.add("approvalDate", q.has("decidedDate") ? q.get("decidedDate").deepCopy() : JsonNull.INSTANCE);
        o.add("approvalReason", q.has("rejectReason") ? q.get("rejectReason").deepCopy() : JsonNull.INSTANCE);
        o.add("document", docsOut(q));
        return o;
    }

    public synchronized Object createAdjustment(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        if (!a.get("linkEmployer").getAsBoolean()) throw new ApiError(400, "400-DMS-0000201", "บัญชีนี้ไม่ได้ชำระผ่านการหักเงินเดือน");
        if (adjustmentActive(a) != null) throw new ApiError(400, "400-DMS-0000102", "มีคำขออยู่ระหว่างดำเนินการ");
        JsonObject b = r.json();
        boolean known = false;
        for (JsonElement e : seed.getAsJsonArray("adjustmentReasons")) known |= str(e.getAsJsonObject(), "reasonCode").equals(str(b, "reasonCode"));
        if (!known) throw new ApiError(400, "400-DMS-0000101", "เหตุผลไม่ถูกต้อง");
        if ("OTHER".equals(str(b, "reasonCode")) && (isNull(b, "reason") || str(b, "reason").isBlank()))
            throw new ApiError(400, "400-DMS-0000103", "กรุณาระบุเหตุผลอื่น");
        double amt = b.has("newDeductAmount") ? b.get("newDeductAmount").getAsDouble() : -1;
        if (amt < num(a, "minDeductAmount") || amt >= num(a, "currentDeductAmount"))
            throw new ApiError(400, "400-DMS-0000202", "ยอดหักใหม่ต้องไม่น้อยกว่า " + num(a, "minDeductAmount") + " และน้อยกว่ายอดหักปัจจุบัน");
        JsonObject q = obj("requestNo", "AJ" + LocalDate.now().getYear() + String.format("%06d", ++seq));
        q.addProperty("type", "ADJUST");
        q.addProperty("requestReason", "ADJUST");
        q.addProperty("reasonCode", str(b, "reasonCode"));
        q.addProperty("reason", str(b, "reason"));
        q.addProperty("requestDate", LocalDate.now().format(D));
        q.addProperty("newDeductAmount", r2(amt));
        q.addProperty("oldDeductAmount", num(a, "currentDeductAmount"));
        q.addProperty("requestStatus", "WVER");
        q.add("documents", new JsonArray());
        a.getAsJsonArray("requests").add(q);
        JsonObject o = obj("requestNo", str(q, "requestNo"));
        o.addProperty("reasonCode", str(q, "reasonCode"));
        o.addProperty("requestStatus", str(q, "requestStatus"));
        return o;
    }

    public synchronized Object getAdjustment(Req r) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        JsonObject o = adjustmentOut(findRequest(a, "ADJUST", r.var(2)), a);
        o.addProperty("currentDeductAmount", num(a, "currentDeductAmount"));
        o.addProperty("employer", str(a, "employer"));
        return o;
    }

    public synchronized Object deleteAdjustment(Req r) { return cancelRequest(r, "ADJUST"); }

    // restructuring / compromise registration

    private Object register(Req r, String kind) {
        JsonObject a = account(r, r.var(0), r.var(1), false);
        String phone = r.q("contactPhoneNo");
        if (phone == null || !phone.matches("0\\d{8,9}")) throw new ApiError(400, "400-DMS-0000301", "เบอร์ติดต่อไม่ถูกต้อง");
        if (!isNull(a, kind + "Status")) throw new ApiError(409, "409-DMS-0000302", "ลงทะเบียนไว้แล้ว");
        double[] od = overdueSums(a);
        if (od[0] + od[1] <= 0.004) throw new ApiError(400, "400-DMS-0000303", "บัญชีไม่มียอดค้างชำระ จึงไม่ต้องลงทะเบียน");
        if (kind.equals("compromise") && overdueCount(a) < 2)
            throw new ApiError(400, "400-DMS-0000304", "ค้างชำระไม่ถึงสองงวด ลงทะเบียนปรับโครงสร้างหนี้แทน");
        a.addProperty(kind + "Status", "W");
        a.addProperty(kind + "Phone", phone);
        a.addProperty(kind + "Date", LocalDate.now().format(D));
        return new JsonObject();
    }

    public synchronized Object insertTdr(Req r) { return register(r, "tdr"); }

    public synchronized Object insertCompromise(Req r) { return register(r, "compromise"); }

    private JsonObject accountByBody(Req r) {
        JsonObject b = r.json();
        return account(r, strOr(b, "loanType", ""), strOr(b, "accNo", ""), false);
    }

    public synchronized Object tdrStatus(Req r) {
        JsonObject a = accountByBody(r);
        return obj("cntTdrStatus", isNull(a, "tdrStatus") ? "0" : "1");
    }

    public synchronized Object checkWaitAndPermission(Req r) {
        JsonObject a = accountByBody(r);
        double[] od = overdueSums(a);
        JsonObject body = obj("checkResult", isNull(a, "tdrStatus") && od[0] + od[1] > 0.004 ? "Y" : "N");
        JsonObject o = new JsonObject();
        o.add("body", body);
        return o;
    }

    public synchronized Object restructureApps(Req r) {
        JsonObject a = accountByBody(r);
        JsonArray list = new JsonArray();
        if (!isNull(a, "tdrStatus")) {
            JsonObject x = obj("applicationId", Math.abs(str(a, "acctNo").hashCode() % 100000));
            x.addProperty("applicationNo", "TDR-" + str(a, "acctNo"));
            // Y once the fund has taken the registration into its restructuring web application.
            x.addProperty("autoFlag", strOr(a, "tdrAutoFlag", "N"));
            x.addProperty("completeGuarantorFlag", a.getAsJsonArray("guarantors").isEmpty() ? "Y" : "N");
            list.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("body", list);
        return o;
    }

    // ================================================================ loan application steps (academy, personal, parent, submit)

    /** The fields a step's body must carry (blank or absent refuses the step, naming the field). */
    private static void requireFields(JsonObject b, String... fields) {
        for (String f : fields)
            if (!b.has(f) || b.get(f).isJsonNull() || (b.get(f).isJsonPrimitive() && b.get(f).getAsString().isBlank()))
                throw new ApiError(400, "400-LOS-0000060", "ต้องระบุ " + f);
    }

    /**
     * The draft application a step saves onto: by id, the caller's own and still a draft; with no id,
     * the caller's draft in progress, or a new one (LN_DFT) when none is, under the same rules as
     * checkNewLoanApp (applications open, no contract running).
     */
    private JsonObject draftLoanApp(Req r, String id) {
        String cid = r.cid();
        JsonObject app = null;
        if (id != null && !id.isBlank()) {
            for (JsonObject a : loanApps) if (id.equals(str(a, "loanAppId"))) app = a;
            if (app == null) throw new ApiError(404, "404-LOS-0000061", "ไม่พบคำขอกู้ยืม " + id);
            if (!cid.equals(str(app, "cid"))) throw new ApiError(403, "403-LOS-0000062", "ไม่มีสิทธิ์ในคำขอกู้ยืมนี้");
        } else {
            app = currentLoanApp(cid);
            if (app == null) {
                boolean open = !cfg.has("loanApplicationOpen") || cfg.get("loanApplicationOpen").getAsBoolean();
                if (!open) throw new ApiError(422, "422-LOS-0000063", "ขณะนี้อยู่นอกช่วงเวลายื่นคำขอกู้ยืม");
                if (currentContract(cid) != null) throw new ApiError(422, "422-LOS-0000064", "มีสัญญากู้ยืมที่อยู่ระหว่างดำเนินการ");
                String no = String.valueOf(6900000 + (++seq));
                app = obj("loanAppId", "LA-" + no);
                app.addProperty("loanAppNo", no);
                app.addProperty("cid", cid);
                app.addProperty("appStatusCode", "LN_DFT");
                app.addProperty("appStatusName", "ร่างคำขอกู้ยืม");
                loanApps.add(app);
            }
        }
        if (!"LN_DFT".equals(str(app, "appStatusCode")))
            throw new ApiError(409, "409-LOS-0000065", "คำขอกู้ยืมนี้ส่งแล้ว แก้ไขไม่ได้");
        return app;
    }

    /**
     * Saves the education step (saveLoanAppAcademy; no id: the caller's draft, made on the first
     * save): the fields the form requires, a GPA from 0.01 to 4.00, a study time of at least a
     * year, and an institute of the look-up's that is neither revoked nor unevaluated and teaches
     * the education level given.
     */
    public synchronized Object saveLoanAppAcademy(Req r) {
        JsonObject b = r.json();
        requireFields(b, "educationSubLevelCode", "academicYear", "semester", "instituteCode", "classYearCode", "periodTime", "gpa");
        double gpa = b.get("gpa").getAsDouble();
        if (gpa <= 0 || gpa > 4) throw new ApiError(422, "422-LOS-0000066", "เกรดเฉลี่ยต้องอยู่ระหว่าง 0.01 ถึง 4.00");
        if (b.get("periodTime").getAsInt() < 1) throw new ApiError(422, "422-LOS-0000067", "ระยะเวลาการศึกษาต้องไม่น้อยกว่า 1 ปี");
        JsonObject ins = null;
        for (JsonElement e : seed.getAsJsonArray("institutes"))
            if (str(e.getAsJsonObject(), "code").equals(str(b, "instituteCode"))) ins = e.getAsJsonObject();
        if (ins == null) throw new ApiError(422, "422-LOS-0000068", "ไม่พบสถานศึกษา " + str(b, "instituteCode"));
        if (ins.get("revokeFlag").getAsBoolean() || !ins.get("evaluationFlag").getAsBoolean())
            throw new ApiError(422, "422-LOS-0000069", "สถานศึกษานี้ไม่อยู่ในรายชื่อที่ให้กู้ยืมได้");
        if (!str(b, "educationSubLevelCode").equals(str(ins, "educationSubLevelCode")))
            throw new ApiError(422, "422-LOS-0000070", "สถานศึกษานี้ไม่เปิดสอนระดับการศึกษาที่เลือก");
        JsonObject app = draftLoanApp(r, r.var(0));
        JsonObject info = b.deepCopy();
        info.addProperty("instituteName", str(ins, "nameTh"));
        app.add("academicInfo", info);
        app.addProperty("academicYear", str(b, "academicYear"));
        app.addProperty("instituteName", str(ins, "nameTh"));
        return new JsonObject();
    }

    /** The borrower step's checks: the names, birth date and citizen ID (the caller's own), the marital status, a sibling count not below 0. */
    private static void checkPersonal(Req r, JsonObject b) {
        requireFields(b, "titleCodeTh", "firstNameTh", "lastNameTh", "birthDate", "cid", "borrowerMaritalStatusCode");
        if (!r.cid().equals(str(b, "cid"))) throw new ApiError(403, "403-LOS-0000071", "เลขประจำตัวประชาชนไม่ตรงกับผู้ใช้งาน");
        if (b.has("noOfSibling") && !b.get("noOfSibling").isJsonNull() && b.get("noOfSibling").getAsInt() < 0)
            throw new ApiError(422, "422-LOS-0000072", "จำนวนพี่น้องต้องไม่ติดลบ");
    }

    /**
     * The borrower's part of an application as getLoanAppById answers it: the part the borrower step
     * saved, else (a draft before that step) the borrower as the profile holds them, which the step's
     * form starts from: title code (from TITLE), names, birth date and age, citizen ID, contact.
     */
    private JsonObject loanAppBorrower(JsonObject app) {
        JsonObject u = users.get(str(app, "cid"));
        JsonObject b = app.has("borrowerInfo") ? app.getAsJsonObject("borrowerInfo").deepCopy() : new JsonObject();
        if (u == null) return b;
        if (!b.has("titleCodeTh")) {
            b.addProperty("titleCodeTh", str(u, "title"));
            b.addProperty("firstNameTh", str(u, "firstName"));
            b.addProperty("lastNameTh", str(u, "lastName"));
            b.addProperty("birthDate", str(u, "dob"));
            b.addProperty("cid", str(app, "cid"));
            JsonObject c = u.has("contact") ? u.getAsJsonObject("contact") : new JsonObject();
            JsonObject contact = obj("email", str(c, "email"));
            contact.addProperty("mobilePhoneNo", str(c, "mobileNo"));
            contact.addProperty("homePhoneNo", str(c, "telNo"));
            b.add("contactInfo", contact);
        }
        b.addProperty("titleName", masterDisplay("TITLE", str(u, "title")));
        b.addProperty("unknownDobFlag", 0);
        b.addProperty("cidDisplay", str(app, "cid"));
        b.addProperty("age", Period.between(LocalDate.parse(str(u, "dob"), D), LocalDate.now()).getYears());
        return b;
    }

    /** Adds the borrower step (addLoanAppPersonalInfo v1/v2) onto the caller's draft, made when there is none; answers its id. */
    public synchronized Object addLoanAppPersonalInfo(Req r) {
        JsonObject b = r.json();
        checkPersonal(r, b);
        JsonObject app = draftLoanApp(r, null);
        app.add("borrowerInfo", b.deepCopy());
        return obj("loanAppID", str(app, "loanAppId"));
    }

    /** Updates the borrower step of a draft (updateLoanAppPersonalInfo). */
    public synchronized Object updateLoanAppPersonalInfo(Req r) {
        JsonObject b = r.json();
        checkPersonal(r, b);
        draftLoanApp(r, r.var(0)).add("borrowerInfo", b.deepCopy());
        return new JsonObject();
    }

    /**
     * Saves the parent step (saveLoanAppParentInfo): father and mother, the parents' marital
     * status and who represents the borrower (S the borrower, F father, M mother, O another person,
     * who needs the legal representative's details).
     */
    public synchronized Object saveLoanAppParentInfo(Req r) {
        JsonObject b = r.json();
        requireFields(b, "parentMaritalStatusCode", "representative");
        for (String f : new String[]{"fatherInfo", "motherInfo"})
            if (!b.has(f) || !b.get(f).isJsonObject()) throw new ApiError(400, "400-LOS-0000060", "ต้องระบุ " + f);
        String rep = str(b, "representative");
        if (!Set.of("S", "F", "M", "O").contains(rep)) throw new ApiError(422, "422-LOS-0000075", "ผู้แทนโดยชอบธรรมไม่ถูกต้อง " + rep);
        if ("O".equals(rep) && (!b.has("legalRepresentativeInfo") || !b.get("legalRepresentativeInfo").isJsonObject()))
            throw new ApiError(400, "400-LOS-0000060", "ต้องระบุ legalRepresentativeInfo");
        JsonObject saved = b.deepCopy();
        for (String f : new String[]{"fatherInfo", "motherInfo", "legalRepresentativeInfo"})
            if (saved.has(f) && saved.get(f).isJsonObject()) parentNames(saved.getAsJsonObject(f));
        if (!isNull(saved, "parentMaritalStatusCode"))
            saved.addProperty("parentMaritalStatusName", masterDisplay("LOS_PARENT_MARITAL_STATUS", str(saved, "parentMaritalStatusCode")));
        draftLoanApp(r, r.var(0)).add("parentInfo", saved);
        return new JsonObject();
    }

    /** The names the application's answer gives beside a parent's codes (the app sends the codes only). */
    private void parentNames(JsonObject p) {
        String[][] named = {{"personalStatus", "LOS_PARENT_HUMAN_STATUS"}, {"parentNationality", "LOS_PARENT_NATIONALITY"},
                {"noneCitizenPersonType", "LOS_NONE_CITIZEN_PERSON_TYPE"}, {"parentUnknownStatusCause", "LOS_PARENT_UNKNOWN_STATUS_CAUSE"}};
        for (String[] f : named)
            if (!isNull(p, f[0] + "Code")) p.addProperty(f[0] + "Name", masterDisplay(f[1], str(p, f[0] + "Code")));
        String card = str(p, "parentCardTypeCode");
        if (card != null) p.addProperty("parentCardTypeName", masterDisplay(hasMasterCode("LOS_THAI_PARENT_CARD_TYPE", card)
                ? "LOS_THAI_PARENT_CARD_TYPE" : "LOS_NOT_THAI_PARENT_CARD_TYPE", card));
    }

    // ================================================================ LOS master data (education)

    public synchronized Object classYears(Req r) {
        r.user();
        String lvl = r.q("educationSubLevel");
        int limit = intQ(r, "limit", 99);
        JsonArray out = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("masterData"))
            if ("CLASS_YEAR".equals(str(g.getAsJsonObject(), "group")))
                for (JsonElement it : g.getAsJsonObject().getAsJsonArray("data")) {
                    JsonObject i = it.getAsJsonObject();
                    if (lvl != null && !lvl.equals(str(i, "flag1"))) continue;
                    if (out.size() >= limit) break;
                    JsonObject o = obj("classYearCode", str(i, "code"));
                    o.addProperty("classYearName", str(i, "display"));
                    out.add(o);
                }
        return out;
    }

    public synchronized Object institutes(Req r) {
        r.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("institutes")) {
            JsonObject i = e.getAsJsonObject();
            String lvl = r.q("educationSubLevelCode"), prov = r.q("provinceCode"), type = r.q("educationTypeCode");
            if (lvl != null && !lvl.equals(str(i, "educationSubLevelCode"))) continue;
            if (prov != null && !prov.isBlank() && !prov.equals(str(i, "provinceCode"))) continue;
            if (type != null && !type.isBlank() && !type.equals(str(i, "educationTypeCode"))) continue;
            out.add(i.deepCopy());
        }
        return out;
    }

    public synchronized Object institute(Req r) {
        r.user();
        for (JsonElement e : seed.getAsJsonArray("institutes"))
            if (str(e.getAsJsonObject(), "code").equals(r.q("instituteCode"))) return e.deepCopy();
        throw new ApiError(404, "404-LOS-0000001", "ไม่พบสถานศึกษา " + r.q("instituteCode"));
    }

    /**
     * The semesters of each loan academic year (LOS_ACADEMIC_YEAR), or of the one asked for, in the
     * rows the app reads (listSemester): name the semester, code its display text, id the year.
     */
    public synchronized Object semesters(Req r) {
        r.user();
        String asked = r.q("academicYear");
        JsonArray out = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("masterData"))
            if ("LOS_ACADEMIC_YEAR".equals(str(g.getAsJsonObject(), "group")))
                for (JsonElement y : g.getAsJsonObject().getAsJsonArray("data")) {
                    String year = str(y.getAsJsonObject(), "code");
                    if (asked != null && !asked.isBlank() && !asked.equals(year)) continue;
                    for (JsonElement e : seed.getAsJsonArray("semesters")) {
                        JsonObject o = obj("name", str(e.getAsJsonObject(), "code"));
                        o.addProperty("code", str(e.getAsJsonObject(), "display"));
                        o.addProperty("id", year);
                        out.add(o);
                    }
                }
        return out;
    }

    // ================================================================ staff (internal) app

    public synchronized Object internalLogin(Req r) {
        JsonObject b = r.json();
        JsonObject s = staff.get(strOr(b, "username", ""));
        if (s == null || !str(s, "password").equals(str(b, "password"))) throw new ApiError(401, "401-RMS-AU20202", "ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง");
        // The product picked must be one the staff member holds an active role in; the employer
        // product (SLF) also names an employer, by tax number, that the staff member looks after.
        String product = strOr(b, "product", "");
        if (productRoles(s, product).isEmpty()) throw new ApiError(403, "403-MOBINT-0000001", "ไม่มีสิทธิ์ใช้งานระบบ " + product);
        if ("SLF".equals(product) && employerOf(s, strOr(b, "taxId", "")) == null)
            throw new ApiError(403, "403-MOBINT-0000002", "ไม่พบนายจ้างเลขประจำตัวผู้เสียภาษี " + strOr(b, "taxId", ""));
        JsonObject pseudo = obj("citizenID", "staff:" + str(s, "username"));
        JsonArray roles = new JsonArray();
        roles.add(str(s, "roleId"));
        pseudo.add("roles", roles);
        pseudo.addProperty("firstName", str(s, "name"));
        pseudo.addProperty("lastName", "");
        JsonObject o = new JsonObject();
        o.add("tokens", server.issueTokens(pseudo, null));
        return o;
    }

    private JsonObject staffOf(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) throw new ApiError(401, "401-RMS-AU00001", "ไม่พบข้อมูลการเข้าสู่ระบบ");
        String sub = server.parseToken(auth.substring(7).trim(), "access").getSubject();
        JsonObject s = sub.startsWith("staff:") ? staff.get(sub.substring(6)) : null;
        if (s == null) throw new ApiError(403, "403-RMS-AU10403", "สำหรับเจ้าหน้าที่เท่านั้น");
        return s;
    }

    public synchronized Object internalUser(Req r) {
        JsonObject s = staffOf(r).deepCopy();
        s.remove("password");
        return s;
    }

    /** The staff member's active roles in a product. */
    private List<JsonObject> productRoles(JsonObject s, String product) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray roles = s.getAsJsonArray("productRoles");
        if (roles != null) for (JsonElement e : roles) {
            JsonObject pr = e.getAsJsonObject();
            if (product.equals(str(pr, "productId")) && pr.get("isActive").getAsBoolean()) out.add(pr);
        }
        return out;
    }

    /** The employer with this tax number that the staff member looks after, or null. */
    private JsonObject employerOf(JsonObject s, String taxNo) {
        for (JsonElement e : seed.getAsJsonArray("employers")) {
            JsonObject emp = e.getAsJsonObject();
            if (!taxNo.equals(str(emp, "taxNo"))) continue;
            for (JsonElement u : emp.getAsJsonArray("staff")) if (u.getAsString().equals(str(s, "username"))) return emp;
        }
        return null;
    }

    /** The news feed: read before the staff log-in (the news screen opens the staff part), so it asks for no token. */
    public synchronized Object internalFeed(Req r) {
        JsonObject o = new JsonObject();
        o.add("feeds", seed.getAsJsonArray("feeds").deepCopy());
        return o;
    }

    public synchronized Object internalLoanSearch(Req r) {
        // Loan accounts are searched by the staff of the loan-account product (DMS) only.
        if (productRoles(staffOf(r), "DMS").isEmpty()) throw new ApiError(403, "403-DMS-0000401", "ไม่มีสิทธิ์ค้นหาบัญชีกู้ยืม");
        JsonObject b = r.json();
        String cid = str(b, "cid"), acc = str(b, "accNo");
        if ((cid == null || cid.isBlank()) && (acc == null || acc.isBlank())) throw new ApiError(400, "400-DMS-0000401", "ต้องระบุเลขประจำตัวประชาชนหรือเลขบัญชี");
        JsonArray list = new JsonArray();
        for (JsonObject a : accounts) {
            if (cid != null && !cid.isBlank() && !cid.equals(str(a, "cid"))) continue;
            if (acc != null && !acc.isBlank() && !acc.equals(str(a, "acctNo"))) continue;
            String st = acctStatus(a);
            JsonObject o = obj("cid", str(a, "cid"));
            o.addProperty("cif", str(a, "cif"));
            o.addProperty("accNo", str(a, "acctNo"));
            o.addProperty("loanType", str(a, "loanType"));
            o.addProperty("loanTypeName", masterDisplay("LOAN_TYPE", str(a, "loanType")));
            o.addProperty("loanAccStatus", st);
            o.addProperty("personName", str(a, "stuName"));
            o.addProperty("stuName", str(a, "stuName"));
            o.addProperty("balanceAmount", principalRemain(a));
            o.addProperty("noOfOverdueInstallments", countOverdue(a));
            // The found loan's detail: the amount lent and the day of the latest payment (dd/MM/yyyy).
            o.addProperty("totalAmount", num(a, "principal"));
            // The results' rows show the share paid: (preBalance - balanceAmount) / preBalance.
            o.addProperty("preBalance", String.valueOf(num(a, "principal")));
            String last = null;
            for (JsonElement e : a.getAsJsonArray("transactions")) {
                String d = str(e.getAsJsonObject(), "date");
                if (last == null || d.compareTo(last) > 0) last = d;
            }
            o.addProperty("lastPaymentDate", last == null ? null : last.substring(8, 10) + "/" + last.substring(5, 7) + "/" + last.substring(0, 4));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        return o;
    }

    /**
     * A loan account's statement as the staff search reads it (DMS staff only): its payments, newest
     * first, under the staff app's names; year -1 is every year, size -1 every row from offset (1-based).
     */
    public synchronized Object internalStatement(Req r) {
        if (productRoles(staffOf(r), "DMS").isEmpty()) throw new ApiError(403, "403-DMS-0000401", "ไม่มีสิทธิ์ค้นหาบัญชีกู้ยืม");
        String loanType = r.var(0), acctNo = r.var(1);
        JsonObject a = null;
        for (JsonObject x : accounts) if (acctNo.equals(str(x, "acctNo"))) a = x;
        if (a == null) throw new ApiError(404, "404-DMS-0000041", "ไม่พบบัญชีกู้ยืม " + acctNo);
        if (!loanType.equals(str(a, "loanType"))) throw new ApiError(404, "404-DMS-0000040", "ประเภทเงินกู้ไม่ตรงกับบัญชี");
        List<JsonObject> rows = statementRows(a, "statementDtm", "refId");
        List<JsonObject> f = ofYear(rows, "statementDtm", r.q("year"));
        int size = intQ(r, "size", 10), from = Math.max(0, intQ(r, "offset", 1) - 1);
        int to = size < 0 ? f.size() : Math.min(f.size(), from + size);
        return statementAnswer(rows, f, "statementDtm", "filterYears", from, to);
    }

    /**
     * A loan account's detail as the staff search's account information reads it (DMS staff only):
     * the account the borrowers see, found by account number, cif and loan type. The staff app
     * reads firstPaymentDate, maxDueDate and lastPaymentDate as dd/MM/yyyy, lastCalIntDate and
     * nextBillDate as yyyy-MM-dd HH:mm:ss.
     */
    public synchronized Object internalGetAccountDetail(Req r) {
        if (productRoles(staffOf(r), "DMS").isEmpty()) throw new ApiError(403, "403-DMS-0000401", "ไม่มีสิทธิ์ค้นหาบัญชีกู้ยืม");
        JsonObject b = r.json();
        String accNo = str(b, "accNo");
        JsonObject a = null;
        for (JsonObject x : accounts) if (accNo != null && accNo.equals(str(x, "acctNo"))) a = x;
        if (a == null) throw new ApiError(404, "404-DMS-0000041", "ไม่พบบัญชีกู้ยืม " + accNo);
        if (!str(a, "loanType").equals(str(b, "loanType")) || !str(a, "cif").equals(str(b, "cif")))
            throw new ApiError(404, "404-DMS-0000040", "ประเภทเงินกู้หรือเลขลูกค้าไม่ตรงกับบัญชี");
        JsonArray inst = a.getAsJsonArray("instalments");
        JsonObject t = lastTx(a), d = nextDue(a);
        double[] od = overdueSums(a);
        double firstDue = 0, before = 0, after = 0;
        String firstDueDate = str(inst.get(0).getAsJsonObject(), "dueDate"), maxTran = null;
        for (JsonElement e : a.getAsJsonArray("transactions")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "date").compareTo(firstDueDate) < 0) before += num(x, "amount"); else after += num(x, "amount");
            if (maxTran == null || str(x, "date").compareTo(maxTran) > 0) maxTran = str(x, "date");
        }
        JsonObject o = obj("cif", str(a, "cif"));
        o.addProperty("accNo", str(a, "acctNo"));
        o.addProperty("loanAccStatus", acctStatus(a));
        o.addProperty("cid", str(a, "cid"));
        o.addProperty("personName", str(a, "stuName"));
        o.addProperty("loanType", str(a, "loanType"));
        o.addProperty("totalAmt", String.valueOf(num(a, "principal")));
        o.addProperty("firstPaymentDate", dmy(firstDueDate));
        o.addProperty("maxDueDate", dmy(str(inst.get(inst.size() - 1).getAsJsonObject(), "dueDate")));
        o.addProperty("noOfLateBill", String.valueOf(overdueCount(a)));
        o.addProperty("lateRatePer", String.valueOf(r2(num(a, "penaltyRate") * 100)));
        o.addProperty("lateChargeAmt", String.valueOf(penalty(a)));
        o.addProperty("balanceAmt", String.valueOf(principalRemain(a)));
        o.addProperty("inPayOff", String.valueOf(payOff(a)));
        o.addProperty("accumBillPrincipal", String.valueOf(od[0]));
        o.addProperty("stopAccruedInterest", String.valueOf(od[1]));
        o.addProperty("accruedInterestTdr", "0");
        o.addProperty("stopAccruedInterestTdr", "0");
        o.addProperty("lastPaymentDate", t == null ? null : dmy(str(t, "date")));
        o.addProperty("lastPaymentAmount", t == null ? null : String.valueOf(num(t, "amount")));
        o.addProperty("lastCalIntDate", LocalDate.now().format(D) + " 00:00:00");
        o.addProperty("nextBillDate", d == null ? null : str(d, "dueDate") + " 00:00:00");
        o.addProperty("beforFirstPaymentTranAmount", String.valueOf(r2(before)));
        o.addProperty("afterFirstPaymentTranAmount", String.valueOf(r2(after)));
        o.addProperty("sumTranAmount", String.valueOf(totalPaid(a)));
        o.addProperty("maxTranDate", maxTran);
        return o;
    }

    /** yyyy-MM-dd (and any time after it) as dd/MM/yyyy. */
    private static String dmy(String ymd) { return ymd.substring(8, 10) + "/" + ymd.substring(5, 7) + "/" + ymd.substring(0, 4); }

    /** The employer's branches (SLF profiles) for a staff member who looks after it. */
    public synchronized Object internalGetProfile(Req r) {
        JsonObject s = staffOf(r);
        JsonObject b = r.json();
        JsonObject emp = employerOf(s, strOr(b, "taxNo", ""));
        if (emp == null) throw new ApiError(404, "404-SLF-0000001", "ไม่พบนายจ้างเลขประจำตัวผู้เสียภาษี " + strOr(b, "taxNo", ""));
        JsonArray out = new JsonArray();
        for (JsonElement e : emp.getAsJsonArray("branches")) {
            JsonObject br = e.getAsJsonObject();
            JsonObject p = obj("taxNo", str(emp, "taxNo"));
            p.addProperty("branchSeq", str(br, "branchSeq"));
            p.addProperty("branchName", str(br, "branchName"));
            p.addProperty("orgEmpId", str(emp, "orgEmpId"));
            p.addProperty("orgEmpName", str(emp, "orgEmpName"));
            p.addProperty("userProfileId", str(s, "userId"));
            out.add(p);
        }
        return out;
    }

    /** A remittance as the receipt list shows it: the sum is what the employer deducted from the listed accounts. */
    private JsonObject receiptOf(JsonObject emp, JsonObject rem) {
        double sum = 0;
        for (JsonElement a : rem.getAsJsonArray("acctNos")) sum += account(a.getAsString()).get("currentDeductAmount").getAsDouble();
        String control = "C" + str(rem, "year") + str(rem, "month") + str(rem, "branchSeq");
        JsonObject o = obj("controlCode", control);
        o.addProperty("headerImportFileId", "H" + str(emp, "orgEmpId") + str(rem, "year") + str(rem, "month") + str(rem, "branchSeq"));
        o.addProperty("datePrint", str(rem, "datePrint"));
        o.addProperty("dateExpire", str(rem, "dateExpire"));
        o.addProperty("month", str(rem, "month"));
        o.addProperty("year", str(rem, "year"));
        o.addProperty("orgEmpName", str(emp, "orgEmpName"));
        o.addProperty("payinSlipId", "PS" + control);
        o.addProperty("status", str(rem, "status"));
        o.addProperty("statusDesc", "PAID".equals(str(rem, "status")) ? "ชำระแล้ว" : "รอชำระ");
        o.addProperty("sumMoney", java.math.BigDecimal.valueOf(sum).setScale(2, java.math.RoundingMode.HALF_UP));
        o.addProperty("taxNo", str(emp, "taxNo"));
        return o;
    }

    private JsonObject account(String acctNo) {
        for (JsonObject a : accounts) if (acctNo.equals(str(a, "acctNo"))) return a;
        throw new IllegalStateException("seed names an unknown account " + acctNo);
    }

    /** The employer branch's receipts, newest first, a page at a time. */
    public synchronized Object internalGetReceipt(Req r) {
        JsonObject s = staffOf(r);
        JsonObject b = r.json();
        JsonObject emp = employerOf(s, strOr(b, "taxId", ""));
        if (emp == null) throw new ApiError(404, "404-SLF-0000001", "ไม่พบนายจ้างเลขประจำตัวผู้เสียภาษี " + strOr(b, "taxId", ""));
        String branch = strOr(b, "branchNo", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : emp.getAsJsonArray("remittances")) {
            JsonObject rem = e.getAsJsonObject();
            if (branch.equals(str(rem, "branchSeq"))) all.add(receiptOf(emp, rem));
        }
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "year") + str(o, "month")).reversed());
        int page = Math.max(1, b.has("page") ? b.get("page").getAsInt() : 1), size = Math.max(1, b.has("size") ? b.get("size").getAsInt() : 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("fullListSize", all.size());
        o.add("list", list);
        return o;
    }

    /** The receipt file of a remittance: one line a deducted account, and the total. */
    public synchronized Object internalDownloadReceipt(Req r) {
        JsonObject s = staffOf(r);
        JsonObject b = r.json();
        JsonObject emp = employerOf(s, strOr(b, "taxNo", ""));
        if (emp == null) throw new ApiError(404, "404-SLF-0000001", "ไม่พบนายจ้างเลขประจำตัวผู้เสียภาษี " + strOr(b, "taxNo", ""));
        for (JsonElement e : emp.getAsJsonArray("remittances")) {
            JsonObject rem = e.getAsJsonObject();
            JsonObject rec = receiptOf(emp, rem);
            if (!str(rec, "controlCode").equals(str(b, "controlCode")) || !str(rec, "headerImportFileId").equals(str(b, "headerImportFileId"))) continue;
            StringBuilder t = new StringBuilder("Receipt " + str(rec, "controlCode") + "\n" + str(emp, "orgEmpName") + " " + str(emp, "taxNo") + "\n");
            for (JsonElement a : rem.getAsJsonArray("acctNos")) {
                JsonObject acc = account(a.getAsString());
                t.append(str(acc, "acctNo")).append(" ").append(str(acc, "stuName")).append(" ").append(acc.get("currentDeductAmount").getAsString()).append("\n");
            }
            t.append("Total ").append(rec.get("sumMoney").getAsString()).append("\n");
            return new Raw("application/pdf", t.toString().getBytes(StandardCharsets.UTF_8),
                Map.of("Content-Disposition", "attachment; filename=receipt_" + str(rec, "controlCode") + ".pdf"));
        }
        throw new ApiError(404, "404-SLF-0000002", "ไม่พบใบเสร็จ " + str(b, "controlCode"));
    }

    /**
     * The staff member asking for a role's menu or counts: the user-name header must be theirs and
     * the role one they hold, active, in the product.
     */
    private JsonObject staffInRole(Req r, String product, String role) {
        JsonObject s = staffOf(r);
        if (!str(s, "username").equals(r.header("username"))) throw new ApiError(403, "403-AIM-0000001", "ผู้ใช้ไม่ตรงกับการเข้าสู่ระบบ");
        for (JsonObject pr : productRoles(s, product == null ? "" : product)) if (str(pr, "roleId").equals(role)) return s;
        throw new ApiError(403, "403-AIM-0000002", "ไม่มีสิทธิ์ " + role + " ในระบบ " + product);
    }

    /** The menu entries (and their sub-entries) that the role may see, without the stand-in's own fields. */
    private JsonArray menuFor(JsonArray entries, String role) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject m = e.getAsJsonObject();
            boolean allowed = false;
            for (JsonElement x : m.getAsJsonArray("roles")) if (x.getAsString().equals(role)) allowed = true;
            if (!allowed) continue;
            JsonObject o = obj("menuCode", str(m, "menuCode"));
            o.addProperty("id", str(m, "menuCode"));
            o.addProperty("menuName", str(m, "menuName"));
            if (m.has("submenu")) o.add("submenu", menuFor(m.getAsJsonArray("submenu"), role));
            out.add(o);
        }
        return out;
    }

    /** The debt-tracking (LCS) menu of one of the staff member's roles. */
    public synchronized Object internalMenuByProductAndRole(Req r) {
        String product = r.header("Product-Id"), role = r.header("Role-Id");
        staffInRole(r, product, role);
        JsonArray list = new JsonArray();
        if ("LCS".equals(product)) for (JsonElement m : menuFor(seed.getAsJsonArray("lcsMenu"), role)) list.add(obj("menuItem", m));
        JsonObject o = new JsonObject();
        o.add("menuList", list);
        return o;
    }

    /** Counts, for each menu entry the role sees, the seeded accounts in the entry's state (ALL: every account). */
    private void countTasks(JsonArray entries, String role, JsonArray out) {
        for (JsonElement e : entries) {
            JsonObject m = e.getAsJsonObject();
            boolean allowed = false;
            for (JsonElement x : m.getAsJsonArray("roles")) if (x.getAsString().equals(role)) allowed = true;
            if (!allowed) continue;
            if (m.has("submenu")) { countTasks(m.getAsJsonArray("submenu"), role, out); continue; }
            int n = 0;
            for (JsonObject a : accounts) if ("ALL".equals(str(m, "state")) || str(m, "state").equals(acctStatus(a))) n++;
            JsonObject o = obj("menuId", str(m, "menuCode"));
            o.addProperty("countTask", n);
            out.add(o);
        }
    }

    /** The task counts of a debt-tracking role, counted by account. */
    public synchronized Object internalSearchCountTaskList(Req r) {
        String role = r.header("Role-Id");
        JsonObject s = staffInRole(r, "LCS", role);
        JsonObject b = r.json();
        if (!role.equals(str(b, "roleGroup")) || !str(s, "username").equals(str(b, "userId")))
            throw new ApiError(400, "400-LCS-0000001", "กลุ่มงานหรือผู้ใช้ไม่ตรงกับสิทธิ์");
        if (!"ACCOUNT".equals(str(b, "countBy"))) throw new ApiError(400, "400-LCS-0000002", "นับได้ตามบัญชีเท่านั้น");
        JsonArray out = new JsonArray();
        countTasks(seed.getAsJsonArray("lcsMenu"), role, out);
        return out;
    }

    private int countOverdue(JsonObject a) {
        int n = 0;
        for (JsonElement e : a.getAsJsonArray("instalments")) if (overdue(e.getAsJsonObject())) n++;
        return n;
    }

    // ================================================================ helpers

    private String newActionToken(String cid, String objective) {
        String t = UUID.randomUUID().toString().replace("-", "");
        JsonObject rec = obj("cid", cid);
        rec.addProperty("objective", objective);
        rec.addProperty("expires", now().plusMinutes(10).format(DT));
        actionTokens.put(t, rec);
        return t;
    }

    /** Uses up the Verify-Token-Action header token; returns its citizen id. */
    private String consumeActionToken(Req r, String expectCid) {
        String t = r.header("Verify-Token-Action");
        JsonObject rec = t == null ? null : actionTokens.remove(t);
        if (rec == null || now().isAfter(LocalDateTime.parse(str(rec, "expires"), DT)))
            throw new ApiError(401, "401-RMS-AU20401", "การยืนยันตัวตนหมดอายุหรือไม่ถูกต้อง กรุณายืนยันตัวตนใหม่");
        String cid = str(rec, "cid");
        if (expectCid != null && !expectCid.equals(cid)) throw new ApiError(401, "401-RMS-AU20402", "การยืนยันตัวตนไม่ตรงกับผู้ใช้");
        if (expectCid == null && r.header("Authorization") != null && !cid.equals(r.cid()))
            throw new ApiError(401, "401-RMS-AU20402", "การยืนยันตัวตนไม่ตรงกับผู้ใช้");
        return cid;
    }

    private void closeSessions(String cid) { sessions.values().removeIf(cid::equals); }

    static LocalDateTime now() { return LocalDateTime.now().withNano(0); }

    static boolean hasRole(JsonObject u, String role) {
        for (JsonElement e : u.getAsJsonArray("roles")) if (e.getAsString().equals(role)) return true;
        return false;
    }

    /** Thai citizen-ID check digit: sum of d[i]*(13-i) for the first 12 digits; check = (11 - sum % 11) % 10. */
    public static boolean isCitizenId(String s) {
        if (s == null || !s.matches("\\d{13}")) return false;
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (s.charAt(i) - '0') * (13 - i);
        return (11 - sum % 11) % 10 == s.charAt(12) - '0';
    }

    static String displayCid(String c) {
        return c.length() != 13 ? c : c.charAt(0) + "-" + c.substring(1, 5) + "-xxxxx-" + c.substring(10, 12) + "-" + c.charAt(12);
    }

    static String maskMobile(String m) { return m == null || m.length() < 4 ? m : "xxx-xxx-" + m.substring(m.length() - 4); }

    static String maskEmail(String e) {
        int at = e.indexOf('@');
        return at <= 1 ? e : e.charAt(0) + "***" + e.substring(at);
    }

    private static JsonObject channel(String ch, String info, String display) {
        JsonObject o = obj("channel", ch);
        o.addProperty("channelInfo", info);
        o.addProperty("displayChannelInfo", display);
        return o;
    }

    private static String randomLetters(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append((char) ('A' + RND.nextInt(26)));
        return sb.toString();
    }

    private static int intQ(Req r, String k, int def) {
        try { return r.q(k) == null || r.q(k).isBlank() ? def : Integer.parseInt(r.q(k)); }
        catch (NumberFormatException e) { throw new ApiError(400, "400-DMS-0000009", k + " ต้องเป็นตัวเลข"); }
    }

    static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        if (v == null) o.add(k, JsonNull.INSTANCE);
        else if (v instanceof JsonElement e) o.add(k, e);
        else if (v instanceof Number n) o.addProperty(k, n);
        else if (v instanceof Boolean b) o.addProperty(k, b);
        else o.addProperty(k, v.toString());
        return o;
    }

    static boolean isNull(JsonObject o, String k) { return o == null || !o.has(k) || o.get(k).isJsonNull(); }

    static String str(JsonObject o, String k) { return isNull(o, k) ? null : o.get(k).getAsString(); }

    static String strOr(JsonObject o, String k, String def) { return isNull(o, k) ? def : o.get(k).getAsString(); }

    static double num(JsonObject o, String k) { return isNull(o, k) ? 0 : o.get(k).getAsDouble(); }

    /** A small PNG whose block pattern is derived from the text (stands in for a payment QR image). */
    static byte[] pattern(String text) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            int cells = 16, px = 8;
            BufferedImage img = new BufferedImage(cells * px, cells * px, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < cells; y++)
                for (int x = 0; x < cells; x++) {
                    int bit = (h[(y * cells + x) / 8 % h.length] >> (x % 8)) & 1;
                    for (int dy = 0; dy < px; dy++) for (int dx = 0; dx < px; dx++) img.setRGB(x * px + dx, y * px + dy, bit == 1 ? 0 : 0xFFFFFF);
                }
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", bo);
            return bo.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A minimal one-page PDF with ASCII lines of text. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String l : lines) content.append('(').append(l.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        content.append("ET");
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offs = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { offs.add(sb.length()); sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Minimal multipart/form-data reader: the first part that carries a filename. */
    static final class Multipart {
        String filename = "file", contentType = "application/octet-stream";
        byte[] data;

        static Multipart firstFile(byte[] body, String contentType) {
            int bi = contentType.indexOf("boundary=");
            if (bi < 0) return null;
            String boundary = contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            String s = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int pos = s.indexOf(delim);
            while (pos >= 0) {
                int hs = pos + delim.length() + 2, he = s.indexOf("\r\n\r\n", hs);
                if (he < 0) return null;
                String head = s.substring(hs, he);
                int next = s.indexOf("\r\n" + delim, he + 4);
                if (next < 0) return null;
                if (head.contains("filename=")) {
                    Multipart m = new Multipart();
                    java.util.regex.Matcher fm = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    if (fm.find()) m.filename = new String(fm.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    java.util.regex.Matcher cm = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    if (cm.find()) m.contentType = cm.group(1).trim();
                    m.data = s.substring(he + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                    return m;
                }
                pos = s.indexOf(delim, next + 2);
            }
            return null;
        }
    }

    // ---- LOS student study-status report ----
    /** The study-status reports by citizen ID: the one open (draft) or last sent of each borrower. */
    private final Map<String, JsonObject> studyReports = new HashMap<>();
    private int studyReportSeq = 0;

    private JsonObject borrowerOnly(Req r) {
        JsonObject u = r.user();
        if (!hasRole(u, "BORROWER"))
            throw new DslStubServer.ApiError(403, "403-LOS-RS00403", "รายงานสถานะได้เฉพาะผู้กู้ยืม");
        return u;
    }

    /** getStudentEducationStatus: the borrower's study status from the last report sent, and the open or last report. */
    public synchronized Object studentReportStatus(Req r) {
        borrowerOnly(r);
        JsonObject rep = studyReports.get(r.cid());
        boolean sent = rep != null && !"RPT_DFT".equals(str(rep, "status"));
        JsonObject edu = obj("educationStatusCode", sent ? "STD" : "UNK");
        edu.add("academicInfo", sent ? rep.get("academicInfo").deepCopy() : JsonNull.INSTANCE);
        edu.add("effectiveDate", JsonNull.INSTANCE);
        edu.add("graduateDate", JsonNull.INSTANCE);
        edu.addProperty("lastReportStatusDate", sent ? str(rep, "processDate") : now().format(DT));
        edu.addProperty("lastReportStatusBy", sent ? "B" : "S");
        JsonObject out = obj("educationStatus", edu);
        out.addProperty("requireReportStatus", !sent);
        if (rep == null) out.add("currentStatus", JsonNull.INSTANCE);
        else {
            JsonObject cur = obj("reportStatusID", str(rep, "reportStatusID"));
            cur.add("reportStatusNo", rep.get("reportStatusNo"));
            cur.addProperty("status", str(rep, "status"));
            cur.add("document", rep.has("documents") ? rep.getAsJsonArray("documents").deepCopy() : new JsonArray());
            cur.add("slfReasonCode", JsonNull.INSTANCE);
            cur.add("slfComment", JsonNull.INSTANCE);
            out.add("currentStatus", cur);
        }
        out.add("reportStatusObjectiveCode", rep == null ? JsonNull.INSTANCE : rep.get("objective"));
        return out;
    }

    /** addStudentEducationStatus: opens a draft report for the borrower (the open one again if there is one). */
    public synchronized Object addStudentReportStatus(Req r) {
        borrowerOnly(r);
        JsonObject rep = studyReports.get(r.cid());
        if (rep == null || !"RPT_DFT".equals(str(rep, "status"))) {
            rep = obj("reportStatusID", "RS-" + (++studyReportSeq));
            rep.add("reportStatusNo", JsonNull.INSTANCE);
            rep.addProperty("status", "RPT_DFT");
            rep.addProperty("citizenID", r.cid());
            rep.add("objective", JsonNull.INSTANCE);
            studyReports.put(r.cid(), rep);
        }
        JsonObject out = obj("reportStatusID", str(rep, "reportStatusID"));
        out.add("reportStatusNo", rep.get("reportStatusNo"));
        out.addProperty("currentStatus", str(rep, "status"));
        return out;
    }

    /** submitStudentEducationStatus: sends the borrower's own draft with its academic info; the report waits for checking. */
    public synchronized Object submitStudentReportStatus(Req r) {
        borrowerOnly(r);
        JsonObject rep = studyReports.get(r.cid());
        if (rep == null || !r.var(0).equals(str(rep, "reportStatusID")))
            throw new DslStubServer.ApiError(404, "404-LOS-RS00404", "ไม่พบรายการรายงานสถานะของผู้ใช้งาน");
        if (!"RPT_DFT".equals(str(rep, "status")))
            throw new DslStubServer.ApiError(409, "409-LOS-RS00409", "รายการนี้ส่งรายงานสถานะแล้ว");
        JsonObject b = r.json();
        JsonObject info = b.has("academicInfo") && b.get("academicInfo").isJsonObject() ? b.getAsJsonObject("academicInfo") : null;
        String objective = str(b, "reportStatusObjectiveCode");
        for (String k : new String[]{"educationSubLevelCode", "instituteName", "classYearCode", "academicYear"})
            if (info == null || isNull(info, k) || str(info, k).isBlank())
                throw new DslStubServer.ApiError(400, "400-LOS-RS00400", "กรุณากรอกข้อมูลการศึกษาให้ครบ (" + k + ")");
        if (objective == null || objective.isBlank())
            throw new DslStubServer.ApiError(400, "400-LOS-RS00400", "กรุณาเลือกวัตถุประสงค์การรายงานสถานะ");
        JsonObject kept = info.deepCopy();
        // the status read answers the institute's province under the name the API gives it
        if (!isNull(info, "instituteProvinceCode")) kept.addProperty("provinceCode", str(info, "instituteProvinceCode"));
        rep.add("academicInfo", kept);
        rep.addProperty("objective", objective);
        rep.addProperty("status", "RPT_WAIT");
        rep.addProperty("reportStatusNo", String.format("RS%d%05d", now().getYear(), studyReportSeq));
        rep.addProperty("processDate", now().format(DT));
        JsonObject out = obj("reportStatusID", str(rep, "reportStatusID"));
        out.addProperty("reportStatusNo", str(rep, "reportStatusNo"));
        out.addProperty("currentStatus", "RPT_WAIT");
        out.addProperty("processDate", str(rep, "processDate"));
        return out;
    }

    /** The borrower's study-status report as the stand-in holds it (null when none was opened). */
    public synchronized JsonObject studyReport(String cid) { return studyReports.get(cid); }

    private boolean isStudyReport(String ref) {
        return ref != null && studyReports.values().stream().anyMatch(rep -> ref.equals(str(rep, "reportStatusID")));
    }

    /** The caller's own report (404 for another's) while a draft, in the status given when one is (422). */
    private JsonObject attachingStudyReport(Req r, String status) {
        JsonObject rep = studyReports.get(r.cid());
        if (rep == null || !r.var(0).equals(str(rep, "reportStatusID")))
            throw new ApiError(404, "404-LOS-0000031", "ไม่พบรายการ " + r.var(0));
        if (!"RPT_DFT".equals(str(rep, "status")) || status != null && !status.equals(str(rep, "status")))
            throw new ApiError(422, "422-LOS-0000033", "รายการนี้ไม่อยู่ในสถานะ " + (status == null ? str(rep, "status") : status));
        return rep;
    }

    /**
     * Attaches a file to the caller's draft report (uploadLoanDocument with the report as refId): the
     * checks of attachingStudyReport with appStatusCode, a type and topic the report's status asks for
     * (seed loanRequiredDocuments, 400), the file's checks of uploadedDocument; kept in the report's
     * documents, which the report keeps when sent and the status read answers as currentStatus.document.
     */
    private Object uploadStudyReportDocument(Req r) {
        JsonObject rep = attachingStudyReport(r, r.q("appStatusCode"));
        String docType = r.q("docType"), topic = r.q("topicID");
        boolean asked = false;
        for (JsonElement e : loanAppRequired(str(rep, "status")))
            asked |= str(e.getAsJsonObject(), "docType").equals(docType) && str(e.getAsJsonObject(), "topicID").equals(topic);
        if (!asked) throw new ApiError(400, "400-LOS-0000041", "รายงานสถานะไม่ต้องการเอกสาร " + docType + " ในหัวข้อ " + topic);
        JsonObject doc = uploadedDocument(r, docType, topic);
        if (!rep.has("documents")) rep.add("documents", new JsonArray());
        rep.getAsJsonArray("documents").add(doc);
        return doc.deepCopy();
    }

    /** A file of the caller's own report (getLoanDocument), as it was sent; 404 for another's or one it does not hold. */
    private Object studyReportDocument(Req r) {
        JsonObject rep = studyReports.get(r.cid());
        if (rep != null && r.var(0).equals(str(rep, "reportStatusID")) && rep.has("documents"))
            for (JsonElement e : rep.getAsJsonArray("documents"))
                if (r.var(1).equals(str(e.getAsJsonObject(), "docID")))
                    return new Raw("application/octet-stream", docBytes.get(r.var(1)), Map.of("Content-Disposition", "attachment; filename=" + str(e.getAsJsonObject(), "name")));
        throw new ApiError(404, "404-LOS-0000031", "ไม่พบเอกสาร " + r.var(1));
    }

    /** Removes a file from the caller's draft report (deleteLoanDocument): the checks of attachingStudyReport; 404 for a file it does not hold. */
    private Object deleteStudyReportDocument(Req r) {
        JsonObject rep = attachingStudyReport(r, null);
        String docId = r.var(1);
        JsonArray keep = new JsonArray();
        boolean found = false;
        for (JsonElement e : rep.has("documents") ? rep.getAsJsonArray("documents") : new JsonArray()) {
            if (docId.equals(str(e.getAsJsonObject(), "docID"))) { found = true; docBytes.remove(docId); } else keep.add(e);
        }
        if (!found) throw new ApiError(404, "404-LOS-0000031", "ไม่พบเอกสาร " + docId);
        rep.add("documents", keep);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- LOS required documents

    /**
     * The required documents as getRequiredLoanDocument answers them, from a seed list (none when null):
     * type, order, topic, whether required, its name, and no form or example.
     */
    private static JsonArray requiredAnswer(JsonArray seedList) {
        JsonArray out = new JsonArray();
        if (seedList == null) return out;
        for (JsonElement e : seedList) {
            JsonObject d = e.getAsJsonObject();
            JsonObject o = obj("docType", str(d, "docType"));
            o.addProperty("docSeq", d.get("docSeq").getAsInt());
            o.addProperty("topicID", str(d, "topicID"));
            o.addProperty("requiredFlag", d.get("requiredFlag").getAsBoolean());
            o.add("form", JsonNull.INSTANCE);
            o.addProperty("formStaticFlag", false);
            o.add("example", JsonNull.INSTANCE);
            o.addProperty("exampleStaticFlag", false);
            o.addProperty("docTypeName", str(d, "docTypeName"));
            out.add(o);
        }
        return out;
    }

    /**
     * The documents a LOS reference asks for (getRequiredLoanDocument): the caller's own study-status
     * report, in the status it is in (404 for another's, 422 for another status); the list is the
     * seed's loanRequiredDocuments for that status. A contract, disbursement or loan application
     * as refID goes to its own list below.
     */
    public synchronized Object requiredLoanDocuments(Req r) {
        String ref = r.q("refID"), status = r.q("appStatusCode");
        if ("addGuarantor".equals(r.q("functionName"))) return guarantorRequiredDocuments(ref, status, r.q("personTypeCode"), r.cid());
        if ("addReceivingAcct".equals(r.q("functionName"))) return accountRequiredDocuments(ref, status, r.q("personTypeCode"), r.cid());
        if (findDisbursement(ref) != null && r.q("functionName") != null) return overLimitRequiredDocuments(ref, status, r.q("functionName"), r.cid());
        if (isContractOrDisbursement(ref)) return generatedLoanDocuments(ref, status, r.cid());
        if (isLoanApp(ref)) return loanAppRequiredDocuments(r, ref, status);
        JsonObject rep = studyReports.get(r.cid());
        if (ref == null || rep == null || !ref.equals(str(rep, "reportStatusID")))
            throw new DslStubServer.ApiError(404, "404-LOS-0000031", "ไม่พบรายการ " + ref);
        if (!String.valueOf(status).equals(str(rep, "status")))
            throw new DslStubServer.ApiError(422, "422-LOS-0000033", "รายการนี้ไม่อยู่ในสถานะ " + status);
        JsonArray req = seed.getAsJsonObject("loanRequiredDocuments").getAsJsonArray(status);
        return requiredAnswer(req);
    }

    /**
     * The documents a contract's new guarantor is asked for (getRequiredLoanDocument with functionName
     * addGuarantor and the sub-step as personTypeCode): only the contract's borrower (403), only in the
     * status it is in and while a draft (422), only for a contract that needs a guarantor (422).
     */
    private JsonArray guarantorRequiredDocuments(String ref, String status, String subStep, String cid) {
        JsonObject c = contract(ref);
        if (!cid.equals(str(c, "cid"))) throw new DslStubServer.ApiError(403, "403-LOS-0000021", "ไม่มีสิทธิ์ในสัญญานี้");
        String current = str(c, "appStatusCode");
        if (!String.valueOf(status).equals(current) || !"CT_DFT".equals(current) && !"CT_EDIT".equals(current))
            throw new DslStubServer.ApiError(422, "422-LOS-0000033", "รายการนี้ไม่อยู่ในสถานะ " + status);
        if (!contractNeedsGuarantor(c))
            throw new DslStubServer.ApiError(422, "422-LOS-0000483", "สัญญานี้ไม่ต้องมีผู้ค้ำประกัน");
        JsonArray req = seed.getAsJsonObject("guarantorRequiredDocuments").getAsJsonArray(String.valueOf(subStep));
        return requiredAnswer(req);
    }

    // ---------------------------------------------------------------- LOS loan documents (docs)

    private boolean isContractOrDisbursement(String ref) {
        if (ref == null) return false;
        if (findDisbursement(ref) != null) return true;
        for (JsonObject c : contracts) if (ref.equals(str(c, "contractId"))) return true;
        return false;
    }

    /**
     * The documents of a contract or disbursement (getRequiredLoanDocument for the document download):
     * only for one of its parties (403), in the status it is in (422 for another); each document the
     * caller had made for it (generateLoanDocument), the latest first, with its id as the form to fetch.
     */
    private JsonArray generatedLoanDocuments(String ref, String status, String cid) {
        JsonObject d = findDisbursement(ref);
        String current;
        if (d != null) { disbursementPartyOf(d, cid); current = str(d, "disburseStatusCode"); }
        else { JsonObject c = contract(ref); partyOf(c, cid); current = str(c, "appStatusCode"); }
        if (!String.valueOf(status).equals(current))
            throw new DslStubServer.ApiError(422, "422-LOS-0000033", "รายการนี้ไม่อยู่ในสถานะ " + status);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject doc : documents.values())
            if (ref.equals(str(doc, "refID")) && cid.equals(str(doc, "cid"))) mine.add(0, doc);
        JsonArray out = new JsonArray();
        int seq = 1;
        for (JsonObject doc : mine) {
            JsonObject o = obj("docType", str(doc, "docType"));
            o.addProperty("docSeq", seq++);
            o.addProperty("topicID", str(doc, "topicID"));
            o.addProperty("requiredFlag", false);
            o.addProperty("form", str(doc, "docID"));
            o.addProperty("formStaticFlag", false);
            o.add("example", JsonNull.INSTANCE);
            o.addProperty("exampleStaticFlag", false);
            o.addProperty("docTypeName", str(doc, "name"));
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- making a loan contract

    /** The payment frequencies a contract may choose (getPaymentFrequency): master data LOS_PAYMENT_FREQUENCY. */
    public synchronized Object paymentFrequencies(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("masterData"))
            if (str(g.getAsJsonObject(), "group").equals("LOS_PAYMENT_FREQUENCY"))
                for (JsonElement it : g.getAsJsonObject().getAsJsonArray("data")) {
                    JsonObject o = obj("dropdownCode", str(it.getAsJsonObject(), "code"));
                    o.addProperty("dropdownName", str(it.getAsJsonObject(), "display"));
                    out.add(o);
                }
        return out;
    }

    /** The borrower's own contract while it is being made (a draft, or sent back for editing). */
    private JsonObject draftContractOf(Req r) {
        JsonObject c = contract(r.var(0));
        if (!r.cid().equals(str(c, "cid"))) throw new ApiError(403, "403-LOS-0000021", "ไม่มีสิทธิ์ในสัญญานี้");
        String st = str(c, "appStatusCode");
        if (!"CT_DFT".equals(st) && !"CT_EDIT".equals(st))
            throw new ApiError(422, "422-LOS-0000051", "สัญญานี้ไม่อยู่ในสถานะที่แก้ไขได้");
        return c;
    }

    /**
     * Saves the receiving account and the contract's terms (saveLoanContractRecAcct): the account must
     * be the borrower's account at that bank (as checkUserRecAccount checks it), the sign type, contract
     * type and payment frequency known ones.
     */
    public synchronized Object saveLoanContractRecAcct(Req r) {
        JsonObject c = draftContractOf(r);
        JsonObject b = r.json();
        if (typedNameBank(strOr(b, "borrowerAccBankCode", ""))) return saveTypedRecAcct(c, b);
        JsonObject own = c.has("receivingAccount") ? c.getAsJsonObject("receivingAccount") : null;
        if (own == null || !str(own, "bankCode").equals(strOr(b, "borrowerAccBankCode", ""))
                || !str(own, "accountNo").equals(strOr(b, "borrowerAccNo", "")))
            throw new ApiError(422, "422-LOS-0000050", "บัญชีรับเงินไม่ตรงกับบัญชีของผู้กู้");
        if (!hasMasterCode("LOS_SIGN_TYPE", strOr(b, "signType", ""))
                || !hasMasterCode("LOS_CONTRACT_TYPE", strOr(b, "contractType", ""))
                || !hasMasterCode("LOS_PAYMENT_FREQUENCY", strOr(b, "paymentFrequencyFlag", "")))
            throw new ApiError(400, "400-LOS-0000052", "ข้อมูลสัญญาไม่ครบถ้วน");
        JsonObject acc = obj("borrowerAccBankCode", str(own, "bankCode"));
        acc.addProperty("borrowerAccNo", str(own, "accountNo"));
        acc.addProperty("borrowerAccNoDisplay", strOr(b, "borrowerAccNoDisplay", null));
        acc.addProperty("borrowerAccName", strOr(c, "fullName", ""));
        acc.addProperty("borrowerAccBranchNo", strOr(own, "branchNo", null));
        acc.addProperty("borrowerAccBranchName", strOr(own, "branchName", null));
        acc.addProperty("paymentFrequencyCode", str(b, "paymentFrequencyFlag"));
        acc.addProperty("paymentFrequencyName", masterDisplay("LOS_PAYMENT_FREQUENCY", str(b, "paymentFrequencyFlag")));
        acc.addProperty("contractType", str(b, "contractType"));
        acc.addProperty("signType", str(b, "signType"));
        acc.add("document", new JsonArray());
        c.add("borrowerAccInfo", acc);
        c.addProperty("updateDate", LocalDate.now().format(D));
        return new JsonObject();
    }

    // ---- the contract's detail (contractdetail): its receiving account and guarantor ----

    /** The contract's receiving account as getLoanContractInfo's borrowerAccInfo (number masked for display). */
    private JsonObject contractAccount(JsonObject c) {
        JsonObject a = c.getAsJsonObject("receivingAccount");
        String no = str(a, "accountNo");
        JsonObject o = obj("borrowerAccBankCode", str(a, "bankCode"));
        o.addProperty("borrowerAccNo", no);
        o.addProperty("borrowerAccNoDisplay", no.length() < 4 ? no : "xxxxxx" + no.substring(no.length() - 4));
        o.addProperty("borrowerAccName", str(c, "fullName"));
        o.addProperty("borrowerAccBranchNo", str(a, "branchNo"));
        o.addProperty("borrowerAccBranchName", str(a, "branchName"));
        o.addProperty("contractType", strOr(c, "contractType", ""));
        o.addProperty("signType", strOr(c, "signType", "E"));
        o.add("document", new JsonArray());
        return o;
    }

    /** The contract's guarantor as getLoanContractInfo's guarantorInfo, from the guarantor's account when there is one. */
    private JsonObject contractGuarantor(String cid) {
        JsonObject u = userByCid(cid);
        JsonObject o = obj("cid", cid);
        o.addProperty("cidDisplay", displayCid(cid));
        o.addProperty("titleCodeTh", u == null ? "" : strOr(u, "title", ""));
        o.addProperty("firstNameTh", u == null ? "" : strOr(u, "firstName", ""));
        o.addProperty("lastNameTh", u == null ? "" : strOr(u, "lastName", ""));
        o.addProperty("relationshipCode", "");
        JsonObject contact = u == null || !u.has("contact") ? new JsonObject() : u.getAsJsonObject("contact");
        JsonObject ci = new JsonObject();
        ci.addProperty("email", str(contact, "email"));
        ci.addProperty("emailDisplay", isNull(contact, "email") ? null : maskEmail(str(contact, "email")));
        ci.addProperty("mobilePhoneNo", str(contact, "mobileNo"));
        ci.addProperty("mobilePhoneNoDisplay", isNull(contact, "mobileNo") ? null : maskMobile(str(contact, "mobileNo")));
        o.add("contactInfo", ci);
        o.add("document", new JsonArray());
        return o;
    }

    /** The contract statuses its borrower may still cancel it in (not yet complete, not cancelled). */
    static final java.util.Set<String> CANCELLABLE = java.util.Set.of(
            "CT_DFT", "CT_EDIT", "CT_CFM_MOI", "CT_WAIT_E_SIGN", "CT_WAIT_E_SIGN_G", "CT_WAIT_E_SIGN_A");

    /**
     * Cancels a contract (cancelContract) with the PIN's action token: only its borrower, only while
     * it is cancellable (409 otherwise); the contract becomes CT_CXL and its cancel history gains
     * the step.
     */
    public synchronized Object cancelContract(Req r) {
        JsonObject c = contract(r.var(0));
        if (!"B".equals(partyOf(c, r.cid())))
            throw new ApiError(403, "403-LOS-0000021", "ไม่มีสิทธิ์ในสัญญานี้");
        consumeActionToken(r, r.cid());
        String pre = str(c, "appStatusCode");
        if (!CANCELLABLE.contains(pre))
            throw new ApiError(409, "409-LOS-0000038", "สัญญานี้ยกเลิกไม่ได้ในสถานะ " + pre);
        String at = now().format(DT);
        c.addProperty("appStatusCode", "CT_CXL");
        c.addProperty("cancelCompleteDate", at);
        JsonObject h = obj("preContractStatusCode", pre);
        h.addProperty("postContractStatusCode", "CT_CXL");
        h.addProperty("cancelAction", "CANCEL");
        h.addProperty("processBy", r.cid());
        h.addProperty("processDate", at);
        h.add("actionReason", JsonNull.INSTANCE);
        if (!c.has("cancelHistory")) c.add("cancelHistory", new JsonArray());
        c.getAsJsonArray("cancelHistory").add(h);
        JsonObject o = obj("cancelDate", at);
        o.addProperty("contractID", str(c, "contractId"));
        o.addProperty("contractStatusCode", "CT_CXL");
        return o;
    }

    // ---- The cancellation refund: a cancelled contract whose paid-out money is to come back

    /** The payment channels a refund may be paid through. */
    static final java.util.Set<String> REFUND_CHANNELS = java.util.Set.of("QR", "ATM", "TELLER");

    /** The money still to come back on a cancelled contract: what was paid out less what came back. */
    private static double refundAmount(JsonObject c) {
        if (!"CT_CXL".equals(str(c, "appStatusCode")) || !c.has("refund")) return 0;
        JsonObject rf = c.getAsJsonObject("refund");
        double paid = 0;
        if (rf.has("paidOut")) for (JsonElement e : rf.getAsJsonArray("paidOut")) paid += num(e.getAsJsonObject(), "amount");
        return Math.round((paid - num(rf, "returned")) * 100) / 100.0;
    }

    /** The caller's newest cancelled contract with money still to come back, or null. */
    private JsonObject refundPending(String cid) {
        for (int i = contracts.size() - 1; i >= 0; i--) {
            JsonObject c = contracts.get(i);
            if (cid.equals(str(c, "cid")) && refundAmount(c) > 0) return c;
        }
        return null;
    }

    /** The contract's cancel process as the check and the lists answer it (the money to return and by when). */
    private static JsonObject cancelProcess(JsonObject c) {
        JsonObject rf = c.getAsJsonObject("refund");
        JsonObject cp = obj("cancelProcessStatus", "CT_CXL_WAIT_RFD");
        cp.addProperty("returnAmount", refundAmount(c));
        cp.addProperty("returnMoneyDate", (String) null);
        cp.addProperty("returnMoneyFlag", true);
        cp.addProperty("returnMoneyWithin", str(rf, "returnWithin"));
        cp.addProperty("submitCancelDate", str(rf, "submitCancelDate"));
        cp.addProperty("cancelDate", str(c, "cancelCompleteDate"));
        return cp;
    }

    /** The check's loanAppStatus for a cancelled contract whose money is to come back. */
    private static JsonObject refundStatus(JsonObject app, JsonObject c) {
        JsonObject st = new JsonObject();
        st.addProperty("loanAppID", app == null ? null : str(app, "loanAppId"));
        st.addProperty("loanAppNo", app == null ? null : str(app, "loanAppNo"));
        st.addProperty("appStatusCode", app == null ? "LN_APV" : str(app, "appStatusCode"));
        st.addProperty("contractID", str(c, "contractId"));
        st.addProperty("contractStatusCode", str(c, "appStatusCode"));
        st.addProperty("contractNo", str(c, "contractNo"));
        st.addProperty("submitDate", app == null ? null : str(app, "submitDate"));
        st.addProperty("requiredSignWithin", (String) null);
        st.addProperty("contractCompleteDate", (String) null);
        st.add("cancelProcess", cancelProcess(c));
        return st;
    }

    /**
     * The payment of a cancelled contract's refund through a channel (cancelContractPayment,
     * ?type=QR|ATM|TELLER): only its borrower (403), only while money is to come back (409), a known
     * channel (400). Answers the amount, the references the payment is matched by (ref1 the contract
     * number, ref2 the citizen ID's last four digits and a check digit over both) and the channel's
     * steps; the QR and the counter pay-in slip carry the same payment line as their content. Each
     * answer is kept on the contract (its channel and references).
     */
    public synchronized Object cancelContractPayment(Req r) {
        JsonObject c = contract(r.var(0));
        if (!"B".equals(partyOf(c, r.cid()))) throw new ApiError(403, "403-LOS-0000021", "ไม่มีสิทธิ์ในสัญญานี้");
        String type = r.q("type");
        if (type == null || !REFUND_CHANNELS.contains(type)) throw new ApiError(400, "400-LOS-0000060", "ช่องทางชำระเงินไม่ถูกต้อง " + type);
        double amount = refundAmount(c);
        if (amount <= 0) throw new ApiError(409, "409-LOS-0000061", "สัญญานี้ไม่มียอดเงินที่ต้องคืน");
        String ref1 = str(c, "contractNo");
        String cid = str(c, "cid");
        String digits = ref1 + cid.substring(cid.length() - 4);
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 3 : 1);
        String ref2 = cid.substring(cid.length() - 4) + (10 - sum % 10) % 10;
        String amountText = String.format(java.util.Locale.ROOT, "%,.2f", amount);
        JsonArray steps = new JsonArray();
        switch (type) {
            case "ATM" -> {
                steps.add("เลือกเมนูชำระเงิน/บิล");
                steps.add("ระบุรหัสอ้างอิง 1: " + ref1);
                steps.add("ระบุรหัสอ้างอิง 2: " + ref2);
                steps.add("ระบุจำนวนเงิน " + amountText + " บาท");
            }
            case "TELLER" -> {
                steps.add("พิมพ์ใบนำฝากแล้วยื่นที่เคาน์เตอร์ธนาคาร");
                steps.add("รหัสอ้างอิง 1: " + ref1 + " รหัสอ้างอิง 2: " + ref2);
                steps.add("ชำระจำนวนเงิน " + amountText + " บาท");
            }
            default -> steps.add("สแกน QR เพื่อชำระ " + amountText + " บาท (อ้างอิง " + ref1 + "/" + ref2 + ")");
        }
        JsonObject o = new JsonObject();
        o.addProperty("paymentAmount", amount);
        if ("ATM".equals(type)) o.add("paymentInfo", JsonNull.INSTANCE);
        else {
            String line = "REFUND|" + ref1 + "|" + ref2 + "|" + String.format(java.util.Locale.ROOT, "%.2f", amount);
            JsonObject info = obj("content", java.util.Base64.getEncoder().encodeToString(line.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            info.addProperty("saveAsName", ("QR".equals(type) ? "refund_qr_" : "refund_slip_") + ref1);
            info.addProperty("format", "txt");
            o.add("paymentInfo", info);
        }
        o.add("paymentInstructions", steps);
        JsonObject issued = obj("type", type);
        issued.addProperty("ref1", ref1);
        issued.addProperty("ref2", ref2);
        issued.addProperty("amount", amount);
        issued.addProperty("issuedAt", now().format(DT));
        if (!c.getAsJsonObject("refund").has("issued")) c.getAsJsonObject("refund").add("issued", new JsonArray());
        c.getAsJsonObject("refund").getAsJsonArray("issued").add(issued);
        return o;
    }

    // ---- A contract's disbursement history, a disbursement's detail and cancelling it

    /** The disbursement statuses its borrower may still cancel it in (not yet paid, not cancelled or skipped). */
    static final java.util.Set<String> DISBURSEMENT_CANCELLABLE = java.util.Set.of(
            "DSB_DFT", "DSB_WAIT_E_SIGN", "DSB_WAIT_P_SIGN", "DSB_WAIT_E_SIGN_A", "DSB_BORW_EDIT");

    /** Adds a disbursement as the seed's list holds them (a test's own data). */
    public synchronized void seedDisbursement(JsonObject d) {
        disbursements.add(d);
    }

    /** Adds a loan application as the seed's list holds them (a test's own data). */
    public synchronized void seedLoanApp(JsonObject a) {
        loanApps.add(a);
    }

    /**
     * The disbursements of a contract (listDisbursement), for one of the contract's parties only
     * (403 otherwise), oldest term first: number, status, term, amounts and dates.
     */
    public synchronized Object listDisbursement(Req r) {
        JsonObject c = contract(r.q("contractID"));
        partyOf(c, r.cid());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : disbursements) if (str(c, "contractId").equals(str(d, "contractID"))) found.add(d);
        found.sort(java.util.Comparator.comparing((JsonObject d) -> str(d, "academicYear")).thenComparing(d -> str(d, "semester")));
        JsonArray list = new JsonArray();
        JsonObject rates = c.getAsJsonObject("allowanceRates");
        for (JsonObject d : found) {
            JsonObject o = obj("disbursementID", str(d, "disbursementID"));
            o.addProperty("disbursementNo", str(d, "disbursementNo"));
            o.addProperty("disbursementStatusCode", str(d, "disburseStatusCode"));
            o.addProperty("signExpiryDate", str(d, "requiredSignWithin"));
            o.addProperty("signedCompleteDate", str(d, "signedCompleteDate"));
            o.addProperty("contractNo", str(c, "contractNo"));
            o.addProperty("educationSubLevelCode", str(d, "eduSubLevelCode"));
            o.addProperty("academicYear", str(d, "academicYear"));
            o.addProperty("classYearCode", str(d, "classYearCode"));
            o.addProperty("semester", Integer.parseInt(str(d, "semester")));
            o.addProperty("disburseAmount", d.has("tuitionAmount") ? d.get("tuitionAmount").getAsDouble() : null);
            String rate = str(d, "allowanceRateCode");
            o.addProperty("allowanceAmount", rate != null && rates != null && rates.has(rate) ? rates.get(rate).getAsDouble() * 6 : null);
            o.addProperty("borrowerSignedDate", str(d, "borrowerSignedDate"));
            o.addProperty("submitDate", str(d, "submitDate"));
            o.addProperty("disbursementCompleteDate", str(d, "disburseCompleteDate"));
            o.add("cancelProcess", JsonNull.INSTANCE);
            o.addProperty("overLimitFlag", false);
            list.add(o);
        }
        return list;
    }

    /**
     * Cancels a disbursement (cancelDisbursement) with the PIN's action token: only its borrower,
     * only while it is cancellable (409 otherwise); it becomes DSB_CXL and its cancel history gains
     * the step.
     */
    public synchronized Object cancelDisbursement(Req r) {
        JsonObject d = disbursement(r.var(0));
        if (!"B".equals(disbursementPartyOf(d, r.cid())))
            throw new ApiError(403, "403-LOS-0000041", "ไม่มีสิทธิ์ในแบบเบิกเงินนี้");
        consumeActionToken(r, r.cid());
        String pre = str(d, "disburseStatusCode");
        if (!DISBURSEMENT_CANCELLABLE.contains(pre))
            throw new ApiError(409, "409-LOS-0000042", "แบบเบิกเงินนี้ยกเลิกไม่ได้ในสถานะ " + pre);
        String at = now().format(DT);
        d.addProperty("disburseStatusCode", "DSB_CXL");
        d.addProperty("cancelCompleteDate", at);
        JsonObject h = obj("preContractStatusCode", pre);
        h.addProperty("postContractStatusCode", "DSB_CXL");
        h.addProperty("cancelAction", "CANCEL");
        h.addProperty("processBy", r.cid());
        h.addProperty("processDate", at);
        h.add("actionReason", JsonNull.INSTANCE);
        if (!d.has("cancelHistory")) d.add("cancelHistory", new JsonArray());
        d.getAsJsonArray("cancelHistory").add(h);
        JsonObject o = obj("cancelDate", at);
        o.addProperty("disbursementID", str(d, "disbursementID"));
        o.addProperty("disbursementStatusCode", "DSB_CXL");
        return o;
    }

    // ---- making the loan contract: the submit ----

    /**
     * Submits a draft contract (submitLoanContract, action=submit): only its borrower, only a
     * CT_DFT/CT_EDIT contract, with its receiving account saved and, when it needs a guarantor, the
     * guarantor given; the contract then waits for the borrower's signature, electronic
     * (CT_WAIT_E_SIGN) or on paper (CT_WAIT_P_SIGN) as the saved sign type says.
     */
    public synchronized Object submitLoanContract(Req r) {
        if (!"submit".equals(r.q("action"))) throw new ApiError(400, "400-LOS-0000480", "action ไม่ถูกต้อง");
        JsonObject c = draftContractOf(r);
        if (!c.has("borrowerAccInfo"))
            throw new ApiError(422, "422-LOS-0000481", "กรุณาระบุบัญชีรับเงินก่อนยืนยันสัญญา");
        if (contractNeedsGuarantor(c) && isNull(c, "guarantorCid"))
            throw new ApiError(422, "422-LOS-0000482", "กรุณาระบุผู้ค้ำประกันก่อนยืนยันสัญญา");
        String signType = str(c.getAsJsonObject("borrowerAccInfo"), "signType");
        LocalDate today = LocalDate.now();
        c.addProperty("appStatusCode", "E".equals(signType) ? "CT_WAIT_E_SIGN" : "CT_WAIT_P_SIGN");
        c.addProperty("processDate", today.format(D));
        c.addProperty("requiredSignWithin", today.plusDays(30).format(D));
        c.addProperty("updateDate", today.format(D));
        JsonObject o = obj("contractID", str(c, "contractId"));
        o.addProperty("contractStatusCode", str(c, "appStatusCode"));
        o.addProperty("processDate", str(c, "processDate"));
        o.addProperty("requiredSignWithin", str(c, "requiredSignWithin"));
        return o;
    }

    /**
     * Saves the contract's guarantor (saveLoanContractGuarantor, ?guarantorSameAs=): only the
     * borrower, only a CT_DFT/CT_EDIT contract that needs a guarantor. F, M and A take the father,
     * the mother (each only while alive, personalStatusCode 00) or the legal representative from the
     * contract's loan application; O takes the person in the body (a valid citizen id, title, names
     * and a known relation). The guarantor may not be the borrower, nor a user whose account is
     * suspended. The contract keeps the guarantor's citizen id, the choice and the person.
     */
    public synchronized Object saveLoanContractGuarantor(Req r) {
        JsonObject c = draftContractOf(r);
        if (!contractNeedsGuarantor(c))
            throw new ApiError(422, "422-LOS-0000483", "สัญญานี้ไม่ต้องมีผู้ค้ำประกัน");
        String sameAs = r.q("guarantorSameAs") == null ? "" : r.q("guarantorSameAs");
        JsonObject b = r.json();
        JsonObject person;
        if ("O".equals(sameAs)) {
            person = b.deepCopy();
            if (!isCitizenId(strOr(b, "cid", "")) || strOr(b, "titleCodeTh", "").isEmpty()
                    || strOr(b, "firstNameTh", "").isEmpty() || strOr(b, "lastNameTh", "").isEmpty()
                    || !hasMasterCode("LOS_RELATIONSHIP_BORROWER", strOr(b, "relationshipCode", "")))
                throw new ApiError(400, "400-LOS-0000484", "ข้อมูลผู้ค้ำประกันไม่ครบถ้วน");
            requireGuarantorDocuments(c);
        } else {
            String field = switch (sameAs) {
                case "F" -> "fatherInfo";
                case "M" -> "motherInfo";
                case "A" -> "legalRepresentativeInfo";
                default -> throw new ApiError(400, "400-LOS-0000485", "guarantorSameAs ไม่ถูกต้อง");
            };
            JsonObject app = null;
            for (JsonObject a : loanApps) if (str(c, "contractId").equals(str(a, "contractId"))) app = a;
            JsonObject parents = app == null || !app.has("parentInfo") ? null : app.getAsJsonObject("parentInfo");
            person = parents == null || isNull(parents, field) ? null : parents.getAsJsonObject(field).deepCopy();
            if (person == null || isNull(person, "cid")
                    || !"A".equals(sameAs) && !"00".equals(strOr(person, "personalStatusCode", "")))
                throw new ApiError(422, "422-LOS-0000486", "ไม่พบข้อมูลผู้ค้ำประกันในคำขอกู้ยืม");
        }
        String cid = str(person, "cid");
        if (cid.equals(str(c, "cid")))
            throw new ApiError(422, "422-LOS-0000487", "ผู้กู้เป็นผู้ค้ำประกันของตนเองไม่ได้");
        JsonObject u = userByCid(cid);
        if (u != null && "SUSPENDED".equals(str(u, "status")))
            throw new ApiError(422, "422-LOS-0000488", "ผู้ค้ำประกันถูกระงับสิทธิ์ กรุณาเลือกผู้ค้ำประกันคนอื่น");
        c.addProperty("guarantorCid", cid);
        c.addProperty("guarantorSameAs", sameAs);
        c.add("guarantorPerson", person);
        c.addProperty("updateDate", LocalDate.now().format(D));
        return new JsonObject();
    }

    /** Fills a guarantor without an account here from the person the borrower gave (title, names, relation). */
    private static void guarantorFromPerson(JsonObject info, JsonObject person) {
        for (String k : new String[]{"titleCodeTh", "firstNameTh", "lastNameTh", "relationshipCode", "relationship"})
            if (!isNull(person, k)) info.addProperty(k, str(person, k));
    }

    /** Whether a contract needs a guarantor: the seed's requiredGuarantor where given, else whether it has one. */
    private static boolean contractNeedsGuarantor(JsonObject c) {
        return c.has("requiredGuarantor") ? c.get("requiredGuarantor").getAsBoolean() : !isNull(c, "guarantorCid");
    }

    // ---------------------------------------------------------------- the loan application's documents

    /** Statuses in which the borrower attaches the application's documents (uploads, deletes, submits them). */
    private static final Set<String> LOAN_APP_ATTACHING = Set.of("LN_ATCH_DOC", "LN_ATCH_DOC_INCOME", "LN_EDIT_DOC");

    private boolean isLoanApp(String ref) {
        return ref != null && loanApps.stream().anyMatch(a -> ref.equals(str(a, "loanAppId")));
    }

    /** The caller's own application, in a status that takes documents (409 otherwise). */
    private JsonObject attachingLoanApp(Req r, String id) {
        JsonObject a = ownLoanApp(r, id);
        if (!LOAN_APP_ATTACHING.contains(str(a, "appStatusCode")))
            throw new ApiError(409, "409-LOS-0000040", "คำขอกู้ยืมนี้ไม่อยู่ในขั้นแนบเอกสาร");
        return a;
    }

    /** The seed's loanRequiredDocuments for an application status (empty when it names none). */
    private JsonArray loanAppRequired(String status) {
        JsonArray req = seed.getAsJsonObject("loanRequiredDocuments").getAsJsonArray(status);
        return req == null ? new JsonArray() : req;
    }

    /**
     * The documents an application asks for (getRequiredLoanDocument with the application's id): its own
     * borrower only (403), in the status it is in (422 for another); the seed's list for that status.
     */
    private JsonArray loanAppRequiredDocuments(Req r, String ref, String status) {
        JsonObject a = ownLoanApp(r, ref);
        if (!String.valueOf(status).equals(str(a, "appStatusCode")))
            throw new ApiError(422, "422-LOS-0000033", "รายการนี้ไม่อยู่ในสถานะ " + status);
        return requiredAnswer(loanAppRequired(status));
    }

    /**
     * Attaches a file to the caller's application (uploadLoanDocument, multipart; docType, topicID,
     * alias in the query): only its borrower (403), while it takes documents (409), a type and topic the
     * status asks for (400), a file no larger than FEATURES_CONFIG's MAX_SIZE_MB_PER_FILE_UPLOAD (413)
     * and a PDF or picture (415). Keeps its name, size, type and bytes; answers the document.
     */
    public synchronized Object uploadLoanAppDocument(Req r) {
        if (isContract(r.var(0)) && accountDocumentAsked(r.q("docType"), r.q("topicID"))) return uploadAccountDocument(r);
        if (isContract(r.var(0))) return uploadGuarantorDocument(r);
        if (findDisbursement(r.var(0)) != null) return uploadOverLimitDocument(r);
        if (isStudyReport(r.var(0))) return uploadStudyReportDocument(r);
        JsonObject a = attachingLoanApp(r, r.var(0));
        String docType = r.q("docType"), topic = r.q("topicID");
        boolean asked = false;
        for (JsonElement e : loanAppRequired(str(a, "appStatusCode")))
            asked |= str(e.getAsJsonObject(), "docType").equals(docType) && str(e.getAsJsonObject(), "topicID").equals(topic);
        if (!asked) throw new ApiError(400, "400-LOS-0000041", "คำขอกู้ยืมนี้ไม่ต้องการเอกสาร " + docType + " ในหัวข้อ " + topic);
        JsonObject d = uploadedDocument(r, docType, topic);
        // kept to serve the file back (loanAppDocument) with the type it was sent as
        d.addProperty("contentType", Multipart.firstFile(r.raw, r.contentType).contentType);
        if (!a.has("documents")) a.add("documents", new JsonArray());
        a.getAsJsonArray("documents").add(d);
        JsonObject o = d.deepCopy();
        o.remove("contentType");
        return o;
    }

    /**
     * Removes a document from the caller's application (deleteLoanDocument; "all" with removeLoanDocument,
     * those of the topicID given): only its borrower (403), while it takes documents (409), 404 for a
     * document it does not hold.
     */
    public synchronized Object deleteLoanAppDocument(Req r) {
        if (isContract(r.var(0)) && holdsAccountDocument(r.var(0), r.var(1))) return deleteAccountDocument(r);
        if (isContract(r.var(0))) return deleteGuarantorDocument(r);
        if (findDisbursement(r.var(0)) != null) return deleteOverLimitDocument(r);
        if (isStudyReport(r.var(0))) return deleteStudyReportDocument(r);
        JsonObject a = attachingLoanApp(r, r.var(0));
        String docId = r.var(1), topic = r.q("topicID");
        JsonArray keep = new JsonArray();
        boolean found = false;
        for (JsonElement e : a.has("documents") ? a.getAsJsonArray("documents") : new JsonArray()) {
            JsonObject d = e.getAsJsonObject();
            boolean drop = "all".equals(docId) ? topic == null || topic.equals(str(d, "topicID")) : docId.equals(str(d, "docID"));
            if (drop) { found = true; docBytes.remove(str(d, "docID")); } else keep.add(d);
        }
        if (!found && !"all".equals(docId)) throw new ApiError(404, "404-LOS-0000031", "ไม่พบเอกสาร " + docId);
        a.add("documents", keep);
        return new JsonObject();
    }

    /** Sends the attached documents on (submitLoanApp "submit"): every required type must be attached (422); the institute then checks them. */
    private void submitLoanAppDocuments(JsonObject a, String status) {
        JsonArray docs = a.has("documents") ? a.getAsJsonArray("documents") : new JsonArray();
        for (JsonElement e : loanAppRequired(status)) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("requiredFlag").getAsBoolean()) continue;
            boolean has = false;
            for (JsonElement d : docs)
                has |= str(q, "docType").equals(str(d.getAsJsonObject(), "docType")) && str(q, "topicID").equals(str(d.getAsJsonObject(), "topicID"));
            if (!has) throw new ApiError(422, "422-LOS-0000045", "ยังไม่ได้แนบ" + str(q, "docTypeName"));
        }
        a.addProperty("appStatusCode", "LN_INST_VER");
        a.addProperty("appStatusName", "รอสถานศึกษาตรวจสอบ");
    }

    /** The bytes of an application's uploaded document as they were sent (for tests), or null. */
    public synchronized byte[] loanAppDocumentBytes(String docId) { return docBytes.get(docId); }

    // ---------------------------------------------------------------- disbursement signing channel

    /**
     * Names the disbursement and the caller's part in a signing link's record: only for the signer
     * the disbursement waits for (422 otherwise, as signing it with an OTP).
     */
    private void disbursementLink(JsonObject rec, String disbursementId, String cid) {
        JsonObject d = disbursement(disbursementId);
        String type = disbursementPartyOf(d, cid);
        if (!waitStatus(type).equals(str(d, "disburseStatusCode")))
            throw new ApiError(422, "422-LOS-0000042", "แบบเบิกเงินนี้ไม่อยู่ในสถานะรอการลงนามของท่าน");
        rec.addProperty("disbursementID", str(d, "disbursementID"));
        rec.addProperty("personTypeCode", type);
    }

    /**
     * The Paotang (OpenID) page for signing a disbursement (getDisbursementOpenId): the identity
     * provider is not rebuilt, so the link is the plain stand-in page, made only for the signer the
     * disbursement waits for.
     */
    public synchronized Object disbursementOpenId(Req r) {
        JsonObject rec = obj("kind", "OPENID");
        disbursementLink(rec, r.var(0), r.cid());
        String st = UUID.randomUUID().toString();
        webLinks.put(st, rec);
        return obj("activeLink", r.baseUrl() + "web/openid?state=" + st);
    }

    /** A disbursement as kept (live, so a test can move it on), or null. */
    public synchronized JsonObject disbursementById(String disbursementId) { return findDisbursement(disbursementId); }

    /** A master-data item as served (live, so a test can turn a FEATURES_CONFIG flag on), or null. */
    public synchronized JsonObject masterItem(String group, String code) {
        for (JsonElement g : seed.getAsJsonArray("masterData"))
            if (str(g.getAsJsonObject(), "group").equals(group))
                for (JsonElement it : g.getAsJsonObject().getAsJsonArray("data"))
                    if (code.equals(str(it.getAsJsonObject(), "code"))) return it.getAsJsonObject();
        return null;
    }

    // ---- An over-limit request sent back to its borrower for corrections (DSB_BORW_EDIT)

    /**
     * The contract's request sent back to its borrower, whatever its term (the check answers it until
     * it is sent again), else the contract's disbursement of the term.
     */
    private JsonObject sentBackOrOfTerm(String contractId, String[] term) {
        for (JsonObject d : disbursements)
            if (contractId.equals(str(d, "contractID")) && "DSB_BORW_EDIT".equals(str(d, "disburseStatusCode"))) return d;
        return disbursementOfTerm(contractId, term);
    }

    /**
     * A correction changes only what the staff sent back: the tuition, allowance rate, sign type,
     * credits, GPA and reason code stay as requested; the reason's text only when the staff asked
     * for it (reasonCorrectFlag false).
     */
    private void checkCorrection(JsonObject d, double amount, String rate, String signType, JsonObject req) {
        JsonObject was = d.getAsJsonObject("overLimitRequest");
        JsonObject correction = was.getAsJsonObject("requestCorrection");
        boolean reasonAsked = correction != null && !correction.get("reasonCorrectFlag").getAsBoolean();
        boolean same = amount == d.get("tuitionAmount").getAsDouble()
                && java.util.Objects.equals(rate, isNull(d, "allowanceRateCode") ? null : str(d, "allowanceRateCode"))
                && signType.equals(str(d, "signType"));
        for (String k : new String[]{"remainingCredit", "gpa"})
            same &= !isNull(req, k) && was.get(k).getAsDouble() == req.get(k).getAsDouble();
        same &= strOr(was, "requestReasonCode", "").equals(strOr(req, "requestReasonCode", ""));
        if (!reasonAsked) same &= strOr(was, "requestReason", "").equals(strOr(req, "requestReason", ""));
        if (!same) throw new ApiError(422, "422-LOS-0000067", "แก้ไขได้เฉพาะรายการที่เจ้าหน้าที่ขอให้แก้ไข");
        if (reasonAsked && strOr(req, "requestReason", "").trim().equals(strOr(was, "requestReason", "").trim()))
            throw new ApiError(422, "422-LOS-0000068", "กรุณาแก้ไขเหตุผลตามที่เจ้าหน้าที่แจ้ง");
    }

    /**
     * Sends a corrected request again (saveDisbursement on it): the amount and sign type must be those
     * saved; it goes back to the staff's verification (DSB_INST_VER) and the correction is done.
     */
    private Object resendCorrected(Req r, JsonObject d) {
        JsonObject b = r.json();
        double amount;
        try {
            amount = Double.parseDouble(strOr(b, "disburseAmount", "").replace(",", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "400-LOS-0000047", "จำนวนเงินค่าเล่าเรียนไม่ถูกต้อง");
        }
        if (amount != d.get("tuitionAmount").getAsDouble() || !str(d, "signType").equals(strOr(b, "signType", "")))
            throw new ApiError(422, "422-LOS-0000066", "ข้อมูลไม่ตรงกับคำขอเบิกเงินเกินวงเงินที่บันทึกไว้");
        d.getAsJsonObject("overLimitRequest").remove("requestCorrection");
        d.addProperty("disburseStatusCode", "DSB_INST_VER");
        d.addProperty("updateDate", LocalDate.now().format(D));
        JsonObject o = obj("disbursementID", str(d, "disbursementID"));
        o.addProperty("disbursementNo", str(d, "disbursementNo"));
        o.addProperty("disbursementStatusCode", str(d, "disburseStatusCode"));
        o.addProperty("processDate", LocalDate.now().format(D));
        return o;
    }

    /** A disbursement as the stand-in holds it now (for tests), or null. */
    public synchronized JsonObject disbursementNow(String id) {
        JsonObject d = findDisbursement(id);
        return d == null ? null : d.deepCopy();
    }

    // ---------------------------------------------------------------- the contract's new guarantor's documents (docbase)

    private boolean isContract(String ref) {
        return ref != null && contracts.stream().anyMatch(c -> ref.equals(str(c, "contractId")));
    }

    /** The seed's guarantorRequiredDocuments for another person as guarantor (sub-step G). */
    private JsonArray guarantorRequired() {
        JsonArray req = seed.getAsJsonObject("guarantorRequiredDocuments").getAsJsonArray("G");
        return req == null ? new JsonArray() : req;
    }

    /**
     * Attaches a file for the contract's new guarantor (uploadLoanDocument with a contract as refId):
     * only the contract's borrower (403), only while a draft (422) in the status sent as appStatusCode
     * (422), only for a contract that needs a guarantor (422), a type the guarantor is asked for under
     * topic CT_GRT (400), within FEATURES_CONFIG's MAX_SIZE_MB_PER_FILE_UPLOAD (413), a PDF or picture
     * (415). Keeps its name, size, type and bytes in the contract's guarantorDocuments.
     */
    private Object uploadGuarantorDocument(Req r) {
        JsonObject c = draftContractOf(r);
        if (r.q("appStatusCode") != null && !r.q("appStatusCode").equals(str(c, "appStatusCode")))
            throw new ApiError(422, "422-LOS-0000033", "รายการนี้ไม่อยู่ในสถานะ " + r.q("appStatusCode"));
        if (!contractNeedsGuarantor(c))
            throw new ApiError(422, "422-LOS-0000483", "สัญญานี้ไม่ต้องมีผู้ค้ำประกัน");
        String docType = r.q("docType"), topic = r.q("topicID");
        boolean asked = false;
        for (JsonElement e : guarantorRequired())
            asked |= str(e.getAsJsonObject(), "docType").equals(docType) && str(e.getAsJsonObject(), "topicID").equals(topic);
        if (!asked) throw new ApiError(400, "400-LOS-0000041", "ผู้ค้ำประกันไม่ต้องใช้เอกสาร " + docType + " ในหัวข้อ " + topic);
        JsonObject d = uploadedDocument(r, docType, topic);
        if (!c.has("guarantorDocuments")) c.add("guarantorDocuments", new JsonArray());
        c.getAsJsonArray("guarantorDocuments").add(d);
        return d.deepCopy();
    }

    /** Removes a file of the contract's new guarantor (deleteLoanDocument): the same owner and draft checks, 404 for one it does not hold. */
    private Object deleteGuarantorDocument(Req r) {
        JsonObject c = draftContractOf(r);
        String docId = r.var(1);
        JsonArray keep = new JsonArray();
        boolean found = false;
        for (JsonElement e : c.has("guarantorDocuments") ? c.getAsJsonArray("guarantorDocuments") : new JsonArray()) {
            if (docId.equals(str(e.getAsJsonObject(), "docID"))) { found = true; docBytes.remove(docId); } else keep.add(e);
        }
        if (!found) throw new ApiError(404, "404-LOS-0000031", "ไม่พบเอกสาร " + docId);
        c.add("guarantorDocuments", keep);
        return new JsonObject();
    }

    /** Another person as guarantor needs a file of every required type the guarantor is asked for (422 naming the first missing). */
    private void requireGuarantorDocuments(JsonObject c) {
        JsonArray docs = c.has("guarantorDocuments") ? c.getAsJsonArray("guarantorDocuments") : new JsonArray();
        for (JsonElement e : guarantorRequired()) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("requiredFlag").getAsBoolean()) continue;
            boolean has = false;
            for (JsonElement d : docs) has |= str(q, "docType").equals(str(d.getAsJsonObject(), "docType"));
            if (!has) throw new ApiError(422, "422-LOS-0000489", "ยังไม่ได้แนบ" + str(q, "docTypeName") + "ของผู้ค้ำประกัน");
        }
    }

    // ---------------------------------------------------------------- LOS over-limit request's documents (overstep2)

    /**
     * The documents an over-limit request asks for (getRequiredLoanDocument with the disbursement as refID
     * and the request's LOS_REASON code as functionName): only the disbursement's borrower (403), in the
     * status it is in and while a draft or sent back for edits (422), only for a request whose reason
     * card is asked and whose reason is the one saved (422).
     */
    private JsonArray overLimitRequiredDocuments(String ref, String status, String reason, String cid) {
        JsonObject d = overLimitAttaching(ref, status, cid);
        JsonObject req = d.has("overLimitRequest") ? d.getAsJsonObject("overLimitRequest") : new JsonObject();
        if (!reason.equals(strOr(req, "requestReasonCode", "")))
            throw new ApiError(422, "422-LOS-0000069", "เหตุผลไม่ตรงกับคำขอเบิกเงินเกินวงเงินที่บันทึกไว้");
        JsonArray req2 = seed.getAsJsonObject("overLimitRequiredDocuments").getAsJsonArray(reason);
        return requiredAnswer(req2);
    }

    /** The disbursement whose over-limit documents the caller attaches: its borrower only, in the status sent, a draft or sent back, the reason card asked. */
    private JsonObject overLimitAttaching(String ref, String status, String cid) {
        JsonObject d = disbursement(ref);
        if (!"B".equals(disbursementPartyOf(d, cid)))
            throw new ApiError(403, "403-LOS-0000041", "ไม่มีสิทธิ์ในแบบเบิกเงินนี้");
        String current = str(d, "disburseStatusCode");
        if (!String.valueOf(status).equals(current) || !"DSB_DFT".equals(current) && !"DSB_BORW_EDIT".equals(current))
            throw new ApiError(422, "422-LOS-0000033", "รายการนี้ไม่อยู่ในสถานะ " + status);
        JsonObject c = contract(str(d, "contractID"));
        JsonObject over = c.has("overLimit") ? c.getAsJsonObject("overLimit") : null;
        if (over == null || !over.has("documents") || !over.get("documents").getAsBoolean())
            throw new ApiError(422, "422-LOS-0000070", "แบบเบิกเงินนี้ไม่ต้องแนบเอกสารประกอบ");
        return d;
    }

    /**
     * Attaches a file to an over-limit request (uploadLoanDocument with the disbursement as refId): the
     * checks of overLimitAttaching with appStatusCode, a type and topic the request's reason asks for
     * (400), a file (400), the size (413) and a PDF or picture (415); kept in the disbursement's
     * overLimitDocuments, which its read-back answers as requestDisbursementInfo.document.
     */
    private Object uploadOverLimitDocument(Req r) {
        JsonObject d = overLimitAttaching(r.var(0), r.q("appStatusCode"), r.cid());
        String docType = r.q("docType"), topic = r.q("topicID");
        String reason = strOr(d.getAsJsonObject("overLimitRequest"), "requestReasonCode", "");
        JsonArray asked = seed.getAsJsonObject("overLimitRequiredDocuments").getAsJsonArray(reason);
        boolean ok = false;
        for (JsonElement e : asked == null ? new JsonArray() : asked)
            ok |= str(e.getAsJsonObject(), "docType").equals(docType) && str(e.getAsJsonObject(), "topicID").equals(topic);
        if (!ok) throw new ApiError(400, "400-LOS-0000041", "คำขอเบิกเงินนี้ไม่ต้องการเอกสาร " + docType + " ในหัวข้อ " + topic);
        JsonObject doc = uploadedDocument(r, docType, topic);
        doc.addProperty("uneditableFlag", false);
        if (!d.has("overLimitDocuments")) d.add("overLimitDocuments", new JsonArray());
        d.getAsJsonArray("overLimitDocuments").add(doc);
        return doc.deepCopy();
    }

    /** Removes a file from an over-limit request (deleteLoanDocument with the disbursement as refId): the checks of overLimitAttaching in the status it is in; 404 for a file it does not hold. */
    private Object deleteOverLimitDocument(Req r) {
        JsonObject d = overLimitAttaching(r.var(0), str(disbursement(r.var(0)), "disburseStatusCode"), r.cid());
        String docId = r.var(1);
        JsonArray keep = new JsonArray();
        boolean found = false;
        for (JsonElement e : d.has("overLimitDocuments") ? d.getAsJsonArray("overLimitDocuments") : new JsonArray()) {
            if (docId.equals(str(e.getAsJsonObject(), "docID"))) { found = true; docBytes.remove(docId); } else keep.add(e);
        }
        if (!found) throw new ApiError(404, "404-LOS-0000031", "ไม่พบเอกสาร " + docId);
        d.add("overLimitDocuments", keep);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- the contract's account step for a bank whose account name is typed (acctdocs)

    /** Whether a receiving bank's account name is typed by hand (master data LOS_RECEIVING_BANK with shortDesc N): its account needs documents. */
    private boolean typedNameBank(String bankCode) {
        JsonObject bank = masterItem("LOS_RECEIVING_BANK", bankCode);
        return bank != null && "N".equals(str(bank, "shortDesc"));
    }

    /** The seed's receivingAcctRequiredDocuments of the person (B: the borrower). */
    private JsonArray accountRequired(String personType) {
        JsonArray req = seed.getAsJsonObject("receivingAcctRequiredDocuments").getAsJsonArray(String.valueOf(personType));
        return req == null ? new JsonArray() : req;
    }

    /**
     * The documents the contract's receiving account asks for when its name is typed (getRequiredLoanDocument
     * with functionName addReceivingAcct and the person as personTypeCode): only the contract's borrower (403),
     * only in the status it is in and while a draft (422).
     */
    private JsonArray accountRequiredDocuments(String ref, String status, String personType, String cid) {
        JsonObject c = contract(ref);
        if (!cid.equals(str(c, "cid"))) throw new ApiError(403, "403-LOS-0000021", "ไม่มีสิทธิ์ในสัญญานี้");
        String current = str(c, "appStatusCode");
        if (!String.valueOf(status).equals(current) || !"CT_DFT".equals(current) && !"CT_EDIT".equals(current))
            throw new ApiError(422, "422-LOS-0000033", "รายการนี้ไม่อยู่ในสถานะ " + status);
        return requiredAnswer(accountRequired(personType));
    }

    /** Whether a type and topic are those the borrower's receiving account is asked for. */
    private boolean accountDocumentAsked(String docType, String topic) {
        for (JsonElement e : accountRequired("B"))
            if (str(e.getAsJsonObject(), "docType").equals(docType) && str(e.getAsJsonObject(), "topicID").equals(topic)) return true;
        return false;
    }

    private static JsonArray accountDocuments(JsonObject c) {
        return c.has("accountDocuments") ? c.getAsJsonArray("accountDocuments") : new JsonArray();
    }

    private boolean holdsAccountDocument(String contractId, String docId) {
        for (JsonElement e : accountDocuments(contract(contractId))) if (docId.equals(str(e.getAsJsonObject(), "docID"))) return true;
        return false;
    }

    /**
     * Attaches a file of the receiving account (uploadLoanDocument with a contract as refId and a type the
     * account is asked for): only the contract's borrower while a draft (403, 422) in the status sent (422),
     * a file (400) within FEATURES_CONFIG's MAX_SIZE_MB_PER_FILE_UPLOAD (413), a PDF or picture (415); kept
     * in the contract's accountDocuments (bytes by loanAppDocumentBytes(id)).
     */
    private Object uploadAccountDocument(Req r) {
        JsonObject c = draftContractOf(r);
        if (r.q("appStatusCode") != null && !r.q("appStatusCode").equals(str(c, "appStatusCode")))
            throw new ApiError(422, "422-LOS-0000033", "รายการนี้ไม่อยู่ในสถานะ " + r.q("appStatusCode"));
        JsonObject d = uploadedDocument(r, r.q("docType"), r.q("topicID"));
        if (!c.has("accountDocuments")) c.add("accountDocuments", new JsonArray());
        c.getAsJsonArray("accountDocuments").add(d);
        return d.deepCopy();
    }

    /** Removes a file of the receiving account (deleteLoanDocument): the same owner and draft checks. */
    private Object deleteAccountDocument(Req r) {
        JsonObject c = draftContractOf(r);
        JsonArray keep = new JsonArray();
        for (JsonElement e : accountDocuments(c)) if (!r.var(1).equals(str(e.getAsJsonObject(), "docID"))) keep.add(e);
        docBytes.remove(r.var(1));
        c.add("accountDocuments", keep);
        return new JsonObject();
    }

    /**
     * Saves a receiving account at a bank whose account name is typed (saveLoanContractRecAcct): the number
     * (10 digits), name and branch as given, the sign type, contract type and payment frequency known ones
     * (400), and a file of every required type the account is asked for (422 naming the first missing).
     */
    private Object saveTypedRecAcct(JsonObject c, JsonObject b) {
        if (!strOr(b, "borrowerAccNo", "").matches("\\d{10}") || strOr(b, "borrowerAccName", "").isBlank()
                || !hasMasterCode("LOS_SIGN_TYPE", strOr(b, "signType", ""))
                || !hasMasterCode("LOS_CONTRACT_TYPE", strOr(b, "contractType", ""))
                || !hasMasterCode("LOS_PAYMENT_FREQUENCY", strOr(b, "paymentFrequencyFlag", "")))
            throw new ApiError(400, "400-LOS-0000052", "ข้อมูลสัญญาไม่ครบถ้วน");
        for (JsonElement e : accountRequired("B")) {
            JsonObject q = e.getAsJsonObject();
            boolean has = !q.get("requiredFlag").getAsBoolean();
            for (JsonElement d : accountDocuments(c)) has |= str(q, "docType").equals(str(d.getAsJsonObject(), "docType"));
            if (!has) throw new ApiError(422, "422-LOS-0000490", "ยังไม่ได้แนบ" + str(q, "docTypeName") + "ของบัญชีรับเงิน");
        }
        JsonObject acc = obj("borrowerAccBankCode", str(b, "borrowerAccBankCode"));
        for (String k : new String[]{"borrowerAccNo", "borrowerAccNoDisplay", "borrowerAccName", "borrowerAccBranchNo", "borrowerAccBranchName", "contractType", "signType"})
            acc.addProperty(k, strOr(b, k, null));
        acc.addProperty("paymentFrequencyCode", str(b, "paymentFrequencyFlag"));
        acc.addProperty("paymentFrequencyName", masterDisplay("LOS_PAYMENT_FREQUENCY", str(b, "paymentFrequencyFlag")));
        acc.add("document", accountDocuments(c).deepCopy());
        c.add("borrowerAccInfo", acc);
        c.addProperty("updateDate", LocalDate.now().format(D));
        return new JsonObject();
    }

    /**
     * The files the stand-in keeps, in the contract's read: another person as guarantor (O) gets the new
     * guarantor's files in guarantorInfo.document, a saved account at a typed-name bank its files in
     * borrowerAccInfo.document.
     */
    private void answerKeptFiles(JsonObject c, JsonObject o) {
        if (o.has("guarantorInfo") && "O".equals(strOr(c, "guarantorSameAs", "")) && c.has("guarantorDocuments"))
            o.getAsJsonObject("guarantorInfo").add("document", c.getAsJsonArray("guarantorDocuments").deepCopy());
        if (o.has("borrowerAccInfo") && typedNameBank(strOr(o.getAsJsonObject("borrowerAccInfo"), "borrowerAccBankCode", "")))
            o.getAsJsonObject("borrowerAccInfo").add("document", accountDocuments(c).deepCopy());
    }
}
