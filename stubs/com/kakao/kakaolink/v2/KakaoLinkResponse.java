// Stand-in for the Kakao SDK's KakaoLinkResponse: what a sendCustom call handed on.
package com.kakao.kakaolink.v2;

import java.util.Map;

public class KakaoLinkResponse {
    public final String templateId;
    public final Map<String, String> templateArgs;
    public final Map<String, String> serverCallbackArgs;

    KakaoLinkResponse(String templateId, Map<String, String> templateArgs, Map<String, String> serverCallbackArgs) {
        this.templateId = templateId;
        this.templateArgs = templateArgs;
        this.serverCallbackArgs = serverCallbackArgs;
    }
}
