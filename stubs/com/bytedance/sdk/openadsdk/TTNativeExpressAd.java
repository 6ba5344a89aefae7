// Stand-in for the CSJ ad SDK's express banner: renders a plain solid placeholder with a word on it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a local text view at a fixed 320 by 50, not the SDK's rendered ad.
     */
    public void render() {
        TextView view = new TextView(context);
        view.setText("CSJ 广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(21, 101, 192));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(100);
        listener.onRenderSuccess(view, 320, 50);
    }
}
