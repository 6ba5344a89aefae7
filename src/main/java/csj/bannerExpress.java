/*
 * Shows a CSJ express banner inside a full-screen overlay added to rXmanager.mContext. adShow
 * creates the overlay once, requests a banner for ConstData.cbannerID and renders the first ad
 * returned. Once rendering succeeds, it replaces the overlay's content with the view pinned to the
 * top or bottom edge.
 */
package csj;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.MyLog;
import com.ls.rxgame.Manager.rXmanager;

import java.util.List;

import csj.config.TTAdManagerHolder;

/** 横幅: an express banner for ConstData.cbannerID at the top (401) or the bottom (402). */
public class bannerExpress {

    /**
     * Owned by this instance and created lazily, so one bannerExpress reused across calls keeps a
     * single overlay, while a new instance adds another.
     */
    private FrameLayout bannerContainer;

    public void adShow(final int where) {
        // The container is added to the activity once and reused on later calls.
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(rXmanager.mContext);
            rXmanager.mContext.addContentView(bannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ConstData.cbannerID).build();
        TTAdManagerHolder.get().createAdNative(rXmanager.mContext).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.e("bannerExpress--onError--" + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing first keeps at most one banner in the overlay when adShow runs
                        // again.
                        bannerContainer.removeAllViews();
                        // Any value of where other than BANNEREXPRESSTOP, including 402, lands at
                        // the bottom.
                        bannerContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                where == showADAction.BANNEREXPRESSTOP ? Gravity.TOP : Gravity.BOTTOM));
                    }
                });
                // The view is added only in onRenderSuccess, so nothing appears until rendering
                // completes; a load error is only logged.
                ad.render();
            }
        });
    }
}
