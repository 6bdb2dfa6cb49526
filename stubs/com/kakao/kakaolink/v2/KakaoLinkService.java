// Stand-in for the Kakao SDK's KakaoLink v2 service (com.kakao.kakaolink.v2), which is not served:
// sendCustom hands the template id and arguments on in the response, logs them, keeps the last one
// sent (lastSent) and answers success through the callback.
package com.kakao.kakaolink.v2;

import android.content.Context;
import android.util.Log;

import com.kakao.network.callback.ResponseCallback;

import java.util.Map;

public class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();
    public static KakaoLinkResponse lastSent;

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendCustom(Context context, String templateId, Map<String, String> templateArgs,
                           Map<String, String> serverCallbackArgs, ResponseCallback<KakaoLinkResponse> callback) {
        lastSent = new KakaoLinkResponse(templateId, templateArgs, serverCallbackArgs);
        Log.i("KakaoLink", "template " + templateId + " args " + templateArgs + " callback args " + serverCallbackArgs);
        // Always succeeds at once, while the real service contacts Kakao and may call onFailure
        // instead.
        callback.onSuccess(lastSent);
    }
}
