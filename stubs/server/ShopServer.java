/*
 * Stand-in for the shop's server, which can't be had here: a small working replacement that keeps
 * addresses in memory and serves the app's three calls, answering in the ApiResult form
 * {"success":..,"data":..}:
 *   GET  address/list    data {"data":[address, ...]}
 *   POST address/delete  {"addressIds":[...]}; fails when an id is unknown
 *   POST address/save    an address; id 0 adds it with a new id, another id changes that address
 * Runs on its own with the port of the app's base_url setting (README.md); tests start it in-process.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {

    private final Map<Integer, JSONObject> addresses = new LinkedHashMap<>();
    private int nextId = 1;
    private final HttpServer http;

    public ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/address/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        new ShopServer(Integer.parseInt(args[0]));
        System.out.println("shop server on port " + args[0]);
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Adds the address when its id is 0, else changes the one with that id; false when there is none.
     */
    public synchronized boolean save(JSONObject address) {
        int id = address.getIntValue("id");
        if (id == 0) {
            id = nextId++;
            address.put("id", id);
        } else if (!addresses.containsKey(id)) {
            return false;
        }
        addresses.put(id, address);
        return true;
    }

    private synchronized JSONObject answer(String call, HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        if ("list".equals(call)) {
            JSONObject data = new JSONObject();
            data.put("data", new ArrayList<>(addresses.values()));
            answer.put("data", data);
            answer.put("success", true);
        } else if ("delete".equals(call)) {
            List<Integer> ids = body(exchange).getJSONArray("addressIds").toJavaList(Integer.class);
            boolean known = addresses.keySet().containsAll(ids);
            if (known) {
                addresses.keySet().removeAll(ids);
            }
            answer.put("success", known);
        } else if ("save".equals(call)) {
            answer.put("success", save(body(exchange)));
        } else {
            return null;
        }
        return answer;
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        return JSON.parseObject(exchange.getRequestBody(), JSONObject.class);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject answer = answer(path.substring(path.lastIndexOf('/') + 1), exchange);
        byte[] body = answer == null ? new byte[0] : JSON.toJSONBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
