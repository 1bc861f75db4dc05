// Stand-in for Baidu map SDK's BaiduMapRoutePlan: hands a driving route to the Baidu Maps app as an ACTION_VIEW
// intent for baidumap://map/direction (origin and destination as "lat,lng" or a name; region is the city).
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapRoutePlan {

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        Uri.Builder uri = Uri.parse("baidumap://map/direction").buildUpon()
                .appendQueryParameter("origin", place(option.startPoint, null))
                .appendQueryParameter("destination", place(option.endPoint, option.endName))
                .appendQueryParameter("mode", "driving");
        if (option.cityName != null) {
            uri.appendQueryParameter("region", option.cityName);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
    }

    /**
     * 没有要关闭的连接
     */
    public static void finish(Context context) {
    }

    private static String place(LatLng point, String name) {
        return point != null ? point.latitude + "," + point.longitude : "name:" + name;
    }
}
