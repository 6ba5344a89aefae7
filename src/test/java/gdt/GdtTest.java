/*
 * Tests the GDT path: a reward reaching the callback, full-screen requests that open an
 * interstitial and then a bottom banner, gdt_i "0" suppressing the interstitial, and a reward
 * video from the full/insert path granting nothing. The interstitial test waits on the main looper
 * with waitFor before checking that isFrist cleared.
 */
package gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ls.rxgame.Manager.AdTestBase;
import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.adORPayOrder;
import com.ls.rxgame.Manager.rXmanager;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;

import java.util.Arrays;

public class GdtTest extends AdTestBase {

    @Override
    protected String mix() {
        return "g";
    }

    @Test
    public void rewardReachesTheCallback() {
        rXmanager.actionAdRewardStart(7, "gold", null);
        assertEquals(Arrays.asList("success 7 gold"), heard);
    }

    @Test
    public void fullAndInsertOpensTheInterstitialThenTheBottomBanner() throws Exception {
        adORPayOrder.gdt_v = "0";
        // With gdt_v "0" and the rotation at 0, the first request is expected to show an
        // interstitial and the second a bottom banner.
        showGdtADAction.showNum = 0;
        rXmanager.actionFullAndInsert(0, "full");
        assertTrue(waitFor(() -> !ConstData.isFrist));
        assertTrue(ConstData.showTime > 0);
        rXmanager.actionFullAndInsert(0, "full");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(1, ((UnifiedBannerView) container.getChildAt(0)).getChildCount());
    }

    @Test
    public void gdtIZeroShowsNoInterstitial() throws Exception {
        adORPayOrder.gdt_i = adORPayOrder.gdt_v = "0";
        rXmanager.actionFullAndInsert(0, "full");
        // Sleeps 700 ms and drains the looper so that any pending show would have run before
        // isFrist is checked.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConstData.isFrist);
    }

    @Test
    public void rewardVideoFromFullAndInsertGrantsNothing() {
        showGdtADAction.showNum = 0;
        rXmanager.actionFullAndInsert(0, "full");
        // A reward video shows and stamps showRewardTime, yet no success reaches heard.
        assertTrue(ConstData.showRewardTime > 0);
        assertTrue(heard.isEmpty());
    }
}
