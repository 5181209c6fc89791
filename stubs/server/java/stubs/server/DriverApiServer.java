/*
 * A small stand-in for the driver API server (DriverApp.svc), written for this project from the
 * app's calls. It answers every POST of app.network.ApiService from an in-memory store loaded from
 * stubs/server/driver-data.json, with the JSON keys of app.network.model.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * HTTP server on 127.0.0.1 serving the driver API at /DriverApp.svc/.
 */
public class DriverApiServer {

    private static final String ROOT = "/DriverApp.svc/";
    private static final String[] LOGIN_KEYS = {"Driver_Id", "DCCode", "LoginOTP", "Driver_Name", "Mobileno",
            "Driver_Photo", "VehicleNo", "TripsheetNo", "RunningChallan"};
    private static final String[] TRIP_KEYS = {"DCCode", "Driver_Name", "Mobileno", "Driver_Photo", "VehicleNo",
            "TripsheetNo", "RunningChallan", "StartKm", "VersionCode"};

    /** The live store: drivers, statuses, expenseTypes, expenses and advances. */
    public final JsonObject data;
    private final Map<String, JsonObject> bodies = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextId = 1;
    private HttpServer server;

    /** Loads stubs/server/driver-data.json from the working directory. */
    public DriverApiServer() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/driver-data.json")), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("expenses")) {
            nextId = Math.max(nextId, Integer.parseInt(str(e.getAsJsonObject(), "ID")) + 1);
        }
    }

    /** Binds 127.0.0.1 on the port (0 for any free port) and starts serving. */
    public void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext(ROOT, this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last body posted to the named call, or null if none. */
    public synchronized JsonObject lastBody(String name) {
        return bodies.get(name);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(ROOT.length());
        if ("GET".equals(ex.getRequestMethod()) && name.startsWith("Images/")) {
            byte[] bytes = images.get(name.substring("Images/".length()).replace(".jpg", ""));
            send(ex, bytes == null ? 404 : 200, "image/jpeg", bytes == null ? new byte[0] : bytes);
            return;
        }
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        bodies.put(name, body);
        JsonObject answer = answer(name, body);
        if (answer == null) {
            send(ex, 404, "text/plain", ("No call " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String name, JsonObject body) {
        JsonObject d = find("drivers", "DCCode", str(body, "DCCode"));
        switch (name) {
            case "Login":
                JsonObject login = find("drivers", "Mobileno", str(body, "Mobileno"));
                if (login == null || !str(login, "DCCode").equals(str(body, "DCCode"))) {
                    return refuse("Invalid mobile number or password");
                }
                return list(pick(login, LOGIN_KEYS));
            case "GetDCCode":
                JsonObject byMobile = find("drivers", "Mobileno", str(body, "Mobileno"));
                return byMobile == null ? refuse("Mobile number not registered")
                        : ok("Your DC code is " + str(byMobile, "DCCode"));
            case "GetDriverDetails":
                if (d == null) return refuse("Driver not found");
                JsonObject trip = pick(d, TRIP_KEYS);
                int expense = 0;
                for (JsonElement e : mine("expenses", d)) expense += e.getAsJsonObject().get("Amount").getAsInt();
                double advance = 0;
                for (JsonElement e : mine("advances", d)) advance += e.getAsJsonObject().get("AdvanceAmount").getAsDouble();
                trip.addProperty("TotalExpense", expense);
                trip.addProperty("TotalAdvance", (int) Math.round(advance));
                return list(trip);
            case "UpdateFCMToken":
                if (d == null) return refuse("Driver not found");
                d.addProperty("FCMToken", str(body, "FCMToken"));
                return ok("Token updated");
            case "DriverStatusList":
                return list(data.getAsJsonArray("statuses"));
            case "UpdateDriverStatus":
                if (d == null) return refuse("Driver not found");
                if (find("statuses", "CodeDesc", str(body, "Status")) == null) return refuse("Unknown status");
                d.addProperty("Status", str(body, "Status"));
                d.addProperty("Lat", str(body, "Lat"));
                d.addProperty("Long", str(body, "Long"));
                return ok("Status updated");
            case "GetChallanDetails":
                return d == null ? refuse("Driver not found") : ok("Running challan " + str(d, "RunningChallan"));
            case "ExpenseTypeList":
                return list(data.getAsJsonArray("expenseTypes"));
            case "AddExpense":
                return addExpense(d, body);
            case "RemoveExpense":
                JsonArray expenses = data.getAsJsonArray("expenses");
                for (int i = 0; i < expenses.size(); i++) {
                    String id = str(expenses.get(i).getAsJsonObject(), "ID");
                    if (id.equals(str(body, "ID"))) {
                        expenses.remove(i);
                        images.remove(id);
                        return ok("Expense removed");
                    }
                }
                return refuse("Expense not found");
            case "ExpenseDetails":
                return d == null ? refuse("Driver not found") : list(mine("expenses", d));
            case "AdvanceDetails":
                return d == null ? refuse("Driver not found") : list(mine("advances", d));
            default:
                return null;
        }
    }

    private JsonObject addExpense(JsonObject d, JsonObject body) {
        if (d == null) return refuse("Driver not found");
        int amount;
        try {
            amount = Integer.parseInt(str(body, "Amount").trim());
        } catch (NumberFormatException e) {
            return refuse("Invalid amount");
        }
        if (amount <= 0) return refuse("Invalid amount");
        JsonObject type = find("expenseTypes", "DETID", str(body, "DETID"));
        if (type == null) return refuse("Unknown expense type");
        String id = String.valueOf(nextId);
        String image = "";
        if (!str(body, "Image").isEmpty()) {
            try {
                images.put(id, Base64.getMimeDecoder().decode(str(body, "Image")));
            } catch (IllegalArgumentException e) {
                return refuse("Invalid image");
            }
            image = baseUrl() + "Images/" + id + ".jpg";
        }
        nextId++;
        JsonObject e = new JsonObject();
        e.addProperty("ID", id);
        e.addProperty("DCCode", str(d, "DCCode"));
        e.addProperty("Amount", amount);
        e.addProperty("Trip_Exp_Header", str(type, "Trip_Exp_Details"));
        e.addProperty("Trip_Exp_Details", "Added from the app");
        e.addProperty("TransactionDateTime", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date()));
        e.addProperty("Image", image);
        e.addProperty("TripsheetNo", str(body, "TripsheetNo"));
        data.getAsJsonArray("expenses").add(e);
        return ok("Expense added");
    }

    /** The first entry of the named array whose key has the value, or null. */
    private JsonObject find(String array, String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The entries of the named array that belong to the driver. */
    private JsonArray mine(String array, JsonObject driver) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (str(e.getAsJsonObject(), "DCCode").equals(str(driver, "DCCode"))) out.add(e.deepCopy());
        }
        return out;
    }

    private static JsonObject pick(JsonObject from, String[] keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) out.add(k, from.get(k).deepCopy());
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", "1");
        o.addProperty("Message", message);
        return o;
    }

    private static JsonObject refuse(String message) {
        JsonObject o = ok(message);
        o.addProperty("Success", "0");
        return o;
    }

    private static JsonObject list(JsonElement items) {
        JsonArray array = items.isJsonArray() ? items.getAsJsonArray().deepCopy() : new JsonArray();
        if (items.isJsonObject()) array.add(items);
        JsonObject o = ok("");
        o.add("Response", array);
        return o;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
