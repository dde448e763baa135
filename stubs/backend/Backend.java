// Stands in for the app's own web backend (the PHP endpoints under https://www.<host>.example/master/),
// which can't be had. A small working replacement on the JDK alone: an HTTPS server on 127.0.0.1:443
// that does the real work on stored data (users, passwords, OTP codes, forms, counts, pincodes, PDFs).
// Seed data comes from data.txt beside this file; what the app creates is kept in memory.
//
// Run (from the repository root, as serve.sh does):
//   java stubs/backend/Backend.java target/backend/server.jks [stubs/backend/data.txt] [port]
// The key store (password changeit) is made by serve.sh with keytool.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    // ---- the store (every access holds LOCK) ----
    static final Object LOCK = new Object();
    static String appKey = "";
    static String formThreeType = "";
    static final List<FormType> formTypes = new ArrayList<>();
    static final List<User> users = new ArrayList<>();
    static final List<Form> forms = new ArrayList<>();
    static final List<String[]> pincodes = new ArrayList<>();
    static final List<String> banners = new ArrayList<>();
    static final List<String[]> team = new ArrayList<>();
    /** Category 32: page title -> posts, in order of first appearance. */
    static final Map<String, List<Map<String, Object>>> programPages = new LinkedHashMap<>();
    /** Categories 34 and 35: category id -> posts. */
    static final Map<String, List<Map<String, Object>>> posts = new LinkedHashMap<>();
    static final List<Map<String, String>> messages = new ArrayList<>();
    /** Last OTP code sent to each number. */
    static final Map<String, String> otps = new LinkedHashMap<>();
    /** Served files: URL path -> bytes (generated images, uploaded images, generated PDFs). */
    static final Map<String, byte[]> files = new LinkedHashMap<>();

    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d-MM-yyyy");
    static final String TEXT = "text/html; charset=UTF-8";
    static final String IMAGE_BASE = "https://www.ngo.example/master/";
    static final String PDF_BASE = "https://www.formsportal.example/master/generatedpdfs/";

    static class FormType {
        String id, name;
        List<String> profiles, amounts, limits;
    }

    static class User {
        String id, registerId, password, type, name, email, phone, doc, profileUrl, status;
    }

    static class Form {
        String id, type, fillerId, fillerType, doc, jobProfile, name, pin, date, amount, confirmed = "0", pdfUrl = "";
        Map<String, String> fields = new LinkedHashMap<>();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if (args.length < 1) {
            System.err.println("usage: java Backend.java <keystore.jks> [data.txt] [port]");
            System.exit(2);
        }
        String dataFile = args.length > 1 ? args[1] : "stubs/backend/data.txt";
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        load(Path.of(dataFile));

        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(args[0])) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        log("listening on https://127.0.0.1:" + port + "/ (" + users.size() + " users, " + forms.size() + " forms)");
    }

    // ---- seed data ----

    static void load(Path file) throws Exception {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            switch (f[0]) {
                case "key": appKey = f[1]; break;
                case "formthree": formThreeType = f[1]; break;
                case "formtype": {
                    FormType t = new FormType();
                    t.id = f[1]; t.name = f[2];
                    t.profiles = List.of(f[3].split("\\|")); t.amounts = List.of(f[4].split("\\|")); t.limits = List.of(f[5].split("\\|"));
                    formTypes.add(t);
                    break;
                }
                case "user": {
                    User u = new User();
                    u.id = f[1]; u.registerId = f[2]; u.password = f[3]; u.type = f[4]; u.name = f[5];
                    u.email = f[6]; u.phone = f[7]; u.doc = f[8]; u.status = f[9];
                    u.profileUrl = "profile_images/" + u.registerId + ".png";
                    files.put("/master/admin_final/" + u.profileUrl, png(u.registerId, 96, 96));
                    users.add(u);
                    break;
                }
                case "form": {
                    Form fm = new Form();
                    fm.id = f[1]; fm.type = f[2]; fm.fillerId = f[3]; fm.fillerType = f[4]; fm.doc = f[5];
                    fm.jobProfile = f[6]; fm.name = f[7]; fm.pin = f[8];
                    fm.date = f[9].equals("today") ? LocalDate.now().format(DAY) : f[9];
                    FormType t = formType(fm.type);
                    fm.amount = t.amounts.get(Integer.parseInt(fm.jobProfile));
                    fm.fields.put("username", fm.name);
                    fm.fields.put("adhar_number", fm.doc);
                    fm.fields.put("residential_pincode", fm.pin);
                    forms.add(fm);
                    if (f[10].equals("1")) makePdf(fm);
                    break;
                }
                case "pincode": pincodes.add(f); break;
                case "banner": banners.add(IMAGE_BASE + "banners/" + f[1]); files.put("/master/banners/" + f[1], png(f[1], 640, 280)); break;
                case "member": team.add(f); files.put("/master/admin_final/team/" + f[4], png(f[4], 96, 96)); break;
                case "program": programPages.computeIfAbsent(f[1], k -> new ArrayList<>()).add(post(f[2], f[3], f[4], f[5], f[6])); break;
                case "post": posts.computeIfAbsent(f[1], k -> new ArrayList<>()).add(post(f[2], f[3], f[4], f[5], f[6])); break;
                default: throw new IllegalArgumentException("unknown record in " + file + ": " + line);
            }
        }
    }

    static Map<String, Object> post(String id, String title, String image, String date, String content) {
        files.put("/master/wp-content/uploads/" + image, png(image, 320, 200));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("title", title);
        p.put("content", content);
        p.put("image", IMAGE_BASE + "wp-content/uploads/" + image);
        p.put("date", date);
        return p;
    }

    // ---- HTTP ----

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().normalize().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), params);
            log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + " " + path + " " + describe(params));

            String reply;
            synchronized (LOCK) {
                reply = route(path, params);
            }
            if (reply != null) {
                log("  -> " + (reply.length() > 200 ? reply.substring(0, 200) + "..." : reply));
                send(ex, 200, TEXT, reply.getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file;
            synchronized (LOCK) {
                file = files.get(path);
            }
            if (file != null && (ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD"))) {
                send(ex, 200, contentType(path), file);
            } else {
                log("  -> 404");
                send(ex, 404, TEXT, ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            try {
                send(ex, 500, TEXT, "server error".getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** Returns the reply text of an endpoint, or null when the path is no endpoint. */
    static String route(String path, Map<String, String> p) {
        switch (path) {
            case "/master/suryafoundation.php": return appKey.equals(p.get("getconfirmation")) ? "updated" : "outdated";
            case "/master/get_all_forms_type.php": return formTypesJson();
            case "/master/user_login_and_create_app.php": return login(p);
            case "/master/active_confirmation.php": return activeConfirmation(p);
            case "/master/admin_final/send_sms.php": return sendSms(p);
            case "/master/admin_final/new_user.php": return register(p);
            case "/master/send_message_email.php": return contact(p);
            case "/master/get_json_wordpress.php": return wordpress(p);
            case "/master/get_banners.php": return p.containsKey("get_banners") ? json(banners) : "[]";
            case "/master/get_team.php": return teamJson();
            case "/master/get_forms_status.php": return formsStatus(p);
            case "/master/get_forms_filled_list.php": return formsFilledList(p);
            case "/master/admin_final/form_one_and_two_data_app.php": return storeForm(p, false);
            case "/master/formdata.php": return storeForm(p, true);
            case "/master/pdf_generate/form_three_pdf.php":
            case "/master/pdf_generate/form_four_pdf.php": return pdfEndpoint(p);
            case "/master/get_location/get_states.php": return pincodeJson(p);
            case "/donate/": return "<!DOCTYPE html><html><head><title>Donate</title></head><body><h1>Donate</h1>"
                    + "<p>Support our programmes. Thank you for giving.</p></body></html>";
            default: return null;
        }
    }

    // ---- endpoints ----

    static String formTypesJson() {
        List<Object> out = new ArrayList<>();
        for (FormType t : formTypes) {
            out.add(List.of(t.id, t.name, json(t.profiles), json(t.amounts), json(t.limits)));
        }
        return json(out);
    }

    /** authentication_type signin: with phone (mobile flow: phone plus register id or document number) or with register_id and password. */
    static String login(Map<String, String> p) {
        if (!"signin".equals(p.get("authentication_type"))) return "failed";
        String type = p.getOrDefault("user_type", "").trim();
        String registerId = p.getOrDefault("register_id", "").trim();
        String phone = digits(p.getOrDefault("phone", ""));
        if (!phone.isEmpty()) {
            boolean phoneKnown = false;
            for (User u : users) {
                if (!digits(u.phone).equals(phone) || !(type.isEmpty() || type.equals(u.type))) continue;
                phoneKnown = true;
                if (u.status.equals("active") && (registerId.equalsIgnoreCase(u.registerId) || registerId.equalsIgnoreCase(u.doc))) {
                    return json(userJson(u, false));
                }
            }
            return phoneKnown ? "failed" : "no user found";
        }
        if (registerId.isEmpty()) return "failed";
        for (User u : users) {
            if (u.registerId.equalsIgnoreCase(registerId) && (type.isEmpty() || type.equals(u.type))) {
                if (!u.password.equals(p.getOrDefault("password", "")) || !u.status.equals("active")) return "failed";
                return json(userJson(u, false));
            }
        }
        return "no user found";
    }

    static String activeConfirmation(Map<String, String> p) {
        User u = user(p.get("id"), p.get("user_type"));
        return u != null && u.status.equals("active") ? "active" : "inactive";
    }

    /** sms_for otp: makes a new 4-digit code for the number, keeps it, and returns it. */
    static String sendSms(Map<String, String> p) {
        String number = digits(p.getOrDefault("form_filled_for_number", ""));
        if (!"otp".equals(p.get("sms_for")) || number.isEmpty()) return "failed";
        String code = String.format("%04d", RANDOM.nextInt(10000));
        otps.put(number, code);
        log("  OTP for " + number + ": " + code);
        return code;
    }

    static String register(Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        String doc = p.getOrDefault("doc_number", "").trim();
        String mobile = digits(p.getOrDefault("mobile", ""));
        byte[] adhar = decodeImage(p.get("adhar_image"));
        byte[] profile = decodeImage(p.get("profile_image"));
        if (name.isEmpty() || doc.isEmpty() || mobile.length() < 10 || adhar == null || profile == null) return "failed";
        for (User u : users) {
            if (u.doc.equalsIgnoreCase(doc)) return "failed";
        }
        User u = new User();
        u.id = String.valueOf(nextId(users.stream().map(x -> x.id).toList()));
        u.registerId = "SF" + (100000 + Integer.parseInt(u.id));
        u.password = newPassword();
        u.type = "user";
        u.name = name;
        u.email = p.getOrDefault("email_id", "").trim();
        u.phone = mobile;
        u.doc = doc;
        u.status = "active";
        u.profileUrl = "profile_images/" + u.registerId + ".jpg";
        files.put("/master/admin_final/" + u.profileUrl, profile);
        files.put("/master/admin_final/adhar_images/" + u.registerId + ".jpg", adhar);
        users.add(u);
        return json(userJson(u, true));
    }

    static String contact(Map<String, String> p) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : List.of("first_name", "last_name", "email", "mobile", "query")) {
            m.put(k, p.getOrDefault(k, "").trim());
        }
        if (m.get("first_name").isEmpty() || m.get("query").isEmpty() || (m.get("email").isEmpty() && m.get("mobile").isEmpty())) {
            return "failed";
        }
        m.put("time", LocalDateTime.now().toString());
        messages.add(m);
        return "Message sent";
    }

    static String wordpress(Map<String, String> p) {
        String category = p.getOrDefault("categories_id", "");
        if (category.equals("32")) {
            List<Object> pages = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : programPages.entrySet()) {
                List<Object> page = new ArrayList<>();
                page.add(e.getKey());
                page.addAll(e.getValue());
                pages.add(page);
            }
            return json(pages);
        }
        return json(posts.getOrDefault(category, List.of()));
    }

    static String teamJson() {
        List<Object> out = new ArrayList<>();
        for (String[] m : team) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("member_id", m[1]);
            o.put("name", m[2]);
            o.put("designation", m[3]);
            o.put("member_photo", m[4]);
            o.put("priority", m[5]);
            out.add(o);
        }
        return json(out);
    }

    /** [filled, free, today] for the user: all their forms, those with amount 0, those filed today. */
    static String formsStatus(Map<String, String> p) {
        if (!"forms_filled".equals(p.get("forms_filled"))) return "failed";
        String today = LocalDate.now().format(DAY);
        int filled = 0, free = 0, todays = 0;
        for (Form f : forms) {
            if (!f.fillerId.equals(p.get("user_id")) || !f.fillerType.equals(p.get("user_type"))) continue;
            filled++;
            if (isZero(f.amount)) free++;
            if (f.date.equals(today)) todays++;
        }
        return json(List.of(filled, free, todays));
    }

    static String formsFilledList(Map<String, String> p) {
        List<Object> out = new ArrayList<>();
        for (Form f : forms) {
            if (!f.fillerId.equals(p.get("login_id")) || !f.fillerType.equals(p.get("login_type")) || !f.type.equals(p.get("form_number"))) {
                continue;
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", f.id);
            o.put("document_no", f.doc);
            o.put("job_profile", f.jobProfile);
            o.put("applicant_name", f.name);
            o.put("pin_code", f.pin);
            o.put("pdf_url", f.pdfUrl);
            o.put("time", f.date);
            o.put("transaction_confirmation", f.confirmed);
            out.add(o);
        }
        return json(out);
    }

    /**
     * Stores a filled form and returns its new id; "already registered" for a document number
     * already filed under the same form type; "no" when something needed is missing or wrong.
     * Form three (formdata.php): form_filler_id, form_filler_type, adhar_image, profile_image, filed
     * under the "formthree" type. Form one/two (form_one_and_two_data_app.php): login_id, login_type,
     * adhar_image, profile_image, signature_image, a form type id and a job profile index.
     */
    static String storeForm(Map<String, String> p, boolean formThree) {
        String fillerId = p.getOrDefault(formThree ? "form_filler_id" : "login_id", "").trim();
        String fillerType = p.getOrDefault(formThree ? "form_filler_type" : "login_type", "").trim();
        if (fillerId.isEmpty() || fillerType.isEmpty()) return "no";
        if (!fillerType.equals("guest")) {
            User u = user(fillerId, fillerType);
            if (u == null || !u.status.equals("active")) return "no";
        }
        String doc = value(p, formThree ? "adhar_number" : "document_no"), name = value(p, formThree ? "username" : "applicant_name");
        if (doc.isEmpty() || name.isEmpty()) return "no";
        FormType type = formType(formThree ? formThreeType : value(p, "form_number"));
        if (type == null) return "no";
        String profile = value(p, "job_profile");
        if (profile.isEmpty() && formThree) profile = "0";
        int index;
        try {
            index = Integer.parseInt(profile);
        } catch (NumberFormatException e) {
            return "no";
        }
        if (index < 0 || index >= type.profiles.size()) return "no";
        for (Form f : forms) {
            if (f.type.equals(type.id) && f.doc.equalsIgnoreCase(doc)) return "already registered";
        }
        List<String> imageKeys = formThree ? List.of("adhar_image", "profile_image") : List.of("adhar_image", "profile_image", "signature_image");
        Map<String, byte[]> images = new LinkedHashMap<>();
        for (String k : imageKeys) {
            byte[] b = decodeImage(p.get(k));
            if (b == null) return "no";
            images.put(k, b);
        }
        Form f = new Form();
        f.id = String.valueOf(nextId(forms.stream().map(x -> x.id).toList()));
        f.type = type.id;
        f.fillerId = fillerId;
        f.fillerType = fillerType;
        f.doc = doc;
        f.name = name;
        f.jobProfile = String.valueOf(index);
        f.pin = value(p, formThree ? "residential_pincode" : "pin_code");
        f.amount = type.amounts.get(index);
        f.date = LocalDate.now().format(DAY);
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!imageKeys.contains(e.getKey())) f.fields.put(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, byte[]> e : images.entrySet()) {
            files.put("/master/admin_final/form_images/" + f.id + "_" + e.getKey() + ".jpg", e.getValue());
        }
        forms.add(f);
        return f.id;
    }

    /** form_id and make_me_pdf=make_pdf: writes the form's PDF, marks the form confirmed, returns the PDF's address. */
    static String pdfEndpoint(Map<String, String> p) {
        if (!"make_pdf".equals(p.get("make_me_pdf"))) return "no";
        String id = p.getOrDefault("form_id", "").trim();
        for (Form f : forms) {
            if (f.id.equals(id)) return makePdf(f);
        }
        return "no";
    }

    static String pincodeJson(Map<String, String> p) {
        String pin = p.getOrDefault("get_pincode", "").trim();
        List<Object> out = new ArrayList<>();
        for (String[] r : pincodes) {
            if (!r[1].equals(pin)) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("village_locality_name", r[2]);
            o.put("officename___bo_so_ho_", r[3]);
            o.put("sub_distname", r[4]);
            o.put("districtname", r[5]);
            o.put("statename", r[6]);
            out.add(o);
        }
        return json(out);
    }

    // ---- helpers over the store ----

    static User user(String id, String type) {
        for (User u : users) {
            if (u.id.equals(id) && u.type.equals(type)) return u;
        }
        return null;
    }

    static FormType formType(String id) {
        for (FormType t : formTypes) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }

    static Map<String, Object> userJson(User u, boolean withPassword) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", u.id);
        o.put("name", u.name);
        o.put("email", u.email);
        o.put("phone_no", u.phone);
        o.put("user_type", u.type);
        o.put("profile_url", u.profileUrl);
        o.put("register_id", u.registerId);
        if (withPassword) o.put("password", u.password);
        return o;
    }

    static int nextId(List<String> ids) {
        int max = 0;
        for (String id : ids) {
            try {
                max = Math.max(max, Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    static String newPassword() {
        String chars = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    static String value(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "").trim();
        return v.equals("null") ? "" : v;
    }

    static String digits(String s) {
        String d = s.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static boolean isZero(String amount) {
        try {
            return Double.parseDouble(amount.trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Base64 as Android's Base64.DEFAULT writes it (line breaks allowed); null if absent, empty or not
     * Base64. The bytes are not checked to be JPEG: under Robolectric Bitmap.compress may write other bytes.
     */
    static byte[] decodeImage(String b64) {
        if (b64 == null || b64.trim().isEmpty()) return null;
        try {
            byte[] b = Base64.getMimeDecoder().decode(b64.trim());
            return b.length > 0 ? b : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- generated files ----

    /** Writes the form's PDF, marks the form confirmed and returns the PDF's address. */
    static String makePdf(Form f) {
        FormType t = formType(f.type);
        List<String> lines = new ArrayList<>();
        lines.add("Bright Path Trust");
        lines.add((t != null ? t.name : "Form " + f.type) + " - application no. " + f.id);
        lines.add("");
        lines.add("Applicant: " + f.name);
        lines.add("Document no.: " + f.doc);
        if (t != null) lines.add("Job profile: " + t.profiles.get(Integer.parseInt(f.jobProfile)));
        lines.add("Amount: " + f.amount);
        lines.add("Pin code: " + f.pin);
        lines.add("Date: " + f.date);
        lines.add("Transaction: confirmed");
        lines.add("");
        for (Map.Entry<String, String> e : f.fields.entrySet()) {
            lines.add(e.getKey() + ": " + e.getValue());
        }
        String name = "form_" + f.id + ".pdf";
        files.put("/master/generatedpdfs/" + name, pdf(lines));
        f.pdfUrl = name;
        f.confirmed = "1";
        return PDF_BASE + name;
    }

    /** A plain PDF 1.4: Helvetica text, 48 lines a page. */
    static byte[] pdf(List<String> lines) {
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < lines.size(); i += 48) pages.add(lines.subList(i, Math.min(lines.size(), i + 48)));
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
            for (String line : pages.get(i)) text.append('(').append(pdfText(line)).append(") Tj T*\n");
            text.append("ET\n");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String pdfText(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : (s.length() > 95 ? s.substring(0, 95) + "..." : s).toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') sb.append('\\').append(c);
            else if (c < 32) sb.append(' ');
            else if (c > 126) sb.append('?');
            else sb.append(c);
        }
        return sb.toString();
    }

    /** A small PNG: a colour of the name's own, a lighter disc and a border. */
    static byte[] png(String name, int w, int h) {
        try {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.8f);
            g.setColor(c);
            g.fillRect(0, 0, w, h);
            g.setColor(c.brighter());
            int d = Math.min(w, h) / 2;
            g.fillOval((w - d) / 2, (h - d) / 2, d, d);
            g.setColor(c.darker());
            g.drawRect(0, 0, w - 1, h - 1);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- plumbing ----

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** Parameter names with short values; long values (images) by size, passwords hidden. */
    static String describe(Map<String, String> p) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : p.entrySet()) {
            String v = e.getValue();
            if (e.getKey().contains("password")) v = "***";
            else if (v.length() > 40) v = "<" + v.length() + " chars>";
            sb.append(sb.length() > 1 ? ", " : "").append(e.getKey()).append('=').append(v);
        }
        return sb.append('}').toString();
    }

    static void log(String s) {
        System.out.println(LocalDateTime.now().withNano(0) + " " + s);
        System.out.flush();
    }

    /** JSON text of a String, Number, Boolean, null, Map or List. */
    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (o instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object x : (List<?>) o) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(x));
            }
            return sb.append(']').toString();
        }
        String s = o.toString();
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
