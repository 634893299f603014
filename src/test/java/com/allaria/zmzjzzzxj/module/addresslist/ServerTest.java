/*
 * Gives Robolectric tests a live in-process ShopServer: each test gets a fresh server, seeded
 * before it runs and stopped after, so saved or deleted addresses never carry over between tests.
 * Tests then use waitFor to let the app's network answers reach the main thread.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.allaria.nxksiwuksd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.ShopServer;

/**
 * Starts the stand-in server on the port of the app's base_url with two addresses (ids 1 and 2).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer(port());
        // The server hands out ids in save order, so swapping these two calls swaps which person
        // id 1 names.
        server.save(address("张三", "13800000001", "A路1号"));
        server.save(address("李四", "13800000002", "B路2号"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static int port() {
        // Uri.getPort returns -1 when base_url has no explicit port, so base_url must name one.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
    }

    static JSONObject address(String name, String mobile, String detail) {
        JSONObject address = new JSONObject();
        address.put("recipientsName", name);
        address.put("recipientsMobile", mobile);
        address.put("province", "广东省");
        address.put("city", "深圳市");
        address.put("district", "南山区");
        address.put("detailedAddress", detail);
        return address;
    }

    /**
     * Runs the main looper until the server's answer has been delivered there and done holds.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 200 rounds of a 20 ms sleep, about 4 seconds in all, before giving up.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so that a condition first met in the last round still passes.
        if (!done.call()) {
            throw new AssertionError("timed out");
        }
    }
}
