/*
 * Walks through a game's use of the library from end to end. It points ADDATAURL at a local
 * server, sets the ids, calls initApplication and polls until the ad data arrives. It then
 * registers a callback, calls the three ad entry points, shows a bottom banner and tracks a Umeng
 * session, printing what each step produced. Nothing is asserted; the printed lines are its
 * output.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.adORPayOrder;
import com.ls.rxgame.Manager.rXGameCallBack;
import com.ls.rxgame.Manager.rXmanager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import backend.AdDataServer;
import csj.showADAction;

/** The game's part, run by: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void game() throws Exception {
        HttpServer backend = AdDataServer.start(new File("stubs/backend/addata.json"));
        ConstData.ADDATAURL = "http://127.0.0.1:" + backend.getAddress().getPort() + "/addata";
        ConstData.CHANNELID = "example";
        ConstData.YOUMENG_KEY = "example-appkey";
        ConstData.crewardVideoID = "example-reward";
        ConstData.cinsertID = "example-full";
        ConstData.cbannerID = "example-banner";

        rXmanager.initApplication(RuntimeEnvironment.getApplication());
        // Up to 100 rounds of 50 ms; each idle lets message 6 run and the worker thread finish,
        // and the loop leaves as soon as isgetAdData turns true.
        for (int i = 0; i < 100 && !adORPayOrder.isgetAdData; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Stopped once polling ends; if polling timed out, the next line prints false with the
        // default adtype and po1.
        backend.stop(0);
        System.out.println("ad data: " + adORPayOrder.isgetAdData + ", adtype " + adORPayOrder.adtype + ", po1 " + Arrays.toString(adORPayOrder.po1));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rXmanager.initRxADAction(activity, new rXGameCallBack.rxAdCallback() {
            @Override
            public void success(int adID, String msg) {
                System.out.println("callback: reward for ad " + adID + ", " + msg);
            }

            @Override
            public void failure(int adID, String msg) {
                System.out.println("callback: ad " + adID + " failed, " + msg);
            }
        });

        System.out.println("actionAdRewardStart(1, \"100 gold\")");
        rXmanager.actionAdRewardStart(1, "100 gold", null);
        System.out.println("actionFullAndInsertAndReward(2, \"5 gems\")");
        rXmanager.actionFullAndInsertAndReward(2, "5 gems", null);
        System.out.println("actionFullAndInsert(0, \"level end\")");
        rXmanager.actionFullAndInsert(0, "level end");
        // isFrist turns false only when a full-screen ad shows, so this prints whether any of the
        // calls above showed one.
        System.out.println("full-screen ad shown: " + !ConstData.isFrist);

        showADAction.handlerad.sendEmptyMessage(showADAction.BANNEREXPRESSBOTTON);
        // Idling for 100 ms of looper time runs the banner message and whatever it posts before
        // the positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        System.out.println("banner: top " + banner.getTop() + ", bottom " + banner.getBottom() + " of the activity's " + content.getHeight());

        rXmanager.onResume();
        rXmanager.onPause();
        // ymcount reads "yes" only if Umeng was started through Util.ymstart.
        System.out.println("Umeng session tracked: " + activity.getSharedPreferences("ymdata", Context.MODE_PRIVATE).getString("ymcount", "no"));
    }
}
