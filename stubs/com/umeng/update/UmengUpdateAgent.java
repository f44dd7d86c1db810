/* Stand-in for Umeng's update check, an outside service: a small replacement with no server. */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    /** There is no update server here, so the check finds no update. */
    public static void update(Context context) {
        Log.i("UmengUpdateAgent", "update: no update server here, no update found");
    }
}
