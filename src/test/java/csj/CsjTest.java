/*
 * Tests the CSJ path through rXmanager's entry points: a reward reaching the callback, the reward
 * cooldown and its toast, the full-screen interval, the mixed reward-then-full rotation, the
 * bottom banner and an empty reward id reported as failure. The assertions follow the calls
 * directly, so these tests rely on the ads loading and showing within each call.
 */
package csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ls.rxgame.Manager.AdTestBase;
import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.rXmanager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CsjTest extends AdTestBase {

    @Override
    protected String mix() {
        return "c";
    }

    @Test
    public void rewardReachesTheCallback() {
        rXmanager.actionAdRewardStart(7, "gold", null);
        assertEquals(Arrays.asList("success 7 gold"), heard);
    }

    @Test
    public void secondRewardInsideTheCooldownShowsNothing() {
        rXmanager.actionAdRewardStart(7, "gold", null);
        rXmanager.actionAdRewardStart(8, "gem", null);
        assertEquals(Arrays.asList("success 7 gold"), heard);
        // The cooldown refusal shows only as this toast; no failure reaches the callback.
        assertEquals("请求过于频繁,请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullAndInsertWaitsForTheInterval() {
        long now = System.currentTimeMillis() / 1000;
        ConstData.isFrist = false;
        // 10 seconds ago is inside the interval, so showTime must stay unchanged; 100 seconds ago
        // is past it, and a new show moves showTime up to now.
        ConstData.showTime = now - 10;
        rXmanager.actionFullAndInsert(0, "full");
        assertEquals(now - 10, ConstData.showTime);
        ConstData.showTime = now - 100;
        rXmanager.actionFullAndInsert(0, "full");
        assertTrue(ConstData.showTime >= now);
    }

    @Test
    public void mixedRotationGivesRewardThenFullScreen() {
        // With the rotation at 0, the first call is expected to give a reward, reported with adID
        // 0, and the second a full-screen video with no report.
        showADAction.showNum = 0;
        rXmanager.actionFullAndInsertAndReward(3, "gem", null);
        assertEquals(Arrays.asList("success 0 gem"), heard);
        assertTrue(ConstData.isFrist);
        rXmanager.actionFullAndInsertAndReward(3, "gem", null);
        assertEquals(1, heard.size());
        assertFalse(ConstData.isFrist);
    }

    @Test
    public void bottomBannerStandsAtTheBottom() {
        showADAction.handlerad.sendEmptyMessage(showADAction.BANNEREXPRESSBOTTON);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content view is the overlay that bannerExpress added.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).gravity);
    }

    @Test
    public void emptyRewardIdReachesTheCallbackAsFailure() {
        ConstData.crewardVideoID = "";
        rXmanager.actionAdRewardStart(5, "gold", null);
        assertEquals(Arrays.asList("failure 5"), heard);
    }
}
