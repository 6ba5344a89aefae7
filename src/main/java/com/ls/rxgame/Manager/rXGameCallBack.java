/*
 * Declares the listener through which the reward-video classes report a verified reward or a load
 * error back to the game.
 */
package com.ls.rxgame.Manager;

public interface rXGameCallBack {
    /** The game's listener for reward videos. */
    interface rxAdCallback {
        /** The reward of the ad id and msg given to the show call is verified. */
        void success(int adID, String msg);
        /** The ad failed to load; msg is the network's error. */
        void failure(int adID, String msg);
    }
}
