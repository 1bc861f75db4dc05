// Stand-in for Baidu map SDK's VDeviceAPI: no network-change callback is ever set, so there is nothing to unset.
package com.baidu.vi;

public class VDeviceAPI {

    public static void unsetNetworkChangedCallback() {
    }
}
