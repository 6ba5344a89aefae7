/*
 * Writes every message at error level under the single tag "rxgame".
 */
package com.ls.rxgame.Manager;

import android.util.Log;

public class MyLog {
    public static void e(String msg){
        Log.e("rxgame", msg);
    }
}
