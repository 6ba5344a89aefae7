/*
 * Places a GDT unified banner in a bottom-anchored container on rXmanager.mContext. initBanner
 * creates the container once, empties it, then adds a new banner view for ConstData.gbannerID
 * before loading it, so the view is in place even if no ad arrives.
 */
package gdt;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.MyLog;
import com.ls.rxgame.Manager.rXmanager;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/** 横幅: a banner for ConstData.gbannerID at the bottom of rXmanager.mContext. */
public class UnifiedBannerActivity {

    private FrameLayout bannerContainer;

    public void initBanner() {
        // The container is added to the activity once and reused on later calls.
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(rXmanager.mContext);
            rXmanager.mContext.addContentView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Emptying before each add keeps a single banner view in the container across repeated
        // calls.
        bannerContainer.removeAllViews();
        UnifiedBannerView bannerView = new UnifiedBannerView(rXmanager.mContext, ConstData.gbannerID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                MyLog.e("UnifiedBannerActivity--onNoAD--" + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                MyLog.e("UnifiedBannerActivity--onADReceive--");
            }
        });
        // Listener errors are only logged, and the empty banner view stays in the container.
        bannerContainer.addView(bannerView);
        bannerView.loadAD();
    }
}
