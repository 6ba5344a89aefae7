/*
 * Sets every test up the way a game would. It takes the network mix from the subclass, fills fixed
 * placement ids, resets the show times and first-show flags, and marks the ad data as fetched. It
 * then runs initApplication, builds an activity and registers a callback that records each report
 * in heard. Because all this state is static, the reset is what keeps one test's shows from gating
 * the next.
 */
package com.ls.rxgame.Manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Does the game's part for each test: the ids, the mix, initApplication and initRxADAction. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    protected Activity activity;
    /** What the game's callback heard: "success adID msg" or "failure adID". */
    protected final List<String> heard = new ArrayList<>();

    protected abstract String mix();

    @Before
    public void startGame() {
        ConstData.MANAGERMETHOD = mix();
        ConstData.crewardVideoID = ConstData.cinsertID = ConstData.cbannerID = "c-id";
        ConstData.grewardVideoID = ConstData.ginsertID = ConstData.gbannerID = "g-id";
        ConstData.showTime = ConstData.showRewardTime = 0;
        ConstData.isFrist = ConstData.isRewordFrist = true;
        // Marking the data as fetched keeps the entry points from starting a backend request in
        // tests that run no server.
        adORPayOrder.isgetAdData = true;
        adORPayOrder.po1 = adORPayOrder.provinces = new String[0];
        adORPayOrder.is_initshow = "0";
        adORPayOrder.gdt_i = adORPayOrder.gdt_v = adORPayOrder.ad_r = adORPayOrder.ad_v = "1";
        // Cleared before initApplication so that no callback from an earlier test hears this
        // test's ads.
        rXmanager.callback = null;
        rXmanager.initApplication(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        rXmanager.initRxADAction(activity, new rXGameCallBack.rxAdCallback() {
            @Override
            public void success(int adID, String msg) {
                heard.add("success " + adID + " " + msg);
            }

            @Override
            public void failure(int adID, String msg) {
                heard.add("failure " + adID);
            }
        });
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms make the five seconds, and each round drains the main looper so that
        // posted callbacks run.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
