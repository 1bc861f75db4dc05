// Stand-in for Baidu map SDK's SuggestionSearch: answers from the Places table, on the main looper like the real callbacks.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Baidu's SuggestionSearch, which asks Baidu's online service, this stub builds suggestions
 * from the local Places table by keyword and city. It posts them to the main looper, and
 * requestSuggestion always returns true.
 */
public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
        for (Places.Place place : Places.withKeyword(option.keyword, option.city)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = place.name;
            info.city = place.city;
            info.district = place.district;
            info.pt = place.location;
            suggestions.add(info);
        }
        final SuggestionResult result = new SuggestionResult(suggestions);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    /**
     * 之后不再回调
     */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
