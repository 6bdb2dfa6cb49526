/*
 * Sends a recommendation message with a KakaoLink custom template, passing an empty template
 * argument map and two server callback arguments, and reports the result to the caller's callback.
 */
package app.share;

import android.content.Context;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class KakaoRecommendShare {
    public static final String TEMPLATE_ID_RECOMMEND = "12612";

    public static void sendRecommend(Context context, ResponseCallback<KakaoLinkResponse> callback) {
        HashMap<String, String> templateArgs = new HashMap<String, String>();
        Map<String, String> serverCallbackArgs = new HashMap<String, String>();
        // The ${...} values are put in as literal strings; nothing in this method substitutes
        // them.
        serverCallbackArgs.put("user_id", "${current_user_id}");
        serverCallbackArgs.put("product_id", "${shared_product_id}");

        // A null callback is replaced by one that ignores both success and failure, so sendCustom
        // always receives a non-null callback.
        if (callback == null) {
            callback = new ResponseCallback<KakaoLinkResponse>() {
                @Override
                public void onFailure(ErrorResult errorResult) {
                }

                @Override
                public void onSuccess(KakaoLinkResponse result) {
                }
            };
        }
        KakaoLinkService.getInstance().sendCustom(context, TEMPLATE_ID_RECOMMEND, templateArgs,
                serverCallbackArgs, callback);
    }
}
