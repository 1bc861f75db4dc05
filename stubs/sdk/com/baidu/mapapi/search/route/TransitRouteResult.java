// Stand-in for Baidu map SDK's TransitRouteResult: named by OnGetRoutePlanResultListener only; this stand-in never searches for it.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
