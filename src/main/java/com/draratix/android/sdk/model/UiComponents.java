package com.draratix.android.sdk.model;

import com.draratix.android.sdk.footer.Footer;
import com.draratix.android.sdk.utility.DraraTixLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the ui components that define an overlay with no ad and a user info form.
 */

public final class UiComponents {
    /**
     * Shared parser instance; Parser holds no fields, so one instance can serve every caller.
     */
    public static final Parser parser = new Parser();

    public final NoAd noAd;
    public final UserInfoForm userInfoForm;

    public UiComponents(NoAd noAd, UserInfoForm userInfoForm) {
        this.noAd = noAd;
        this.userInfoForm = userInfoForm;
    }

    public static final class Parser {
        /**
         * Parses the json and extracts the User Info Form and the No Ad Label tha define the overlay for the scenario when
         * There is no Ad to show. Falls back to defaults when the json is null or can't be parsed.
         *
         * @param json a json string describing the ui components, may be null.
         */
        public final UiComponents parse(String json) {

            // A null string skips parsing and gets the same defaults as malformed JSON: grey size
            // 18 no-ad text and an empty white size 16 form.
            if (json == null) {
                NoAd noAd = new NoAd("This ad is not available based on your response. Tap close or the back key to continue.", "#282828", 18);
                UserInfoForm userInfoForm = new UserInfoForm("", "FFFFFF", 16, Footer.DEFAULT);
                return new UiComponents(noAd, userInfoForm);
            }

            try {
                JSONObject obj = new JSONObject(json);
                UserInfoForm userInfoForm;
                // A user_info_form value that is not an object throws to the outer catch, so both
                // sections then fall back to defaults.
                if (obj.has("user_info_form")) {
                    final JSONObject userInfo = obj.getJSONObject("user_info_form");
                    String title;
                    String titleColor;
                    int titleSize;
                    Footer footer;
                    // Any exception from reading these fields or the footer is caught here, so
                    // only the form falls back and no_ad is still read.
                    try {
                        title = userInfo.optString("title", "");
                        titleColor = userInfo.optString("title_color", "FFFFFF");
                        titleSize = userInfo.optInt("title_size", 16);
                        footer = Footer.defaults.parse(userInfo.optJSONObject("footer"));

                        userInfoForm = new UserInfoForm(title, titleColor, titleSize, footer);
                    } catch (Exception e) {
                        // couldn't parse user info form with given json, fallback.
                        userInfoForm = new UserInfoForm("", "FFFFFF", 16, Footer.DEFAULT);
                    }
                } else {
                    userInfoForm = new UserInfoForm("", "FFFFFF", 16, Footer.DEFAULT);
                }

                NoAd noAd;
                // As above, a no_ad value that is not an object sends both sections to their
                // defaults.
                if (obj.has("no_ad")) {
                    final JSONObject noAdObject = obj.getJSONObject("no_ad");
                    try {
                        String title = noAdObject.optString("title", "This ad is not available based on your response. Tap close or the back key to continue.");
                        String titleColor = noAdObject.optString("title_color", "#282828");
                        int titleSize = noAdObject.optInt("title_size", 18);

                        noAd = new NoAd(title, titleColor, titleSize);
                    } catch (Exception e) {
                        noAd = new NoAd("This ad is not available based on your response. Tap close or the back key to continue.", "#282828", 18);
                    }
                } else {
                    noAd = new NoAd("This ad is not available based on your response. Tap close or the back key to continue.", "#282828", 18);
                }

                return new UiComponents(noAd, userInfoForm);
            } catch (JSONException e) {
                // Malformed JSON is logged and not thrown; execution falls through to the defaults
                // below.
                DraraTixLog.e("Exception parsing UI Components");
            }

            NoAd noAd = new NoAd("This ad is not available based on your response. Tap close or the back key to continue.", "#282828", 18);
            UserInfoForm userInfoForm = new UserInfoForm("", "FFFFFF", 16, Footer.DEFAULT);
            return new UiComponents(noAd, userInfoForm);
        }
    }
}
