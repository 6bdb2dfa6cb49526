/*
 * Sends app analytics events through one FirebaseAnalytics instance, obtained in the constructor
 * and kept in a field. Every method builds a fresh Bundle of string parameters and passes it to
 * logEvent, so no state carries over between calls. The four advertising methods all send the
 * "adv_android" event and differ only in the parameter key. The research methods send the
 * "research" event, naming the step in a score_review parameter. The remaining methods use
 * Firebase's standard select-content, begin-checkout and purchase events.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventLogger {

    /**
     * Assigned only in the constructor; every logging method sends through it.
     */
    private FirebaseAnalytics analytics;

    public EventLogger(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * String values that callers can pass as content types or parameter values; only some of them
     * are used inside this class.
     */
    public static final String TAB = "tab";
    public static final String SEARCH = "search";
    public static final String BOOK_SELECT = "book_select";
    public static final String TRANSLATION_SELECT = "translation_select";
    public static final String PICK = "pick";
    public static final String VISIBLE_POPUP = "visible_popup";
    public static final String STORE = "store";
    public static final String HIGHLIGHT = "highlight";
    public static final String HIGHLIGHT_LIST = "highlight_list";
    public static final String TAB_SUPPLEMENT = "tab_supplement";
    public static final String BIBLE_SUPPLEMENT = "supplement_bible";
    public static final String HYMN = "hymn";
    public static final String SCORE = "score";
    public static final String TOPIC = "topic";
    public static final String RECOMMEND_KAKAO = "recommend_kakao";
    public static final String APP_INFO = "app_info";
    /**
     * Used as a parameter key, not an event name. For example, setEnterResearchScorePageLogEvent
     * sends event "research" with score_review="enter_score_page".
     */
    public static final String RESEARCH_NAME = "score_review";
    public static final String ENTER_SCORE_PAGE = "enter_score_page";
    public static final String ENTER_REVIEW_PAGE = "enter_review_page";
    public static final String SET_SCORE = "set_score";
    public static final String SET_REVIEW = "set_review";
    public static final String EVENT_RESEARCH = "research";

    /**
     * The four adv methods share one event name, so a main view, main click, pick view or pick
     * click can be told apart only by which key the bundle carries.
     */
    public void setAdvMainViewLogEvent(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("main_view", text);
        analytics.logEvent("adv_android", bundle);
    }

    public void setAdvMainClickLogEvent(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("main_click", text);
        analytics.logEvent("adv_android", bundle);
    }

    public void setAdvPickViewLogEvent(String isConfirm) {
        Bundle bundle = new Bundle();
        bundle.putString("pick_view", isConfirm);
        analytics.logEvent("adv_android", bundle);
    }

    public void setAdvPickClickLogEvent(String isConfirm) {
        Bundle bundle = new Bundle();
        bundle.putString("pick_click", isConfirm);
        analytics.logEvent("adv_android", bundle);
    }

    public void setVisibleResearchPopUpLogEvent() {
        Bundle bundle = new Bundle();
        bundle.putString(RESEARCH_NAME, VISIBLE_POPUP);
        analytics.logEvent(EVENT_RESEARCH, bundle);
    }

    /**
     * This overload adds ITEM_ID alongside the content type; the single-argument overload sends
     * the content type alone.
     */
    public void setSelectContentsLogEvent(String type, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void setSelectContentsLogEvent(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * The item id is stored under TRANSACTION_ID, which setPurchasedLogEvent also uses, so a
     * checkout and its purchase carry the same value.
     */
    public void setBeginCheckoutLogEvent(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, itemId);
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);
    }

    public void setPurchasedLogEvent(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, itemId);
        analytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle);
    }

    public void setEnterResearchScorePageLogEvent() {
        Bundle bundle = new Bundle();
        bundle.putString(RESEARCH_NAME, ENTER_SCORE_PAGE);
        analytics.logEvent(EVENT_RESEARCH, bundle);
    }

    public void setEnterResearchReviewPageLogEvent() {
        Bundle bundle = new Bundle();
        bundle.putString(RESEARCH_NAME, ENTER_REVIEW_PAGE);
        analytics.logEvent(EVENT_RESEARCH, bundle);
    }

    /**
     * Sends two parameters in one event: the given score under the "score" key and the step name
     * "set_score".
     */
    public void setResearchScoreLogEvent(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(SCORE, id);
        bundle.putString(RESEARCH_NAME, SET_SCORE);
        analytics.logEvent(EVENT_RESEARCH, bundle);
    }

    public void setResearchReviewClickLogEvent() {
        Bundle bundle = new Bundle();
        bundle.putString(RESEARCH_NAME, SET_REVIEW);
        analytics.logEvent(EVENT_RESEARCH, bundle);
    }
}
