/*
 * Tests the manager with the CSJ mix. It covers how initApplication treats an unknown mix,
 * fetching the ad data from a local server and retrying after a failure, Umeng start-up, the
 * single first-install timer and the province block. Each backend test idles the main looper so
 * message 6 runs, then joins Util.adDataThread before asserting, since the fetch finishes on its
 * own thread.
 */
package com.ls.rxgame.Manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.AdDataServer;

public class ManagerTest extends AdTestBase {

    @Override
    protected String mix() {
        return "c";
    }

    @Test
    public void initApplicationKeepsAKnownMix() {
        // An unknown mix and a stale adtype are both expected to reset to "c".
        ConstData.MANAGERMETHOD = "x";
        adORPayOrder.adtype = "g";
        rXmanager.initApplication(RuntimeEnvironment.getApplication());
        assertEquals("c", ConstData.MANAGERMETHOD);
        assertEquals("c", adORPayOrder.adtype);
    }

    @Test
    public void adDataOfTheChannelArrives() throws Exception {
        HttpServer server = AdDataServer.start(new File("stubs/backend/addata.json"));
        try {
            ConstData.ADDATAURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/addata";
            ConstData.CHANNELID = "example";
            // The setup marks the data as fetched, so the flag is cleared here to make
            // initApplication ask the server.
            adORPayOrder.isgetAdData = false;
            rXmanager.initApplication(RuntimeEnvironment.getApplication());
            shadowOf(Looper.getMainLooper()).idle();
            Util.adDataThread.join();
            assertTrue(adORPayOrder.isgetAdData);
            // Each checked value differs from the setup's, so a pass shows that the reply was
            // copied rather than left at the defaults.
            assertEquals(60, adORPayOrder.shownumdata);
            assertEquals("0", adORPayOrder.gdt_v);
            assertArrayEquals(new String[]{"北京市"}, adORPayOrder.provinces);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableBackendIsAskedAgainByTheNextCall() throws Exception {
        HttpServer server = AdDataServer.start(new File("stubs/backend/addata.json"));
        // Stopping the server at once leaves a port that refuses connections, so the first fetch
        // fails.
        server.stop(0);
        ConstData.ADDATAURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/addata";
        adORPayOrder.isgetAdData = false;
        rXmanager.initApplication(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        Util.adDataThread.join();
        assertFalse(adORPayOrder.isgetAdData);

        server = AdDataServer.start(new File("stubs/backend/addata.json"));
        try {
            ConstData.ADDATAURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/addata";
            // With isgetAdData still false, this full-screen request is expected to start a second
            // fetch.
            rXmanager.actionFullAndInsert(0, "full");
            shadowOf(Looper.getMainLooper()).idle();
            Util.adDataThread.join();
            assertTrue(adORPayOrder.isgetAdData);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void umengStartsForY0AndTracksTheSession() {
        rXmanager.onResume();
        // Before Umeng starts, ymcount is expected to stay at its default "no".
        assertEquals("no", activity.getSharedPreferences("ymdata", Context.MODE_PRIVATE).getString("ymcount", "no"));
        ConstData.YOUMENG_KEY = "test-appkey";
        // A po1 list containing "y0" is expected to make initRxADAction start Umeng.
        adORPayOrder.po1 = new String[]{"p1", "y0"};
        rXmanager.initRxADAction(activity, null);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("yes", activity.getSharedPreferences("ymdata", Context.MODE_PRIVATE).getString("ymcount", "no"));
        rXmanager.onResume();
        rXmanager.onPause();
    }

    @Test
    public void firstInstallAdShowsOnceAfterTheDelay() throws Exception {
        adORPayOrder.is_initshow = "1";
        rXmanager.initRxADAction(activity, null);
        Thread timer = rXmanager.initTimerThread;
        // A second call while the timer is alive is expected to keep the same thread rather than
        // start another.
        rXmanager.initRxADAction(activity, null);
        assertSame(timer, rXmanager.initTimerThread);
        // Joining waits out the delay before the main looper is drained and isFrist is checked.
        timer.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConstData.isFrist);
    }

    @Test
    public void provinceInTheListHidesFullAndInsert() {
        adORPayOrder.provinces = new String[]{"广东省"};
        Util.province = "广东省";
        rXmanager.actionFullAndInsert(0, "full");
        // isFrist still being true means no full-screen ad showed for the listed province.
        assertTrue(ConstData.isFrist);
    }
}
