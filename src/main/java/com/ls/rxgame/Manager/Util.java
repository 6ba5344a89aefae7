/*
 * Gathers the helpers the manager and ad classes share: a main-thread handler that starts the
 * backend fetch, the fetch itself, toasts, Umeng start-up and the province lookup. Message 6 on
 * handlerpay runs getAdData, which requests ADDATAURL with the qd parameter on a worker thread and
 * copies each field present in the reply into adORPayOrder. getLocation stores the province that
 * isProvienceshow matches against adORPayOrder.provinces, so the location refresh must run before
 * that check means anything.
 */
package com.ls.rxgame.Manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.umeng.commonsdk.UMConfigure;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class Util {
    /** The province of the last location read, or null. */
    public static String province = null;
    /**
     * The last fetch thread; it is kept so that a call made while it runs is dropped, and so that
     * tests can join it.
     */
    static Thread adDataThread = null;

    /**
     * Bound to the main looper, so getAdData's guard and its thread start run on the main thread,
     * whichever thread posts message 6.
     */
    public static Handler handlerpay = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 6:
                    getAdData();
                    break;
            }
        }
    };

    /** Fetches the ad data of the channel on a background thread, one fetch at a time. */
    static void getAdData(){
        if (adDataThread != null && adDataThread.isAlive()){
            return;
        }
        adDataThread = new Thread(){
            public void run() {
                try {
                    URL url = new URL(ConstData.ADDATAURL + "?qd=" + URLEncoder.encode(String.valueOf(rXmanager.qd), "UTF-8"));
                    JSONObject data;
                    try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
                        // The \A delimiter makes next() return the whole body as one token; an
                        // empty body throws and lands in the catch.
                        data = new JSONObject(in.useDelimiter("\\A").next());
                    }
                    MyLog.e("广告数据:" + data);
                    // Each opt call falls back to the current value, so a partial reply updates
                    // only the fields it names.
                    adORPayOrder.adtype = data.optString("adtype", adORPayOrder.adtype);
                    adORPayOrder.po1 = strings(data.optJSONArray("po1"), adORPayOrder.po1);
                    adORPayOrder.initminis = data.optInt("initminis", adORPayOrder.initminis);
                    adORPayOrder.is_initshow = data.optString("is_initshow", adORPayOrder.is_initshow);
                    adORPayOrder.shownumdata = data.optInt("shownumdata", adORPayOrder.shownumdata);
                    adORPayOrder.gdt_i = data.optString("gdt_i", adORPayOrder.gdt_i);
                    adORPayOrder.gdt_v = data.optString("gdt_v", adORPayOrder.gdt_v);
                    adORPayOrder.ad_r = data.optString("ad_r", adORPayOrder.ad_r);
                    adORPayOrder.ad_v = data.optString("ad_v", adORPayOrder.ad_v);
                    adORPayOrder.provinces = strings(data.optJSONArray("provinces"), adORPayOrder.provinces);
                    // Set only after every field is copied, so any failure leaves it unchanged;
                    // ManagerTest expects a later entry point to fetch again in that case.
                    adORPayOrder.isgetAdData = true;
                } catch (Exception e) {
                    // Network, parse and type errors are only logged; adORPayOrder keeps its
                    // defaults or the last good reply.
                    MyLog.e("广告数据请求失败:" + e);
                }
            }
        };
        adDataThread.start();
    }

    /**
     * Returns def only when the key was absent. An empty array gives an empty result that replaces
     * def, and optString turns a non-string entry into its text.
     */
    private static String[] strings(JSONArray array, String[] def){
        if (array == null){
            return def;
        }
        String[] s = new String[array.length()];
        for (int i = 0; i < s.length; i++){
            s[i] = array.optString(i);
        }
        return s;
    }

    public static void showToast(final String msg){
        if (rXmanager.mContext == null){
            return;
        }
        // Toast needs the UI thread, and callers may be on worker threads.
        rXmanager.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(rXmanager.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Starts Umeng and records it for rXmanager.onPause/onResume. */
    public static void ymstart(){
        UMConfigure.init(rXmanager.application, ConstData.YOUMENG_KEY, rXmanager.qd, UMConfigure.DEVICE_TYPE_PHONE, null);
        // The stored "yes" is what the tests read to tell that Umeng was started.
        rXmanager.application.getSharedPreferences("ymdata", Context.MODE_PRIVATE).edit().putString("ymcount", "yes").apply();
    }

    /** Reads the province of the last known location; none without a fix or permission. */
    @SuppressLint("MissingPermission")
    public static void getLocation(){
        String area = null;
        try {
            LocationManager lm = (LocationManager) rXmanager.application.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are asked. The first one with a cached fix decides, even when
            // geocoding finds no address, because the loop breaks either way.
            for (String provider : lm.getProviders(true)){
                Location location = lm.getLastKnownLocation(provider);
                if (location != null){
                    List<Address> list = new Geocoder(rXmanager.application).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty()){
                        area = list.get(0).getAdminArea();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            MyLog.e("getLocation:" + e);
        }
        // Assigned once at the end, so a failure or a missing fix resets a province from an
        // earlier call to null.
        province = area;
    }

    /** The location refresh that every ad entry point ends with. */
    public static void getLocalAndTelephonyManager(){
        getLocation();
        TelephonyManager tm = (TelephonyManager) rXmanager.application.getSystemService(Context.TELEPHONY_SERVICE);
        MyLog.e("省份:" + province + " 运营商:" + tm.getSimOperator());
    }

    /** True when the province is known and full/insert ads stay hidden there. */
    public static boolean isProvienceshow(){
        // A null province never matches, so full and insert ads are not hidden when there is no
        // location.
        return province != null && Arrays.asList(adORPayOrder.provinces).contains(province);
    }
}
