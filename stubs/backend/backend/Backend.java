// Stand-in for the app's backend server, which can't be had. It serves what its data file holds
// (stubs/backend/sample-data.json, or -Dbackend.data=FILE) on loopback and keeps, for one run, what
// the app writes: SMS codes it "texts", accounts it signs up, account changes, and the records added
// to or taken from the lists the data file names. Writes are recorded, uploads stored, test tones,
// QR codes and placeholder images generated. It is also a plain stand-in for the business-licence
// recognizer that can't run here (Tencent Cloud OCR, which OcrHelper reaches at app.ocr.url): the
// data file's "POST /" answers its BizLicenseOCR, whatever the picture, with the licence it holds.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Settings (system properties): backend.port (0 = a free port), backend.data (the data file),
 * backend.log (the record of writes, default target/backend-writes.log), backend.files (uploads,
 * default target/backend-files).
 */
public final class Backend {

  public static final String SAMPLE = "stubs/backend/sample-data.json";
  private static final String API = "com.syvonor.hearing.http.api.ApiService";
  private static final Pattern TONE = Pattern.compile("(\\d+)dB_(\\d+)Hz\\.wav$");
  private static final int[] TONE_HZ = {125, 250, 500, 750, 1000, 1500, 2000, 3000, 4000, 6000, 8000, 12500};
  private static final String[] EARS = {"right_ear", "left_ear", "mask_right_ear", "mask_left_ear", "convert_test"};
  private static final Pattern REMOVAL = Pattern.compile("/(del|remove|cancel|clear)", Pattern.CASE_INSENSITIVE);
  private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  private static MockWebServer server;
  private static String base;
  private static JsonObject endpoints;
  /** The endpoints as the data file holds them: the shape of an emptied list's records. */
  private static JsonObject initial;
  private static final Map<String, Type> routes = new LinkedHashMap<>();
  private static final Set<String> codeZero = new HashSet<>();
  private static final Set<String> accountReads = new java.util.LinkedHashSet<>();
  private static final Set<String> accountWrites = new HashSet<>();
  private static JsonObject lists;
  /** Account write -> the profile fields it sets; a new account's own fields, from its profile; the fields that count an account's records of a read. */
  private static JsonObject accountSets, accountNew, accountCounts;
  private static JsonObject valueReads;
  /** Read -> its fields that answer the sum of other numbers ("sums"). */
  private static JsonObject sums;
  /** The endpoints whose records are each account's own ("perAccount"), and the uid of the account whose records the data file's are. */
  private static final Set<String> perAccount = new HashSet<>();
  private static String owner;
  private static JsonObject start;
  /** An owner's list of records between it and another account -> that account's list that holds them too ("perAccount" "between"). */
  private static JsonObject between;
  /** Per endpoint, the fields of its records that are each account's own marks ("marks"), and what they answer. */
  private static JsonObject marks;
  /** Phone -> the code last texted to it. */
  private static final Map<String, String> texted = new ConcurrentHashMap<>();
  /** An id a write answered (its numeric "data") -> what that write sent. */
  private static final Map<String, JsonObject> sent = new ConcurrentHashMap<>();
  private static final List<JsonObject> accounts = new ArrayList<>();
  private static final Object KEPT = new Object();
  private static final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
  private static final List<String> writes = Collections.synchronizedList(new ArrayList<>());
  private static File files;

  private Backend() {}

  /** Starts with -Dbackend.data, else the sample data file; returns the base URL. */
  public static String start() throws IOException {
    return start(new File(System.getProperty("backend.data", SAMPLE)));
  }

  /** Binds loopback on -Dbackend.port (0 = a free port), serves dataFile; returns the base URL "http://127.0.0.1:PORT/". */
  public static synchronized String start(File dataFile) throws IOException {
    if (server != null) return base;
    Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    files = new File(System.getProperty("backend.files", "target/backend-files"));
    readRoutes();
    String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
    JsonObject data = JsonParser.parseString(text).getAsJsonObject();
    endpoints = data.has("endpoints") ? data.getAsJsonObject("endpoints") : new JsonObject();
    initial = endpoints.deepCopy();
    strings(data, "codeZero", codeZero);
    JsonObject account = data.has("account") ? data.getAsJsonObject("account") : new JsonObject();
    strings(account, "reads", accountReads);
    strings(account, "writes", accountWrites);
    accountSets = account.has("sets") ? account.getAsJsonObject("sets") : new JsonObject();
    accountNew = account.has("new") ? account.getAsJsonObject("new") : new JsonObject();
    accountCounts = account.has("counts") ? account.getAsJsonObject("counts") : new JsonObject();
    lists = data.has("lists") ? data.getAsJsonObject("lists") : new JsonObject();
    valueReads = data.has("values") ? data.getAsJsonObject("values") : new JsonObject();
    sums = data.has("sums") ? data.getAsJsonObject("sums") : new JsonObject();
    JsonObject per = data.has("perAccount") ? data.getAsJsonObject("perAccount") : new JsonObject();
    strings(per, "endpoints", perAccount);
    owner = per.has("owner") ? per.get("owner").getAsString() : null;
    start = per.has("start") ? per.getAsJsonObject("start") : new JsonObject();
    between = per.has("between") ? per.getAsJsonObject("between") : new JsonObject();
    marks = data.has("marks") ? data.getAsJsonObject("marks") : new JsonObject();
    texted.clear();
    sent.clear();
    accounts.clear();
    if (data.has("accounts")) for (JsonElement e : data.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
    for (JsonObject a : accounts) ownRecords(a);   // before any write: the sample's records between two accounts as the data file holds them
    MockWebServer s = new MockWebServer();
    s.setDispatcher(new Dispatcher() {
      @Override public MockResponse dispatch(RecordedRequest request) {
        try {
          synchronized (KEPT) {   // what the app writes changes what the others read
            return answer(request);
          }
        } catch (Exception e) {
          e.printStackTrace();
          return new MockResponse().setResponseCode(500).setBody("stand-in error: " + e);
        }
      }
    });
    s.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("backend.port", 0));
    base = "http://127.0.0.1:" + s.getPort() + "/";
    server = s;
    System.out.println("[backend] " + base + " serves " + dataFile + ", websocket " + websocketUrl());
    return base;
  }

  private static void strings(JsonObject data, String name, Set<String> into) {
    into.clear();
    if (data.has(name)) for (JsonElement e : data.getAsJsonArray(name)) into.add(e.getAsString());
  }

  public static String url() {
    return base;
  }

  /** What Constant.WEB_SOCKET takes: the socket path, to which the app appends its token. */
  public static String websocketUrl() {
    return base == null ? null : base.replaceFirst("^http", "ws") + "websocket/";
  }

  /** The writes recorded since the start: "METHOD /path?query body". */
  public static List<String> writes() {
    synchronized (writes) {
      return new ArrayList<>(writes);
    }
  }

  public static synchronized void stop() throws IOException {
    if (server != null) server.shutdown();
    server = null;
    base = null;
    sockets.clear();
    writes.clear();
  }

  /** Runs as its own process, on -Dbackend.port (default 8080, Constant's default address), serving -Dbackend.data or the argument. */
  public static void main(String[] args) throws Exception {
    if (System.getProperty("backend.port") == null) System.setProperty("backend.port", "8080");
    start(args.length > 0 ? new File(args[0]) : new File(System.getProperty("backend.data", SAMPLE)));
    Thread.currentThread().join();
  }

  // ---- requests ----

  private static MockResponse answer(RecordedRequest request) throws IOException {
    String method = request.getMethod();
    String path = request.getRequestUrl().encodedPath();
    if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
      String token = path.substring(path.lastIndexOf('/') + 1);
      return new MockResponse().withWebSocketUpgrade(new Socket(uidOf(token), account(token)));
    }
    if ("GET".equals(method)) {
      Matcher tone = TONE.matcher(path);
      if (tone.find()) return bytes(wav(Integer.parseInt(tone.group(2)), Integer.parseInt(tone.group(1))), "audio/wav");
      if (path.startsWith("/img/")) return bytes(png(path), "image/png");
      if (path.startsWith("/qr/")) return bytes(qr(request.getRequestUrl().pathSegments().get(1)), "image/png");
      if (path.startsWith("/files/")) {
        File f = new File(files, path.substring(7).replace("..", ""));
        String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
        return f.isFile() ? bytes(Files.readAllBytes(f.toPath()), type == null ? "application/octet-stream" : type)
            : new MockResponse().setResponseCode(404);
      }
    }
    String route = route(method, path);
    Type type = route == null ? null : routes.get(route);
    String key = method + " " + path;
    String text = "GET".equals(method) ? null
        : request.getHeader("Content-Type") != null && request.getHeader("Content-Type").startsWith("multipart/")
        ? "[multipart]" : request.getBody().clone().readUtf8();
    JsonElement in = text == null || text.startsWith("[multipart]") ? null : parse(text);
    boolean writes = text != null || listed(lists.keySet(), key, route);   // a read that "lists" names is a write too: a store's chat that it opens
    if (writes && (in == null || in.isJsonObject()) && (request.getRequestUrl().querySize() > 0 || route != null && route.contains("{"))) {   // what a write sends: its body's fields, its query's and its path variables'
      JsonObject all = in == null ? new JsonObject() : in.getAsJsonObject();
      for (String n : request.getRequestUrl().queryParameterNames()) if (!all.has(n)) all.addProperty(n, request.getRequestUrl().queryParameter(n));
      String[] t = route == null ? new String[0] : route.split("/"), p = key.split("/");
      for (int i = 0; i < t.length && i < p.length; i++) if (t[i].matches("\\{.+}") && !all.has(t[i].substring(1, t[i].length() - 1))) all.addProperty(t[i].substring(1, t[i].length() - 1), p[i]);
      in = all;
    }
    // the signed-in account's own reply (its "endpoints"), then a reply for one request body
    // ("METHOD /path BODY"), then the one for every body
    JsonObject own = account(request.getHeader("token"));
    if (own != null) ownRecords(own);
    JsonElement sentIn = in;
    Function<String, String> sends = name -> sent(request, sentIn, key, route, own, name);
    JsonElement body = own != null && own.has("endpoints") ? data(own.getAsJsonObject("endpoints"), key, route, sends) : null;
    if (body == null) body = text != null && endpoints.has(key + " " + text) ? endpoints.get(key + " " + text).deepCopy() : data(endpoints, key, route, sends);
    if (body != null && listed(valueReads.keySet(), key, route)) valuesOf(valueReads.getAsJsonObject(valueReads.has(key) ? key : route), body, sends, own);
    int code = codeZero.contains(key) || codeZero.contains(route) ? 0 : 200;
    if (!"GET".equals(method)) {
      String query = request.getRequestUrl().encodedQuery();
      record(method + " " + path + (query == null ? "" : "?" + query) + " " + text);
      if (path.endsWith("/app/common/upload") || path.endsWith("/app/common/uploadAudio")) return upload(request);
      if (path.toLowerCase().endsWith("smscode")) text(field(in, "mobile"));
      if (!codeSent(in)) return refuse("验证码错误");
      if (body == null && isSignIn(path)) return signIn(path, in);
    }
    if (body == null && path.endsWith("/getOssAllAudioFiles")) body = tones();
    if (body == null && type == null) body = new JsonObject();
    if (body != null && body.isJsonObject() && body.getAsJsonObject().has("code")) code = body.getAsJsonObject().get("code").getAsInt();
    JsonElement out = body != null ? body : fill(type, null, Collections.emptyMap(), 0);
    if (writes) keep(key, route, in, own, out);
    if (listed(accountWrites, key, route)) change(named(in, key, route, own), in);
    if (listed(accountSets.keySet(), key, route)) change(named(in, key, route, own), sets(accountSets.getAsJsonObject(accountSets.has(key) ? key : route), in, own));
    if (listed(accountReads, key, route)) counts(out, overlay(out, named(in, key, route, own)));
    if (own != null && listed(marks.keySet(), key, route)) marked(out, marks.getAsJsonObject(marks.has(key) ? key : route), own, mine(own, marks.has(key) ? key : route), sends);
    if (listed(sums.keySet(), key, route)) sum(out, sums.getAsJsonObject(sums.has(key) ? key : route), own, sends);
    return json(out, code, "ok");
  }

  private static boolean listed(Set<String> set, String key, String route) {
    return set.contains(key) || route != null && set.contains(route);
  }

  private static JsonElement parse(String text) {
    try {
      return text.isEmpty() ? null : JsonParser.parseString(text);
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** The body's field as text (or at a path in it: "records.0.unitId"), or null. */
  private static String field(JsonElement in, String name) {
    JsonElement v = in != null && in.isJsonObject() ? name.contains(".") ? at(in, name) : in.getAsJsonObject().get(name) : null;
    return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
  }

  /**
   * The data file's body for "METHOD /path?name=value&..." where the request sends those values
   * (see sent; a name without a value: the records whose field holds the value the request sends
   * under that name, all where it sends none; name:field: those whose field holds it, a comment's
   * replies by its id; name~field: the records whose field contains it, a search; a body that names
   * another key answers that key's body, a record served under two keys),
   * else for "METHOD /path", or for the ApiService template the path matches.
   */
  private static JsonElement data(JsonObject endpoints, String key, String route, Function<String, String> sends) {
    for (Map.Entry<String, JsonElement> e : endpoints.entrySet()) {
      String[] k = e.getKey().split("\\?", 2);
      if (k.length < 2 || !k[0].equals(key) && !k[0].equals(route)) continue;
      boolean held = true;
      Map<String, String> only = new HashMap<>(), like = new HashMap<>();
      for (String pair : k[1].split("&")) {
        String[] v = pair.split("[=~:]", 2);
        String value = sends.apply(v[0]);
        if (pair.contains("~")) {
          if (value != null) like.put(v[1], value);
        } else if (pair.contains("=")) held &= v[1].equals(value); else if (value != null) only.put(v[v.length - 1], value);
      }
      if (!held) continue;
      JsonElement body = e.getValue().isJsonPrimitive() && endpoints.has(e.getValue().getAsString()) ? endpoints.get(e.getValue().getAsString()) : e.getValue();
      JsonElement out = body.deepCopy();
      only.forEach((f, value) -> remove(out, r -> holds(r, f, null) && !holds(r, f, Set.of(value))));
      like.forEach((f, value) -> remove(out, r -> holds(r, f, null) && !String.valueOf(field(r, f)).contains(value)));
      return out;
    }
    if (endpoints.has(key)) return endpoints.get(key).deepCopy();
    if (route != null && endpoints.has(route)) return endpoints.get(route).deepCopy();
    for (Map.Entry<String, JsonElement> e : endpoints.entrySet()) {
      String[] k = e.getKey().split(" ", 2);
      if (k.length == 2 && key.startsWith(k[0] + " ") && matches(k[1], key.substring(k[0].length() + 1))) return e.getValue().deepCopy();
    }
    return null;
  }

  /**
   * The value a request sends under a name: in its query, its body, a path variable of that name,
   * else the account's that it names (see named: the uid of the user whose records it reads), or null.
   */
  private static String sent(RecordedRequest request, JsonElement in, String key, String route, JsonObject own, String name) {
    String value = request.getRequestUrl().queryParameter(name);
    if (value == null) value = field(in, name);
    if (value == null) value = variable(key, route, name);
    JsonObject who = value == null ? named(in, key, route, own) : null;
    return who != null && who.has(name) ? who.get(name).getAsString() : value;
  }

  /** The value of the request's path variable of that name ("/a/{id}": "/a/7" sends id 7), or null. */
  private static String variable(String key, String route, String name) {
    String[] t = route == null ? new String[0] : route.split("/"), p = key.split("/");
    for (int i = 0; i < t.length && i < p.length; i++) if (t[i].equals("{" + name + "}")) return p[i];
    return null;
  }

  /**
   * A read the data file's "values" names answers, in the first list of its body, the values that a
   * field holds in the records another endpoint serves the same request (each once): the dates of
   * the records, say; one given as "?FIELD" keeps, of its own records, those whose FIELD one of the
   * asking account's records there holds (the posts of the users it follows).
   */
  private static void valuesOf(JsonObject of, JsonElement body, Function<String, String> sends, JsonObject own) {
    JsonArray into = listOf(body, null);
    if (into != null) for (Map.Entry<String, JsonElement> v : of.entrySet()) {
      String other = v.getKey().split("\\?")[0], f = v.getValue().getAsString().substring(1);
      if (v.getValue().getAsString().startsWith("?")) { remove(body, r -> holds(r, f, null) && holding(other, own, f, field(r, f)) == null); continue; }
      JsonElement served = data(endpoints, other, other, sends);
      JsonArray records = served == null ? null : listOf(served, v.getValue().getAsString());
      if (records != null) for (JsonElement r : records) {
        JsonElement value = r.getAsJsonObject().get(v.getValue().getAsString());
        if (!into.contains(value)) into.add(value);
      }
    }
  }

  /**
   * A read the data file's "sums" names answers, in each field it names there, the sum of the numbers
   * it lists: the answer's own fields of those names, and ({"METHOD /path": FIELD}) that field of
   * each record that endpoint serves the same request, the account's own records first: the unread
   * counts of its chats.
   */
  private static void sum(JsonElement out, JsonObject of, JsonObject own, Function<String, String> sends) {
    for (JsonElement part : children(out)) for (Map.Entry<String, JsonElement> s : of.entrySet()) {
      if (!part.isJsonObject() || !part.getAsJsonObject().has(s.getKey())) continue;
      List<JsonElement> numbers = new ArrayList<>();
      for (JsonElement n : s.getValue().getAsJsonArray()) {
        if (n.isJsonPrimitive()) numbers.add(part.getAsJsonObject().get(n.getAsString()));
        else for (Map.Entry<String, JsonElement> e : n.getAsJsonObject().entrySet()) {
          String other = e.getKey().split("\\?")[0], f = e.getValue().getAsString();
          JsonElement served = served(other, own, sends);
          JsonArray records = served == null ? null : listOf(served, f);
          if (records != null) for (JsonElement r : records) numbers.add(r.getAsJsonObject().get(f));
        }
      }
      JsonElement total = new JsonPrimitive(0);
      for (JsonElement v : numbers) if (v != null && v.isJsonPrimitive() && v.getAsString().matches("-?\\d+(\\.\\d+)?")) total = value(new JsonPrimitive(v.getAsString()), total);
      part.getAsJsonObject().add(s.getKey(), total);
    }
  }

  private static String route(String method, String path) {
    if (routes.containsKey(method + " " + path)) return method + " " + path;
    for (String r : routes.keySet()) {
      if (r.startsWith(method + " ") && matches(r.substring(method.length() + 1), path)) return r;
    }
    return null;
  }

  /** "/a/{id}/b" matches "/a/7/b". */
  private static boolean matches(String template, String path) {
    String[] t = template.split("/", -1), p = path.split("/", -1);
    if (t.length != p.length || !template.contains("{")) return template.equals(path);
    for (int i = 0; i < t.length; i++) {
      if (!(t[i].startsWith("{") && t[i].endsWith("}")) && !t[i].equals(p[i])) return false;
    }
    return true;
  }

  private static void record(String line) {
    System.out.println("[backend] " + new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + line);
    log(line);
  }

  /** Adds the line to the writes and their file. */
  private static void log(String line) {
    String stamped = new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + line;
    writes.add(line);
    File log = new File(System.getProperty("backend.log", "target/backend-writes.log"));
    if (log.getParentFile() != null) log.getParentFile().mkdirs();
    try (Writer w = new FileWriter(log, StandardCharsets.UTF_8, true)) {
      w.write(stamped + "\n");
    } catch (IOException e) {
      System.out.println("[backend] can't write " + log + ": " + e);
    }
  }

  // ---- sign-in, uploads, websocket ----

  private static boolean isSignIn(String path) {
    return path.equals("/app/user/smsLogin") || path.equals("/app/user/register")
        || path.equals("/app/user/bind-mobile") || path.equals("/app/user/mobileAndPasswordLogin");
  }

  /**
   * The token of the account with that mobile (its code was checked before; by password, its
   * password); register and bind-mobile sign a new phone up. Else an error envelope.
   */
  private static MockResponse signIn(String path, JsonElement in) {
    boolean byPass = path.endsWith("mobileAndPasswordLogin");
    String mobile = field(in, "mobile");
    JsonObject a = null;
    for (JsonObject x : accounts) if (x.get("mobile").getAsString().equals(mobile)) a = x;
    if (a == null && mobile != null && (path.endsWith("/register") || path.endsWith("/bind-mobile"))) a = signUp(mobile);
    if (a == null || byPass && !a.get("password").getAsString().equals(field(in, "password"))) {
      return refuse(byPass ? "手机号或密码错误" : "手机号未注册");
    }
    JsonObject out = new JsonObject();
    out.addProperty("token", a.get("token").getAsString());
    return json(out, 0, "登录成功");
  }

  private static MockResponse refuse(String msg) {
    JsonObject out = new JsonObject();
    out.addProperty("token", "");
    return json(out, 400, msg);
  }

  /**
   * "Texts" the phone its code: the account's code where the data file names one, else a six-digit
   * code drawn for the phone (the same in every run, so a walk can type what an earlier run printed).
   */
  private static void text(String mobile) {
    if (mobile == null) return;
    String code = String.format("%06d", new java.util.Random(mobile.hashCode()).nextInt(1000000));
    for (JsonObject a : accounts) if (a.get("mobile").getAsString().equals(mobile) && a.has("code")) code = a.get("code").getAsString();
    texted.put(mobile, code);
    System.out.println("[backend] SMS to " + mobile + ": " + code);
    log("SMS to " + mobile + ": " + code);
  }

  /** A body that sends a code with phones (fields named *mobile*) is accepted with the code last texted to one of them. */
  private static boolean codeSent(JsonElement in) {
    String code = field(in, "code");
    if (code == null) return true;
    boolean phones = false;
    for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
      if (!e.getKey().toLowerCase().contains("mobile") || !e.getValue().isJsonPrimitive()) continue;
      phones = true;
      if (code.equals(texted.get(e.getValue().getAsString()))) return true;
    }
    return !phones;
  }

  /**
   * A new account for the phone: a uid above every uid the data and the accounts hold, a new token,
   * an empty profile (the account reads' fields, empty; those that hold the sample's uid, such as its
   * ID code, hold the new uid).
   */
  private static JsonObject signUp(String mobile) {
    long uid = largest(endpoints, "uid");
    for (JsonObject a : accounts) uid = Math.max(uid, largest(a, "uid"));
    JsonObject profile = new JsonObject();
    for (String read : accountReads) {
      JsonElement body = endpoints.get(read);
      if (body != null && body.isJsonObject()) for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
        String sample = field(e.getValue(), "uid");
        if (e.getValue().isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
          boolean own = f.getValue().isJsonPrimitive() && f.getValue().getAsString().equals(sample);
          profile.add(f.getKey(), own ? like(f.getValue(), String.valueOf(uid + 1)) : empty(f.getValue()));
        }
      }
    }
    profile.addProperty("uid", String.valueOf(uid + 1));
    profile.addProperty("mobile", mobile);
    JsonObject a = new JsonObject();
    a.addProperty("uid", String.valueOf(uid + 1));
    a.addProperty("mobile", mobile);
    a.addProperty("password", "");
    a.addProperty("token", "token-" + (uid + 1) + "-" + Long.toHexString(System.nanoTime()));
    a.add("profile", profile);
    a.add("new", accountNew.deepCopy());
    accounts.add(a);
    record("signed up " + mobile + " as " + (uid + 1));
    return a;
  }

  private static String uidOf(String token) {
    JsonObject a = account(token);
    return a != null ? a.get("uid").getAsString() : token;
  }

  /** The account that token signs in, or null. */
  private static JsonObject account(String token) {
    for (JsonObject a : accounts) {
      if (a.get("token").getAsString().equals(token)) return a;
    }
    return null;
  }

  // ---- what the app writes: accounts and lists ----

  /**
   * The account a request names by a uid, userId or mobile in its body or a path variable; one that
   * names none is the signed-in account's.
   */
  private static JsonObject named(JsonElement in, String key, String route, JsonObject own) {
    List<String> names = new ArrayList<>();
    for (String f : new String[] {"uid", "userId", "mobile"}) if (field(in, f) != null) names.add(field(in, f));
    String[] t = route == null ? new String[0] : route.split("/"), p = key.split("/");
    for (int i = 0; i < t.length && i < p.length; i++) if (t[i].startsWith("{")) names.add(p[i]);
    if (names.isEmpty()) return own;
    for (JsonObject a : accounts) {
      if (names.contains(a.get("uid").getAsString()) || names.contains(a.get("mobile").getAsString())) return a;
    }
    return null;
  }

  /**
   * An account other than the owner of the data file's records gets its own copy of each endpoint
   * that "perAccount" names (every answer of its path: query keys too), emptied (see empty; where the
   * owner's uid was, its uid), or the answer its "start" gives (a week's days, full energy,
   * withdrawal tiers, tasks not yet done; true: the data file's own, the tier map), into its "endpoints", before its first read or write; it
   * then reads and writes its own records there. A record between two accounts is both's: the
   * owner's records of a list that "between" names, that name the account (a field holds its uid),
   * are also in the account's copy of the list "between" pairs with it, about the owner (see about;
   * a record that names both, a message, as it is; {"METHOD /path": {FIELD: value}}: with the values
   * that are each side's own, an unread count): the sample's follows and chats hold for both.
   */
  private static void ownRecords(JsonObject account) {
    String uid = account.get("uid").getAsString();
    if (owner == null || owner.equals(uid)) return;
    if (!account.has("endpoints")) account.add("endpoints", new JsonObject());
    JsonObject mine = account.getAsJsonObject("endpoints");
    Set<String> made = new HashSet<>();
    for (Map.Entry<String, JsonElement> e : endpoints.entrySet()) {
      if (perAccount.contains(e.getKey().split("[? ]", 3)[0] + " " + e.getKey().split("[? ]", 3)[1]) && !mine.has(e.getKey()) && made.add(e.getKey())) {
        mine.add(e.getKey(), start.has(e.getKey()) ? empty(start.get(e.getKey()).isJsonPrimitive() ? initial.get(e.getKey()) : start.get(e.getKey()), owner, uid, true) : empty(e.getValue(), owner, uid, false));
      }
    }
    if (made.isEmpty()) return;
    JsonObject theirs = accounts.stream().filter(a -> a.get("uid").getAsString().equals(owner)).findFirst().map(Backend::profile).orElse(null), me = profile(account);
    for (Map.Entry<String, JsonElement> b : between.entrySet()) {
      String ours = b.getValue().isJsonObject() ? b.getValue().getAsJsonObject().keySet().iterator().next() : b.getValue().getAsString();
      JsonObject own = b.getValue().isJsonObject() ? b.getValue().getAsJsonObject().getAsJsonObject(ours) : new JsonObject();   // the values each side's own: its unread count
      JsonArray from = endpoints.has(b.getKey()) ? listOf(endpoints.get(b.getKey()), null) : null, shape = endpoints.has(ours) ? listOf(endpoints.get(ours), null) : null;
      JsonArray into = from == null || shape == null || theirs == null || me == null || !made.contains(ours) ? null : place(mine.get(ours), endpoints.get(ours), shape);
      if (into != null) for (JsonElement r : from) if (names(r, uid)) {
        JsonObject copy = names(r, owner) ? r.deepCopy().getAsJsonObject() : about(r.getAsJsonObject(), me, theirs);
        for (Map.Entry<String, JsonElement> e : own.entrySet()) if (copy.has(e.getKey())) copy.add(e.getKey(), e.getValue().deepCopy());
        into.add(copy);
        count(mine.get(ours), into, 1);
      }
    }
  }

  /** Whether one of the record's fields holds the uid. */
  private static boolean names(JsonElement r, String uid) {
    return r.isJsonObject() && r.getAsJsonObject().entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(uid));
  }

  /**
   * The record about the other account: its fields that held the account's own values (its uid or
   * name in any field, another of its profile's values under the field's name) hold the other's.
   */
  private static JsonObject about(JsonObject r, JsonObject was, JsonObject now) {
    JsonObject out = r.deepCopy();
    for (Map.Entry<String, JsonElement> e : r.entrySet()) {
      String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null;
      String k = v == null ? null : v.equals(field(was, "uid")) ? "uid" : v.equals(field(was, "username")) ? "username" : v.equals(field(was, e.getKey())) ? e.getKey() : null;
      if (k != null && now.get(k) != null && now.get(k).isJsonPrimitive()) out.add(e.getKey(), like(e.getValue(), now.get(k).getAsString()));
    }
    return out;
  }

  /**
   * An account write: its fields go to the account's profile (a new* field, such as newMobile, to the
   * field it renews), and those the account signs in with (mobile, password) change them.
   */
  private static void change(JsonObject account, JsonElement in) {
    if (account == null || in == null || !in.isJsonObject()) return;
    if (!account.has("profile")) account.add("profile", new JsonObject());
    for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
      String name = e.getKey().matches("new[A-Z].*") ? Character.toLowerCase(e.getKey().charAt(3)) + e.getKey().substring(4) : e.getKey();
      account.getAsJsonObject("profile").add(name, e.getValue());
      if (account.has(name) && e.getValue().isJsonPrimitive() && !name.equals("uid")) account.add(name, e.getValue());
    }
  }

  /**
   * The profile fields that an account write the data file's account "sets" names sets: a number,
   * true/false or "=TEXT" (see text) that value, else the value sent under the name it gives.
   */
  private static JsonObject sets(JsonObject spec, JsonElement in, JsonObject own) {
    JsonObject out = new JsonObject();
    JsonObject sent = in != null && in.isJsonObject() ? in.getAsJsonObject() : new JsonObject();
    for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
      String v = e.getValue().getAsString();
      JsonElement value = !e.getValue().getAsJsonPrimitive().isString() ? e.getValue() : v.startsWith("=") ? new JsonPrimitive(text(v.substring(1), sent, own)) : at(sent, v);
      if (value != null) out.add(e.getKey(), value.deepCopy());
    }
    return out;
  }

  /**
   * An account read: the fields of the answer's objects that the account's profile holds answer its
   * values (a password masked), and those of a new account's own fields (the data file's account
   * "new": "=TEXT", each {path} its profile's value now).
   */
  private static JsonObject overlay(JsonElement out, JsonObject account) {
    if (account == null || !account.has("profile") || !out.isJsonObject()) return account;
    for (Map.Entry<String, JsonElement> part : out.getAsJsonObject().entrySet()) {
      if (!part.getValue().isJsonObject()) continue;
      JsonObject o = part.getValue().getAsJsonObject();
      for (Map.Entry<String, JsonElement> e : account.getAsJsonObject("profile").entrySet()) {
        if (o.has(e.getKey())) o.add(e.getKey(), e.getKey().equals("password") ? new JsonPrimitive("******") : e.getValue());
      }
      if (account.has("new")) for (Map.Entry<String, JsonElement> e : account.getAsJsonObject("new").entrySet()) {
        if (o.has(e.getKey())) o.addProperty(e.getKey(), text(e.getValue().getAsString().substring(1).replace("{base}/", base), account.getAsJsonObject("profile"), null));
      }
    }
    return account;
  }

  /**
   * An account read's fields that the data file's account "counts" names (its fans, its follows)
   * count the account's records of the read it names there, so they agree with its lists.
   */
  private static void counts(JsonElement out, JsonObject account) {
    if (account == null || !out.isJsonObject()) return;
    for (Map.Entry<String, JsonElement> c : accountCounts.entrySet()) {
      String read = c.getValue().getAsString();
      JsonObject holder = account.has("endpoints") && account.getAsJsonObject("endpoints").has(read) ? account.getAsJsonObject("endpoints") : endpoints;
      JsonArray list = holder.has(read) ? listOf(holder.get(read), null) : null;
      if (list != null) for (JsonElement part : out.getAsJsonObject().asMap().values()) if (part.isJsonObject() && part.getAsJsonObject().has(c.getKey())) part.getAsJsonObject().addProperty(c.getKey(), list.size());
    }
  }

  /**
   * A write that the data file's "lists" names changes the endpoints it names there (endpoint -> the
   * field that holds a record's id, or {"id": that field (or "FIELD=NAME": the write sends the id under NAME, an appeal's appealId; "FIELD==TEXT": the id is TEXT, see text, whatever it sends: the system notices' row, type 5), FIELD: "where.in.what.was.sent" (a step
   * past an id goes on in the record or user it names, see at: "taskId.taskName"), or the value the write sets:
   * a number, true or false, "=TEXT" (each {path} in it what was sent there, else the signed-in
   * user's); or the amount it changes a number by:
   * "+N", "-N", or "+name", "-name" for the number that the write sends under name, else that the
   * record it names holds, see amount; a key "FIELD if name=value" gives FIELD its value or amount only for a write
   * that sends that value: a short review, seniorPeopleSay 0, adds to shortCommentCount; ...}). What was sent: the body's fields, the query's and the path variables'. The
   * values and amounts of a list whose id field is uid go to the records of the write's account (the
   * one it names by uid, userId or mobile, else the signed-in one; once to its profile's field of that
   * name, which its account reads answer), unless the list names the field the id is sent in
   * ("uid": "id"). A removal (DELETE, or a path part del*, remove*, clear*, cancel*) takes the records with the ids it sends (a body array, the body's id field or the field the list names for it,
   * else that of the record it takes out of another of its lists, the one whose id field holds the
   * "id" it sends or its last path part, else "id", else the last path part: a deleted review's store) out of their lists, or, where the list names values, sets them
   * on those records. Any other write sets the values the list names, and with them the fields it
   * names from what was sent ("LIST.FIELD" too), on the records served with its id (what it sends in the list's id
   * field, or in the field the list names for it, or in a path variable of that name; in every answer of the endpoint): a resubmitted
   * record under review again, say (an appeal sent again with its id: its reason and pictures; a body that is a list of
   * records sets the record's lists whose records hold only fields sent to one record per sent one, a store's devices); or, where none is (it sends no id, or an empty one: 0) and it names no amount nor "add": false, adds its record
   * at the front of the list (at the end where the ids are dates; in a list grouped by year, in its year's group, see place; in place of one with the same id, which goes from another group;
   * a record whose pid names one of the list's records joins that record's own list, its replies; a list of replies, whose records
   * hold a pid, takes only a record that sends one),
   * or, where the endpoint answers one record (its path variable is named as the id field, or it
   * holds no list of such records), answers it for its id (the path's variable, else the query's id field: ?FIELD=ID;
   * where it answers none, null, the record takes the shape of another id's, a first application, say;
   * "LIST.FIELD" makes that answer's list one record per value sent: a comparison's products). A new
   * record: the first record's fields (of the data file's list, where the list is empty: an
   * account's own copy, see ownRecords, or one its writes emptied), empty (its flags kept); in the part that holds the id, the record served
   * under the id the write sent (that one, else, or where it holds more of the part's fields, the one
   * served elsewhere under the list's id field that holds most of them; a field the part holds keeps its kind); what was sent (joined with what the writes
   * whose ids it names sent; a body that is a list of records sends the first one, and each list of
   * the record takes one record per sent one, see row; where the list's records hold no list, each
   * sent record is a record of its own: products added to a shortlist), with a new id unless it sends one (the next
   * number, or now where the ids are dates), and the fields the list names from it (its new id
   * included; "LIST.FIELD": one record of that list per value sent, the value in FIELD, its picture
   * records, say; "PART.FIELD": FIELD of the record's part, a collected topic's data.discussId) or from the records another endpoint ("METHOD /path") serves; empty times and dates are
   * now (in the first record's shape); empty uids, and the empty fields of a record whose uid is the
   * signed-in user's, the signed-in user's (not those the write sent); an empty value sent for a
   * number leaves it 0. A numeric "data" answers
   * the new id, a record "data" the record kept. A number named total or totalCount beside a list,
   * or after it (LISTCount: a comment's childrenCount), rises or falls by the records added to it or taken out. A record between two accounts: a
   * list's target named by a field (not "METHOD /path") that the write sends an account's uid in
   * holds the targets that the write changes of that account's records (a follow's followed, a
   * message's receiver), as its own write would, on what was sent joined by the writing account's
   * profile (the new record about the writer: its uid, name, avatar).
   */
  private static void keep(String key, String route, JsonElement in, JsonObject own, JsonElement out) {
    String write = route != null && lists.has(route) ? route : key;
    keep(write, lists.has(write) ? lists.getAsJsonObject(write) : new JsonObject(), key, route, in, own, out);
  }

  private static void keep(String write, JsonObject all, String key, String route, JsonElement in, JsonObject own, JsonElement out) {
    JsonObject targets = new JsonObject(), others = new JsonObject();
    for (Map.Entry<String, JsonElement> t : all.entrySet()) (t.getKey().contains(" ") ? targets : others).add(t.getKey(), t.getValue());
    JsonArray rows = in != null && in.isJsonArray() && in.getAsJsonArray().size() > 0 && in.getAsJsonArray().get(0).isJsonObject() ? in.getAsJsonArray() : null;
    JsonObject apart = new JsonObject();   // a target whose records (with its id field) hold no list to take the records sent: each sent record is one of its own
    if (rows != null) for (String t : new ArrayList<>(targets.keySet())) {
      String f = targets.get(t).isJsonObject() ? targets.get(t).getAsJsonObject().get("id").getAsString().split("=")[0] : targets.get(t).getAsString();
      JsonArray l = initial.has(t) ? listOf(initial.get(t), f) : null;
      if (l != null && l.size() > 0 && l.get(0).isJsonObject() && l.get(0).getAsJsonObject().entrySet().stream().noneMatch(e -> e.getValue().isJsonArray())) apart.add(t, targets.remove(t));
    }
    if (apart.size() > 0) for (JsonElement r : rows) keep(write, apart, key, route, r, own, out);
    JsonObject record = rows != null ? rows.get(0).getAsJsonObject().deepCopy() : in != null && in.isJsonObject() ? in.getAsJsonObject().deepCopy() : new JsonObject();
    for (Map.Entry<String, JsonElement> e : new ArrayList<>(record.entrySet())) {
      JsonObject before = e.getValue().isJsonPrimitive() ? sent.get(e.getValue().getAsString()) : null;
      if (before != null) for (Map.Entry<String, JsonElement> f : before.entrySet()) if (!record.has(f.getKey())) record.add(f.getKey(), f.getValue());
    }
    String id = null;
    JsonObject kept = null;
    Set<String> profiled = new HashSet<>();
    JsonObject gone = null;   // the record a removal takes out, where one of its lists holds the "id" it sends
    if (write.startsWith("DELETE ") || REMOVAL.matcher(write).find()) for (Map.Entry<String, JsonElement> t : targets.entrySet()) {
      String f = t.getValue().isJsonObject() ? t.getValue().getAsJsonObject().get("id").getAsString().split("=")[0] : t.getValue().getAsString();
      String sends = field(in, "id") != null ? field(in, "id") : key.substring(key.lastIndexOf('/') + 1);   // the "id" it sends, else its last path part
      if (gone == null && endpoints.has(t.getKey())) gone = find(endpoints.get(t.getKey()), f, sends, null);
    }
    for (Map.Entry<String, JsonElement> t : targets.entrySet()) {
      JsonObject spec = t.getValue().isJsonObject() ? t.getValue().getAsJsonObject().deepCopy() : new JsonObject();
      for (Map.Entry<String, JsonElement> e : spec.entrySet()) if (e.getValue().getAsString().startsWith("=")) e.setValue(new JsonPrimitive(text(e.getValue().getAsString(), record, own)));
      String[] idOf = (spec.has("id") ? spec.get("id").getAsString() : t.getValue().getAsString()).split("=", 2);   // "FIELD=NAME": the id is sent under NAME; "FIELD==TEXT": it is TEXT
      String field = idOf[0], as = idOf.length > 1 ? idOf[1] : spec.has(field) ? spec.get(field).getAsString() : field;
      String of = as.startsWith("=") ? text(as.substring(1), record, own) : field(in, as);   // "if": only for an id the account's records there hold; "FIELD if ...": FIELD's value for one
      if (spec.has("if") && !held(spec.remove("if").getAsString(), own, field, of)) continue;
      boolean every = spec.remove("every") != null;   // "every": its amounts reach every account's copy of the records too
      for (String k : new ArrayList<>(spec.keySet())) if (k.contains(" if ")) {   // "FIELD if name=value": FIELD's value for a write that sends that value
        JsonElement v = spec.remove(k);
        String c = k.split(" if ", 2)[1];
        if (c.contains(" ") ? held(c, own, field, of) : c.split("=", 2)[1].equals(field(in, c.split("=", 2)[0]))) spec.add(k.split(" if ", 2)[0], v);
      }
      JsonObject values = new JsonObject(), given = new JsonObject();
      boolean by = false;
      for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
        String v = e.getValue().getAsString();
        if (e.getKey().equals("add")) continue;
        if (!e.getValue().getAsJsonPrimitive().isString() || v.startsWith("=")) {
          values.add(e.getKey(), e.getValue());
        } else if (v.matches("[+-].+")) {
          by = true;
          BigDecimal amount = amount(v.substring(1), record, targets);
          if (amount != null) values.addProperty(e.getKey(), (v.startsWith("-") ? amount.negate() : amount).toPlainString());
        } else if (!e.getKey().equals("id") && at(record, v) != null) {
          JsonElement g = at(record, v);
          given.add(e.getKey(), g.isJsonPrimitive() && g.getAsJsonPrimitive().isString() ? new JsonPrimitive("=" + g.getAsString()) : g);
        }
      }
      if (values.size() > 0) for (Map.Entry<String, JsonElement> e : given.entrySet()) values.add(e.getKey(), e.getValue());   // set with the values
      JsonObject holder = own != null && own.has("endpoints") && own.getAsJsonObject("endpoints").keySet().stream().anyMatch(k -> k.split("\\?")[0].equals(t.getKey().split("\\?")[0])) ? own.getAsJsonObject("endpoints") : endpoints;
      JsonElement body = holder.get(t.getKey());
      if (body == null && values.size() == 0) continue;
      JsonObject who = (by || values.size() > 0) && field.equals("uid") && !spec.has(field) ? named(in, key, route, own) : null;
      JsonObject profile = who != null && who.has("profile") ? who.getAsJsonObject("profile") : null;   // the account reads answer its profile's fields
      if (profile != null) for (Map.Entry<String, JsonElement> e : values.entrySet()) if (profile.has(e.getKey()) && profiled.add(e.getKey())) profile.add(e.getKey(), value(e.getValue(), profile.get(e.getKey())));
      if (write.startsWith("DELETE ") || REMOVAL.matcher(write).find()) {
        Set<String> ids = new HashSet<>();
        if (in != null && in.isJsonArray()) for (JsonElement e : in.getAsJsonArray()) if (e.isJsonPrimitive()) ids.add(e.getAsString());
        String sentId = who != null ? who.get("uid").getAsString() : of != null ? of : field(gone, field) != null ? field(gone, field) : field(in, "id");
        if (sentId != null) ids.add(sentId);
        if (ids.isEmpty()) ids.add(key.substring(key.lastIndexOf('/') + 1));
        if (every) every(holder, t.getKey(), field, ids, values);
        if (values.size() > 0) { ownMarks(own, holder, t.getKey(), field, ids, values); mark(holder, t.getKey(), field, ids, values); } else if (!by) remove(body, e -> holds(e, field, ids));
        continue;
      }
      String mine = of != null ? of : variable(key, route, as);   // the id this write sends the list, in its path too (an empty one, 0, none: a new record)
      if (mine != null && mine.matches("0?")) mine = null;
      JsonObject whole = rows == null || mine == null || body == null ? null : find(body, field, mine, null);
      if (whole != null) {   // records sent for the record with that id: its lists of records with the fields sent are what was sent (a store's devices)
        for (Map.Entry<String, JsonElement> e : whole.entrySet()) {
          JsonArray was = e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : null, now = new JsonArray();
          if (was == null || was.isEmpty() || !was.get(0).isJsonObject() || !rows.get(0).getAsJsonObject().keySet().containsAll(was.get(0).getAsJsonObject().keySet())) continue;
          for (JsonElement r : rows) now.add(row(was.get(0).getAsJsonObject(), r.getAsJsonObject()));
          e.setValue(now);
        }
        continue;
      }
      boolean single = t.getKey().contains("{" + field + "}");   // a path variable named as the id: one record
      JsonElement sample = single ? null : initial.get(t.getKey());   // an emptied list (an account's copy, or the owner's) takes the shape of the data file's records
      JsonArray list = body == null || single ? null : listOf(body, field), shape = sample == null ? null : listOf(sample, field);
      boolean sets = by || who != null || spec.has("add") || values.size() > 0 && mine != null && body != null && find(body, field, mine, null) != null;   // only values or amounts: no record added
      JsonArray placed = shape == null || body == null || sets ? null : place(body, sample, shape);   // in a list grouped by year, its year's group
      if (placed != null) list = placed;
      if (id == null && who == null) id = mine != null ? mine : field(in, "id") != null ? field(in, "id") : next(list != null && list.size() == 0 ? sample : body, field);
      Set<String> ids = Set.of(who != null ? who.get("uid").getAsString() : mine != null ? mine : id);
      if (every) every(holder, t.getKey(), field, ids, values);
      if (values.size() > 0 && (ownMarks(own, holder, t.getKey(), field, ids, values) | mark(holder, t.getKey(), field, ids, values)) || by || who != null || body == null || spec.has("add")) continue;
      if (list != null && (list.size() > 0 || shape != null)) {
        JsonObject first = (list.size() > 0 ? list : shape).get(0).getAsJsonObject();
        if (!isEmpty(first.get("pid")) && isEmpty(record.get("pid"))) continue;   // a list of replies (its records answer one: a pid) takes only a reply
        boolean dated = now(first.get(field)) != null;
        JsonObject entry = entry(first, record, rows, field, id, own, spec);
        JsonObject parent = field(in, "pid") == null ? null : find(body, field, field(in, "pid"), null);
        JsonElement replies = parent == null ? null : parent.asMap().values().stream().filter(JsonElement::isJsonArray).findFirst().orElse(null);
        if (replies != null) list = replies.getAsJsonArray();
        int at = 0;
        while (at < list.size() && !holds(list.get(at), field, Set.of(id))) at++;
        if (at == list.size() && list != listOf(body, field)) { String again = id; remove(body, r -> holds(r, field, Set.of(again))); }   // the same id in another group (an older year's) goes
        if (at < list.size()) list.set(at, entry); else { list.asList().add(dated ? list.size() : 0, entry); count(body, list, 1); }
        if (kept == null) kept = entry;
      } else if (body.isJsonObject()) {
        JsonObject one = body.deepCopy().getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : one.entrySet()) {
          JsonElement part = e.getValue().isJsonNull() ? shapeOf(t.getKey(), e.getKey(), field) : e.getValue();   // none yet: shaped as another id's
          if (part != null && part.isJsonObject() && part.getAsJsonObject().has(field)) e.setValue(entry(part.getAsJsonObject(), record, rows, field, id, own, spec));
        }
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) if (at(record, e.getValue().getAsString()) != null) each(one, one, e.getKey(), at(record, e.getValue().getAsString()));   // "LIST.FIELD": its list, one record per value sent
        holder.add(t.getKey().contains("{") ? t.getKey().replaceAll("\\{[^}]*}", id) : t.getKey() + (t.getKey().contains("?") ? "&" : "?") + field + "=" + id, one);
      }
    }
    for (Map.Entry<String, JsonElement> o : others.entrySet()) {   // the other account's records, about the writer
      JsonObject other = accounts.stream().filter(a -> a.get("uid").getAsString().equals(field(in, o.getKey()))).findFirst().orElse(null), me = own == null ? null : profile(own);
      if (other == null || other == own || me == null) continue;
      ownRecords(other);
      JsonObject about = in.getAsJsonObject().deepCopy();
      for (Map.Entry<String, JsonElement> e : me.entrySet()) if (e.getValue().isJsonPrimitive() && !about.has(e.getKey())) about.add(e.getKey(), e.getValue());
      keep(write, o.getValue().getAsJsonObject(), key, route, about, other, new JsonObject());
    }
    JsonElement answered = out.isJsonObject() ? out.getAsJsonObject().get("data") : null;
    if (answered != null && answered.isJsonPrimitive() && answered.getAsJsonPrimitive().isNumber() && answered.getAsLong() != 0) {
      if (id != null && id.matches("\\d+")) out.getAsJsonObject().addProperty("data", Long.parseLong(id));
      sent.put(out.getAsJsonObject().get("data").getAsString(), record);
    } else if (answered != null && answered.isJsonObject() && kept != null) {
      out.getAsJsonObject().add("data", kept.deepCopy());
    }
  }

  /**
   * A list's "every": the amounts a write adds to the records with the ids reach, beside the writer's,
   * every other account's copy of them (the data file's are the owner's): a count counts all, a like's
   * in each account's 我的收藏 rows of the post.
   */
  private static void every(JsonObject holder, String endpoint, String field, Set<String> ids, JsonObject values) {
    JsonObject amounts = new JsonObject();
    for (Map.Entry<String, JsonElement> e : values.entrySet()) if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString() && !e.getValue().getAsString().startsWith("=")) amounts.add(e.getKey(), e.getValue());
    if (holder != endpoints) mark(endpoints, endpoint, field, ids, amounts);
    for (JsonObject a : accounts) if (a.has("endpoints") && a.getAsJsonObject("endpoints") != holder) mark(a.getAsJsonObject("endpoints"), endpoint, field, ids, amounts);
  }

  /**
   * The number that "+name" or "-name" changes a field by: name itself where it is a number, else
   * what the write sent under name, else what the record it names holds (in one of its lists, the
   * first whose id field holds the id it sent, under the list's NAME for it: a crystal box's partId).
   */
  private static BigDecimal amount(String name, JsonObject record, JsonObject targets) {
    JsonElement v = name.matches("[\\d.]+") ? new JsonPrimitive(name) : record.get(name);
    for (Map.Entry<String, JsonElement> t : targets.entrySet()) {
      String[] f = (t.getValue().isJsonObject() ? t.getValue().getAsJsonObject().get("id").getAsString() : t.getValue().getAsString()).split("=");   // "FIELD=NAME": sent under NAME
      JsonObject named = v == null && field(record, f[f.length - 1]) != null && endpoints.has(t.getKey()) ? find(endpoints.get(t.getKey()), f[0], field(record, f[f.length - 1]), null) : null;
      if (named != null) v = named.get(name);
    }
    return v != null && v.isJsonPrimitive() && v.getAsString().matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(v.getAsString()) : null;
  }

  /** What a list's value makes of a record's: a number, true/false or a sent list itself, "=TEXT" the text, an amount (see keep) the sum. */
  private static JsonElement value(JsonElement spec, JsonElement was) {
    if (!spec.isJsonPrimitive() || !spec.getAsJsonPrimitive().isString()) return spec;
    String s = spec.getAsString();
    if (s.startsWith("=")) return new JsonPrimitive(s.substring(1));
    boolean number = was != null && was.isJsonPrimitive() && was.getAsString().matches("-?\\d+(\\.\\d+)?");
    return new JsonPrimitive((number ? new BigDecimal(was.getAsString()) : BigDecimal.ZERO).add(new BigDecimal(s)));
  }

  /** A new id: now where the list's ids are dates or times (in their shape), else the next number above every id the data holds. */
  private static String next(JsonElement body, String field) {
    JsonArray list = body == null ? null : listOf(body, field);
    String now = list == null ? null : now(list.get(0).getAsJsonObject().get(field));
    return now != null ? now : String.valueOf(largest(endpoints, field) + 1);
  }

  /** Now, in the shape of the sample where it is a date or time ("2026-12", "2026-12-15", "2026-12-15 18:00:00", "2026-12-16T09:30:00"), else null. */
  private static String now(JsonElement sample) {
    String s = sample != null && sample.isJsonPrimitive() ? sample.getAsString() : "";
    if (!s.matches("\\d{4}-\\d{2}(-\\d{2}([ T]\\d{2}:\\d{2}:\\d{2})?)?")) return null;
    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).substring(0, s.length());
    return s.length() > 10 ? now.substring(0, 10) + s.charAt(10) + now.substring(11) : now;
  }

  /** The part so named of another answer of the endpoint (another id's) that is a record with the field, or null. */
  private static JsonElement shapeOf(String endpoint, String part, String field) {
    for (Map.Entry<String, JsonElement> e : endpoints.entrySet()) {
      JsonElement p = matches(endpoint, e.getKey()) && e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get(part) : null;
      if (p != null && p.isJsonObject() && p.getAsJsonObject().has(field)) return p;
    }
    return null;
  }

  /** A new record in the shape of the template (see keep). */
  private static JsonObject entry(JsonObject template, JsonObject record, JsonArray rows, String field, String id, JsonObject own, JsonObject spec) {
    JsonObject out = empty(template).getAsJsonObject();
    List<JsonObject> parts = new ArrayList<>(List.of(out));
    for (Map.Entry<String, JsonElement> e : out.entrySet()) if (e.getValue().isJsonObject()) parts.add(e.getValue().getAsJsonObject());
    JsonObject known = id.equals(field(template, field)) ? template : record.has(field) || !record.has("id") ? null : find(endpoints, "id", id, null);
    JsonObject holding = template.has(field) ? template : template.entrySet().stream().map(Map.Entry::getValue)
        .filter(v -> v.isJsonObject() && v.getAsJsonObject().has(field)).map(JsonElement::getAsJsonObject).findFirst().orElse(template);
    JsonObject fullest = known == template ? null : likest(endpoints, field, id, holding, null);
    if (fullest != null && (known == null || alike(fullest, holding) > alike(known, holding))) known = fullest;
    for (JsonObject part : parts) {
      if (part.has(field) && known != null) for (Map.Entry<String, JsonElement> e : known.entrySet()) if (!part.has(e.getKey()) || part.get(e.getKey()).isJsonNull() || e.getValue().isJsonNull() || part.get(e.getKey()).isJsonPrimitive() == e.getValue().isJsonPrimitive()) part.add(e.getKey(), e.getValue().deepCopy());
    }
    for (Map.Entry<String, JsonElement> e : record.entrySet()) {
      if (out.has(e.getKey()) && !(isEmpty(e.getValue()) && out.get(e.getKey()).isJsonPrimitive() && out.get(e.getKey()).getAsJsonPrimitive().isNumber())) out.add(e.getKey(), e.getValue().deepCopy());   // an empty number stays 0
    }
    for (Map.Entry<String, JsonElement> e : template.entrySet()) {
      JsonElement shape = e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0 ? e.getValue().getAsJsonArray().get(0) : null;
      if (rows != null && shape != null && shape.isJsonObject()) for (JsonElement r : rows) out.getAsJsonArray(e.getKey()).add(row(shape.getAsJsonObject(), r.getAsJsonObject()));
    }
    JsonObject with = record.deepCopy();
    if (!with.has(field)) with.add(field, like(template.get(field), id));
    for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
      if (e.getKey().equals("id")) continue;
      String from = e.getValue().getAsString();
      JsonElement v = !e.getValue().getAsJsonPrimitive().isString() || from.startsWith("=") ? value(e.getValue(), null) : endpoints.has(from) ? listOf(endpoints.get(from), null) : at(with, from);
      if (v != null && !each(out, template, e.getKey(), v)) out.add(e.getKey(), v.deepCopy());
    }
    for (Map.Entry<String, JsonElement> e : out.entrySet()) if (isEmpty(e.getValue()) && now(template.get(e.getKey())) != null) e.setValue(new JsonPrimitive(now(template.get(e.getKey()))));
    JsonObject me = own == null ? null : profile(own);
    for (JsonObject part : parts) {
      if (part.has(field) && isEmpty(part.get(field))) part.add(field, like(part.get(field), id));
      if (part.has("createTime") && isEmpty(part.get("createTime"))) {
        part.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
      }
      if (me != null && part.has("uid") && (isEmpty(part.get("uid")) || part.get("uid").getAsString().equals(field(me, "uid")))) {
        for (Map.Entry<String, JsonElement> e : me.entrySet()) if (part.has(e.getKey()) && isEmpty(part.get(e.getKey())) && !(part == out && record.has(e.getKey()))) part.add(e.getKey(), e.getValue());
      }
    }
    return out;
  }

  /**
   * "list.field": the list in out takes one record per value sent, in its field: the one it holds
   * with that value, else one shaped as the template's list's, from the records served elsewhere
   * under that value (see row); "part.field": out's part (an object) takes the value in its field;
   * whether it was one.
   */
  private static boolean each(JsonObject out, JsonObject template, String key, JsonElement v) {
    String[] part = key.split("\\.", 2);
    if (part.length > 1 && out.get(part[0]) != null && out.get(part[0]).isJsonObject()) { out.getAsJsonObject(part[0]).add(part[1], v.deepCopy()); return true; }
    JsonArray shape = part.length > 1 && template.get(part[0]) != null ? listOf(template.get(part[0]), part[1]) : null;
    if (shape == null || !v.isJsonArray()) return false;
    JsonArray records = new JsonArray();
    for (JsonElement x : v.getAsJsonArray()) {
      JsonObject held = x.isJsonPrimitive() && out.get(part[0]) != null ? find(out.get(part[0]), part[1], x.getAsString(), null) : null, given = new JsonObject();
      given.add(part[1], x);
      records.add(held != null ? held.deepCopy() : row(shape.get(0).getAsJsonObject(), given));
    }
    out.add(part[0], records);
    return true;
  }

  /**
   * One record of a list in a new record (a body that is a list sends one per record): the shape's
   * fields, each from what the row sent or from the first record served elsewhere under the id they
   * share (the first field of the shape that the row sends) that holds it.
   */
  private static JsonObject row(JsonObject shape, JsonObject given) {
    JsonObject out = empty(shape).getAsJsonObject();
    String by = shape.keySet().stream().filter(k -> field(given, k) != null).findFirst().orElse(null);
    for (String k : shape.keySet()) {
      JsonObject from = given.has(k) ? given : by == null ? null : find(endpoints, by, field(given, by), k);
      if (from != null) out.add(k, from.get(k).deepCopy());
    }
    return out;
  }

  /** The text with each {path} in it what was sent there, else the signed-in user's (see at). */
  private static String text(String s, JsonObject record, JsonObject own) {
    JsonObject me = own == null ? null : profile(own);
    Matcher m = Pattern.compile("\\{([^}]*)}").matcher(s);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      JsonElement p = at(record, m.group(1));
      if (p == null && me != null) p = at(me, m.group(1));
      m.appendReplacement(out, p == null || !p.isJsonPrimitive() ? "" : Matcher.quoteReplacement(p.getAsString()));
    }
    return m.appendTail(out).toString();
  }

  /**
   * The value at the path ("a.0.b") in v; a step past an id goes on in the record it names (the first
   * record whose field of the step before holds it and that holds the step: "taskId.taskName"), else
   * in the user it names (the first record with that uid that holds the step: "toUid.username").
   */
  private static JsonElement at(JsonElement v, String path) {
    String before = null;
    for (String step : path.split("\\.")) {
      if (v != null && v.isJsonPrimitive()) {
        JsonObject named = before == null ? null : find(endpoints, before, v.getAsString(), step);
        v = named != null ? named : find(endpoints, "uid", v.getAsString(), step);
      }
      before = step;
      v = v == null ? null : v.isJsonArray() && step.matches("\\d+") && Integer.parseInt(step) < v.getAsJsonArray().size() ? v.getAsJsonArray().get(Integer.parseInt(step))
          : v.isJsonObject() ? v.getAsJsonObject().get(step) : null;
    }
    return v;
  }

  /** What the first account read (userInfo) answers the account: its own reply or the data file's, with its profile. */
  private static JsonObject profile(JsonObject account) {
    String read = accountReads.isEmpty() ? "" : accountReads.iterator().next();
    JsonObject holder = account.has("endpoints") && account.getAsJsonObject("endpoints").has(read) ? account.getAsJsonObject("endpoints") : endpoints;
    if (!holder.has(read)) return null;
    JsonObject body = holder.get(read).deepCopy().getAsJsonObject();
    overlay(body, account);
    for (Map.Entry<String, JsonElement> e : body.entrySet()) if (e.getValue().isJsonObject()) return e.getValue().getAsJsonObject();
    return null;
  }

  /** The value in the kind of the sample's (number or text). */
  private static JsonPrimitive like(JsonElement sample, String value) {
    return sample != null && sample.isJsonPrimitive() && sample.getAsJsonPrimitive().isNumber() && value.matches("-?\\d+")
        ? new JsonPrimitive(Long.parseLong(value)) : new JsonPrimitive(value);
  }

  private static boolean isEmpty(JsonElement v) {
    return v == null || v.isJsonNull() || v.isJsonPrimitive() && (v.getAsString().isEmpty() || v.getAsJsonPrimitive().isNumber() && v.getAsDouble() == 0);
  }

  /** The value with its texts "", numbers 0, lists [] (its flags kept: they tell what a list holds). */
  private static JsonElement empty(JsonElement v) {
    return empty(v, null, null, false);
  }

  /** The same (or the value itself, where kept), with the owner's uid, where it was, the uid given. */
  private static JsonElement empty(JsonElement v, String owner, String uid, boolean kept) {
    if (v.isJsonArray()) {
      JsonArray out = new JsonArray();
      if (kept) for (JsonElement e : v.getAsJsonArray()) out.add(empty(e, owner, uid, kept));
      return out;
    }
    if (v.isJsonObject()) {
      JsonObject out = new JsonObject();
      for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) out.add(e.getKey(), empty(e.getValue(), owner, uid, kept));
      return out;
    }
    if (v.isJsonNull()) return v;
    JsonPrimitive p = v.getAsJsonPrimitive();
    if (p.getAsString().equals(owner)) return like(p, uid);
    if (kept) return p;
    return p.isNumber() ? new JsonPrimitive(0) : p.isBoolean() ? p : new JsonPrimitive("");
  }

  /** Whether a record holds one of the ids in its field, or in the field of one of its objects. */
  private static boolean holds(JsonElement v, String field, Set<String> ids) {
    if (!v.isJsonObject()) return false;
    JsonElement own = v.getAsJsonObject().get(field);
    if (own != null && own.isJsonPrimitive()) return ids == null || ids.contains(own.getAsString());
    for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) if (e.getValue().isJsonObject() && holds(e.getValue(), field, ids)) return true;
    return false;
  }

  /**
   * Takes the records that picks chooses out of every list in v (a total beside a list falls by as
   * many); a group in a list that holds only its records' list, emptied so, goes too: a day of the
   * visit history.
   */
  private static void remove(JsonElement v, java.util.function.Predicate<JsonElement> picks) {
    if (v.isJsonArray()) v.getAsJsonArray().asList().removeIf(picks);
    List<JsonElement> emptied = new ArrayList<>();
    for (JsonElement e : children(v)) {
      int before = e.isJsonArray() ? e.getAsJsonArray().size() : 0;
      JsonElement only = e.isJsonObject() && e.getAsJsonObject().size() == 1 ? e.getAsJsonObject().asMap().values().iterator().next() : null;
      boolean held = only != null && only.isJsonArray() && !only.getAsJsonArray().isEmpty();
      remove(e, picks);
      if (e.isJsonArray() && e.getAsJsonArray().size() != before) count(v, e.getAsJsonArray(), e.getAsJsonArray().size() - before);
      if (held && only.getAsJsonArray().isEmpty()) emptied.add(e);
    }
    if (v.isJsonArray()) v.getAsJsonArray().asList().removeIf(g -> emptied.stream().anyMatch(x -> x == g));
  }

  /** Adds n to the number named total or totalCount beside the list, or after it (LISTCount: a comment's childrenCount), in the object in v that holds it. */
  private static void count(JsonElement v, JsonArray list, int n) {
    for (JsonElement e : children(v)) {
      if (e != list) count(e, list, n);
      else if (v.isJsonObject()) for (String f : new String[] {"total", "totalCount", v.getAsJsonObject().entrySet().stream().filter(x -> x.getValue() == list).findFirst().get().getKey() + "Count"}) {
        JsonElement t = v.getAsJsonObject().get(f);
        if (t != null && t.isJsonPrimitive() && t.getAsJsonPrimitive().isNumber()) v.getAsJsonObject().addProperty(f, t.getAsLong() + n);
      }
    }
  }

  /**
   * Sets the values on the records whose field holds one of the ids, in every answer of the endpoint
   * (its query keys and ids too); whether one held it.
   */
  private static boolean mark(JsonObject holder, String endpoint, String field, Set<String> ids, JsonObject values) {
    boolean held = false;
    for (Map.Entry<String, JsonElement> e : holder.entrySet()) {
      if (matches(endpoint.split("\\?")[0], e.getKey().split("\\?")[0])) held |= mark(e.getValue(), field, ids, values);
    }
    return held;
  }

  private static boolean mark(JsonElement v, String field, Set<String> ids, JsonObject values) {
    boolean held = holds(v, field, ids) && v.getAsJsonObject().has(field);
    if (held) for (Map.Entry<String, JsonElement> e : values.entrySet()) if (!each(v.getAsJsonObject(), v.getAsJsonObject(), e.getKey(), e.getValue())) v.getAsJsonObject().add(e.getKey(), value(e.getValue(), v.getAsJsonObject().get(e.getKey())));
    for (JsonElement e : children(v)) held |= mark(e, field, ids, values);
    return held;
  }

  /** The elements of a list, the values of an object; none for a single value. */
  private static Iterable<JsonElement> children(JsonElement v) {
    return v.isJsonArray() ? v.getAsJsonArray() : v.isJsonObject() ? v.getAsJsonObject().asMap().values() : List.of();
  }

  /** The first list in v (depth first) whose records have the field (a null field: the first list). */
  private static JsonArray listOf(JsonElement v, String field) {
    if (v.isJsonArray() && (field == null || v.getAsJsonArray().size() > 0 && holds(v.getAsJsonArray().get(0), field, null))) return v.getAsJsonArray();
    for (JsonElement e : children(v)) {
      JsonArray list = listOf(e, field);
      if (list != null) return list;
    }
    return null;
  }

  /**
   * The list in v at the place where sample holds the list (in an account's emptied copy of the sample, see ownRecords), or null;
   * where the sample's list is in a group (a list of groups: a year's records), in the group of the year now (the first group
   * where the groups hold no year), which a list of groups lacking it first takes: the sample's group that holds the list,
   * emptied, its year now's, placed in the groups' order (newest first unless they run the other way).
   */
  private static JsonArray place(JsonElement v, JsonElement sample, JsonArray list) {
    if (sample == list) return v.isJsonArray() ? v.getAsJsonArray() : null;
    if (v.isJsonArray() && sample.isJsonArray() && sample.getAsJsonArray().size() > 0) {
      JsonArray groups = v.getAsJsonArray();
      JsonElement first = sample.getAsJsonArray().asList().stream().filter(g -> within(g, list)).findFirst().orElse(null);   // the sample's group that holds the list
      if (first == null) return null;
      String year = new SimpleDateFormat("yyyy").format(new Date());
      String by = first.isJsonObject() ? first.getAsJsonObject().keySet().stream().filter(k -> String.valueOf(field(first, k)).matches("\\d{4}")).findFirst().orElse(null) : null;
      JsonElement group = by == null ? (groups.isEmpty() ? null : groups.get(0)) : groups.asList().stream().filter(g -> year.equals(field(g, by))).findFirst().orElse(null);
      boolean none = group == null;
      if (none) group = empty(first);
      if (none && by != null) group.getAsJsonObject().add(by, like(first.getAsJsonObject().get(by), year));
      JsonArray found = place(group, first, list);
      if (none && found != null) {
        boolean rising = by != null && groups.size() > 1 && String.valueOf(field(groups.get(0), by)).compareTo(String.valueOf(field(groups.get(groups.size() - 1), by))) < 0;
        int at = 0;
        while (by != null && at < groups.size() && (rising ? String.valueOf(field(groups.get(at), by)).compareTo(year) < 0 : String.valueOf(field(groups.get(at), by)).compareTo(year) > 0)) at++;
        groups.asList().add(at, group);
      }
      return found;
    }
    if (!v.isJsonObject() || !sample.isJsonObject()) return null;
    for (Map.Entry<String, JsonElement> e : sample.getAsJsonObject().entrySet()) {
      JsonArray found = v.getAsJsonObject().has(e.getKey()) ? place(v.getAsJsonObject().get(e.getKey()), e.getValue(), list) : null;
      if (found != null) return found;
    }
    return null;
  }

  /** Whether v is or holds the element. */
  private static boolean within(JsonElement v, JsonElement e) {
    if (v == e) return true;
    for (JsonElement c : children(v)) if (within(c, e)) return true;
    return false;
  }

  /** Whether the account's records of the endpoint (its own, else the data file's) hold one whose field holds the id. */
  private static boolean held(String endpoint, JsonObject own, String field, String id) {
    return holding(endpoint, own, field, id) != null;
  }

  /** The first of the account's records of the endpoint (its own, else the data file's) whose field holds the id, or null. */
  private static JsonObject holding(String endpoint, JsonObject own, String field, String id) {
    JsonObject holder = own != null && own.has("endpoints") && own.getAsJsonObject("endpoints").has(endpoint) ? own.getAsJsonObject("endpoints") : endpoints;
    return id != null && holder.has(endpoint) ? find(holder.get(endpoint), field, id, null) : null;
  }

  // ---- marks: on a record all accounts share, the fields whose value is the asking account's own ----

  /**
   * A write of an account other than the owner keeps the values it sets on the data file's records
   * (not its own copies) in fields that are marks of the endpoint as its own, per record id, and takes
   * them out of those it sets there (a like's count still counts all); whether it kept any.
   */
  private static boolean ownMarks(JsonObject own, JsonObject holder, String endpoint, String field, Set<String> ids, JsonObject values) {
    JsonObject spec = marks.has(endpoint.split("\\?")[0]) ? marks.getAsJsonObject(endpoint.split("\\?")[0]) : null;
    JsonObject mine = spec == null || holder != endpoints ? null : mine(own, endpoint.split("\\?")[0]);
    boolean kept = false;
    if (mine != null) for (String f : new ArrayList<>(values.keySet())) if (spec.has(f)) {
      JsonElement v = value(values.remove(f), null);
      for (String id : ids) { if (!mine.has(field + "=" + id)) mine.add(field + "=" + id, new JsonObject()); mine.getAsJsonObject(field + "=" + id).add(f, v); }
      kept = true;
    }
    return kept;
  }

  /** An account's own marks on the endpoint's records ("FIELD=ID" -> mark -> value), or null for the owner (the data file's records hold his). */
  private static JsonObject mine(JsonObject own, String endpoint) {
    if (own == null || owner == null || owner.equals(own.get("uid").getAsString())) return null;
    if (!own.has("marks")) own.add("marks", new JsonObject());
    if (!own.getAsJsonObject("marks").has(endpoint)) own.getAsJsonObject("marks").add(endpoint, new JsonObject());
    return own.getAsJsonObject("marks").getAsJsonObject(endpoint);
  }

  /**
   * The marks of the records in an answer to a signed-in account, its own: one that a list of its own
   * records implies ("METHOD /path?name") is set where its records there hold one whose field name
   * holds the record's (the value that one holds under the mark's name, else true or 1), else unset
   * (false or 0): a search's hasFollow, a person's isFollow (among its follows) and isFollowed (its
   * fans); one given as "METHOD /path?FIELD=NAME" is set where the records that endpoint answers the
   * same request (the account's own, else the data file's) hold one whose FIELD holds what the request
   * sends under NAME (a store's getIsCollect: among its collections of the type sent); any other mark (a like, a sign-up) of an account other than the owner (his are what the
   * data file's records hold, changed by his writes as the lists say) answers what its own writes set
   * on the record (see ownMarks), else the value the data file gives for none.
   */
  private static void marked(JsonElement v, JsonObject spec, JsonObject own, JsonObject mine, Function<String, String> sends) {
    JsonObject r = v.isJsonObject() ? v.getAsJsonObject() : null;
    if (r != null) for (Map.Entry<String, JsonElement> m : spec.entrySet()) {
      String s = m.getValue().getAsString();
      if (!r.has(m.getKey())) continue;
      if (m.getValue().getAsJsonPrimitive().isString() && s.contains("?")) {
        String[] by = s.split("\\?")[1].split("=", 2);
        JsonObject held = by.length > 1 ? answering(s.split("\\?")[0], own, by[0], sends.apply(by[1]), sends) : holding(s.split("\\?")[0], own, by[0], field(r, by[0]));
        boolean bool = r.get(m.getKey()).isJsonPrimitive() && r.get(m.getKey()).getAsJsonPrimitive().isBoolean();
        r.add(m.getKey(), held != null && !isEmpty(held.get(m.getKey())) ? held.get(m.getKey()) : bool ? new JsonPrimitive(held != null) : new JsonPrimitive(held != null ? 1 : 0));
      } else if (mine != null) {
        JsonElement set = m.getValue();
        for (Map.Entry<String, JsonElement> e : mine.entrySet()) if (e.getValue().getAsJsonObject().has(m.getKey()) && e.getKey().split("=", 2)[1].equals(field(r, e.getKey().split("=", 2)[0]))) set = e.getValue().getAsJsonObject().get(m.getKey());
        r.add(m.getKey(), set.deepCopy());
      }
    }
    for (JsonElement e : children(v)) marked(e, spec, own, mine, sends);
  }

  /** The first of the records that the endpoint answers the request (the account's own, else the data file's) whose field holds the id, or null. */
  private static JsonObject answering(String endpoint, JsonObject own, String field, String id, Function<String, String> sends) {
    JsonElement served = served(endpoint, own, sends);
    return id != null && served != null ? find(served, field, id, null) : null;
  }

  /** What the endpoint answers the request: the account's own records, else the data file's; or null. */
  private static JsonElement served(String endpoint, JsonObject own, Function<String, String> sends) {
    JsonElement served = own != null && own.has("endpoints") ? data(own.getAsJsonObject("endpoints"), endpoint, endpoint, sends) : null;
    return served != null ? served : data(endpoints, endpoint, endpoint, sends);
  }

  /** The first record in v whose field holds the id (and that holds a value under the name has, unless null). */
  private static JsonObject find(JsonElement v, String field, String id, String has) {
    if (v.isJsonObject() && v.getAsJsonObject().has(field) && v.getAsJsonObject().get(field).isJsonPrimitive()
        && v.getAsJsonObject().get(field).getAsString().equals(id) && (has == null || !isEmpty(v.getAsJsonObject().get(has)))) return v.getAsJsonObject();
    for (JsonElement e : children(v)) {
      JsonObject found = find(e, field, id, has);
      if (found != null) return found;
    }
    return null;
  }

  /** The record in v whose field holds the id and that holds the most of the template's fields (the first of those), or null. */
  private static JsonObject likest(JsonElement v, String field, String id, JsonObject template, JsonObject best) {
    if (v.isJsonObject() && v.getAsJsonObject().has(field) && v.getAsJsonObject().get(field).isJsonPrimitive() && v.getAsJsonObject().get(field).getAsString().equals(id)
        && (best == null || alike(v.getAsJsonObject(), template) > alike(best, template))) best = v.getAsJsonObject();
    for (JsonElement e : children(v)) best = likest(e, field, id, template, best);
    return best;
  }

  /** How many of the template's fields the record holds a value in. */
  private static long alike(JsonObject record, JsonObject template) {
    return template.keySet().stream().filter(k -> !isEmpty(record.get(k))).count();
  }

  /** The largest number that the field holds in v. */
  private static long largest(JsonElement v, String field) {
    long max = 0;
    if (v.isJsonObject()) {
      JsonElement own = v.getAsJsonObject().get(field);
      if (own != null && own.isJsonPrimitive() && own.getAsString().matches("\\d{1,18}")) max = Long.parseLong(own.getAsString());
    }
    for (JsonElement e : children(v)) max = Math.max(max, largest(e, field));
    return max;
  }

  /** Stores each file part under backend.files and answers its URL in "result" (an audio upload's in "msg", where its callers read it). */
  private static MockResponse upload(RecordedRequest request) throws IOException {
    MediaType type = MediaType.parse(request.getHeader("Content-Type"));
    String url = "";
    try (MultipartReader reader = new MultipartReader(request.getBody(), type.parameter("boundary"))) {
      for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
        String disposition = String.valueOf(part.headers().get("Content-Disposition"));
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
        String name = System.currentTimeMillis() + "-" + (m.find() ? m.group(1).replaceAll("[^\\w.-]", "_") : "upload.bin");
        files.mkdirs();
        byte[] content = part.body().readByteArray();
        Files.write(new File(files, name).toPath(), content);
        url = base + "files/" + name;
        record("  stored " + content.length + " bytes, served at " + url);
      }
    }
    JsonObject out = new JsonObject();
    out.addProperty("data", 0);
    out.addProperty("result", url);
    return json(out, 0, request.getPath().endsWith("/uploadAudio") ? url : "ok");
  }

  /**
   * One open socket per user: answers ping with pong, hands person-message frames to the receiver's
   * socket and keeps their message as the write "WS person-message" (see keep) that the data file's
   * lists name.
   */
  private static final class Socket extends WebSocketListener {
    private final String uid;
    private final JsonObject own;

    Socket(String uid, JsonObject own) {
      this.uid = uid;
      this.own = own;
    }

    @Override public void onOpen(WebSocket webSocket, Response response) {
      sockets.put(uid, webSocket);
    }

    @Override public void onMessage(WebSocket webSocket, String text) {
      JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
      String type = frame.has("type") ? frame.get("type").getAsString() : "";
      if (type.equals("ping")) {
        webSocket.send("{\"type\":\"pong\"}");
      } else if (type.equals("person-message")) {
        record("WS " + uid + " " + text);
        JsonElement data = frame.get("data");
        if (data != null && data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
        String receiver = data != null && data.isJsonObject() && data.getAsJsonObject().has("receiverId")
            ? data.getAsJsonObject().get("receiverId").getAsString() : "";
        WebSocket to = sockets.get(receiver);
        if (to != null) to.send(text);
        synchronized (KEPT) {
          keep("WS " + type, null, data, own, new JsonObject());
        }
      }
    }

    @Override public void onClosing(WebSocket webSocket, int code, String reason) {
      webSocket.close(code, null);   // answers the client's close, so the connection ends
    }

    @Override public void onClosed(WebSocket webSocket, int code, String reason) {
      sockets.remove(uid, webSocket);
    }

    @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
      sockets.remove(uid, webSocket);
    }
  }

  // ---- generated files ----

  /** getAllAudioFiles: per ear and frequency, "<dB>dB_<Hz>Hz.wav" from 0 to 120 dB in 5 dB steps. */
  private static JsonObject tones() {
    JsonObject test = new JsonObject();
    for (String ear : EARS) {
      JsonObject byHz = new JsonObject();
      for (int hz : TONE_HZ) {
        JsonArray urls = new JsonArray();
        for (int db = 0; db <= 120; db += 5) urls.add(base + "audio/hearing_test/" + ear + "/" + hz + "Hz/" + db + "dB_" + hz + "Hz.wav");
        byHz.add(hz + "Hz", urls);
      }
      test.add(ear, byHz);
    }
    JsonObject audio = new JsonObject();
    audio.add("speech_test", new JsonArray());
    audio.add("hearing_test", test);
    JsonObject out = new JsonObject();
    out.add("data", audio);
    return out;
  }

  /** One second of a sine tone, 16-bit mono PCM at 44.1 kHz; 120 dB is full scale, each 20 dB less a tenth of it. */
  static byte[] wav(int hz, int db) {
    int rate = 44100, n = rate;
    double amplitude = 32767 * Math.pow(10, (Math.min(db, 120) - 120) / 20.0);
    java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
    b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
    b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
    for (int i = 0; i < n; i++) b.putShort((short) Math.round(amplitude * Math.sin(2 * Math.PI * hz * i / rate)));
    return b.array();
  }

  /** A plain placeholder: one solid colour, chosen from the file name. */
  private static byte[] png(String path) throws IOException {
    BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
    Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
    for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) image.setRGB(x, y, color.getRGB());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  /** A QR code (black on white) of the text, for the QR images the data file names as {base}/qr/TEXT. */
  private static byte[] qr(String text) throws IOException {
    try {
      com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text,
          com.google.zxing.BarcodeFormat.QR_CODE, 300, 300, Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
      BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
      for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(image, "png", out);
      return out.toByteArray();
    } catch (com.google.zxing.WriterException e) {
      throw new IOException(e);
    }
  }

  // ---- envelopes shaped as the caller's response class reads them ----

  /** Method + path -> response type, read from the app's ApiService (Retrofit annotations). */
  private static void readRoutes() {
    routes.clear();
    Method[] methods;
    try {
      methods = Class.forName(API).getMethods();
    } catch (ClassNotFoundException | LinkageError e) {
      System.out.println("[backend] can't read " + API + " (" + e + "): bodies are served as the data file holds them");
      return;
    }
    for (Method m : methods) {
      try {
        readRoute(m);
      } catch (RuntimeException | LinkageError e) {
        System.out.println("[backend] " + m.getName() + ": " + e);
      }
    }
  }

  private static void readRoute(Method m) {
    for (Annotation a : m.getAnnotations()) {
      String name = a.annotationType().getName();
      if (!name.startsWith("retrofit2.http.")) continue;
      String verb = name.substring(15), path;
      try {
        if (verb.equals("HTTP")) {
          verb = (String) a.annotationType().getMethod("method").invoke(a);
          path = (String) a.annotationType().getMethod("path").invoke(a);
        } else if (verb.matches("GET|POST|PUT|DELETE")) {
          path = (String) a.annotationType().getMethod("value").invoke(a);
        } else {
          continue;
        }
      } catch (ReflectiveOperationException e) {
        continue;
      }
      Type t = m.getGenericReturnType();
      if (t instanceof ParameterizedType) t = ((ParameterizedType) t).getActualTypeArguments()[0];
      routes.put(verb + " " + (path.startsWith("/") ? path : "/" + path), t);
    }
  }

  private static MockResponse json(JsonElement body, int code, String msg) {
    if (body.isJsonObject()) {
      JsonObject o = body.getAsJsonObject();
      o.addProperty("code", code);
      if (!o.has("msg") || o.get("msg").isJsonNull() || o.get("msg").getAsString().isEmpty()) o.addProperty("msg", msg);
    }
    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body).replace("{base}/", base));
  }

  private static MockResponse bytes(byte[] content, String type) {
    return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(content));
  }

  /**
   * For an endpoint the data file leaves out: the empty value of the type that the caller reads
   * ("", 0, false, [], and objects with such fields), so the caller finds the shape it reads.
   */
  private static JsonElement fill(Type type, JsonElement value, Map<TypeVariable<?>, Type> vars, int depth) {
    if (type instanceof TypeVariable) type = vars.getOrDefault(type, Object.class);
    if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
    Class<?> raw = raw(type);
    boolean absent = value == null || value.isJsonNull();
    if (raw == String.class || raw == CharSequence.class) return absent ? new JsonPrimitive("") : value;
    if (raw == Boolean.class || raw == boolean.class) return absent ? new JsonPrimitive(false) : value;
    if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != char.class)) return absent ? new JsonPrimitive(0) : value;
    if (Collection.class.isAssignableFrom(raw) || raw.isArray()) {
      Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0]
          : type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType()
          : raw.isArray() ? raw.getComponentType() : Object.class;
      JsonArray out = new JsonArray();
      if (!absent && value.isJsonArray()) for (JsonElement e : value.getAsJsonArray()) out.add(fill(element, e, vars, depth + 1));
      return absent || value.isJsonArray() ? out : value;
    }
    if (Map.class.isAssignableFrom(raw)) return absent ? new JsonObject() : value;
    String pkg = raw.getName();
    if (raw == Object.class || raw.isEnum() || pkg.startsWith("java.") || pkg.startsWith("kotlin.") || pkg.startsWith("android.")) {
      return absent ? JsonNull.INSTANCE : value;
    }
    if (!absent && !value.isJsonObject()) return value;
    if (absent && depth > 3) return JsonNull.INSTANCE;
    Map<TypeVariable<?>, Type> bound = new HashMap<>(vars);
    if (type instanceof ParameterizedType) {
      Type[] args = ((ParameterizedType) type).getActualTypeArguments();
      TypeVariable<?>[] params = raw.getTypeParameters();
      for (int i = 0; i < params.length && i < args.length; i++) {
        Type arg = args[i] instanceof TypeVariable ? vars.getOrDefault(args[i], Object.class) : args[i];
        bound.put(params[i], arg);
      }
    }
    JsonObject in = absent ? new JsonObject() : value.getAsJsonObject();
    JsonObject out = new JsonObject();
    for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
        String name = serializedName(f);
        if (out.has(name)) continue;
        try {
          out.add(name, fill(f.getGenericType(), in.get(name), bound, depth + 1));
        } catch (RuntimeException | LinkageError e) {
          out.add(name, in.has(name) ? in.get(name) : JsonNull.INSTANCE);
        }
      }
    }
    for (Map.Entry<String, JsonElement> e : in.entrySet()) {
      if (!out.has(e.getKey())) out.add(e.getKey(), e.getValue());
    }
    return out;
  }

  private static Class<?> raw(Type type) {
    if (type instanceof Class) return (Class<?>) type;
    if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
    if (type instanceof GenericArrayType) return Object[].class;
    return Object.class;
  }

  private static String serializedName(Field f) {
    for (Annotation a : f.getAnnotations()) {
      if (a.annotationType().getName().equals("com.google.gson.annotations.SerializedName")) {
        try {
          return (String) a.annotationType().getMethod("value").invoke(a);
        } catch (ReflectiveOperationException e) {
          break;
        }
      }
    }
    return f.getName();
  }
}
