// Stand-in for Baidu map SDK's SDKInitializer: there is no native engine or key check, so initialising does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
