/*
 * App-wide constants: the shared preferences file name, an ad request limit, outbound link
 * targets, list view type codes and a shared ad type holder.
 */
package com.lorsaza.app.util;

import androidx.lifecycle.MutableLiveData;

public class Constants {

    /**
     * SharedPreferences filename.
     */
    public static final String SHARED_PREFS = "com.lorsaza.app.SHARED_PREFS";



    /**
     * AdMob max request count
     */

    public static final int AD_REQUEST_MAX_COUNT=20;


    public static final String LINK_TOP_AGENCIES="http://partner.example/recruitment-agencies";
    public static final String LINK_LATEST_SCHOLARSHIPS="http://partner.example/scholarship-category/higher-education-comission-scholarships";
    public static final String LINK_VISA_ASSESSMENT="http://partner.example/visa-assessment-1";
    public static final String LINK_LIKE_OUR_PAGE="https://web.facebook.com/ExamplePage/";
    public static final String LINK_WEBSITE="http://portal.example/";
    public static final String LINK_PLAY_STORE="https://goo.gl/Gftciv";
    public static final String LINK_SHARE_FB = "http://sharesite.example/facebook-share-api/";
    public static final String LINK_COUNTRY_IMAGE = "http://admin.portal.example/image/countries/";

    /**
     * Unlike the rest, this is a static mutable LiveData. Any code can set an ad type here for
     * observers to react to, and it starts with no value.
     */
    public static MutableLiveData<Integer> adType=new MutableLiveData<>();

    /**
     * Two distinct codes, 100 for a job row and 101 for an ad row, so the two can be told apart as
     * view types.
     */
    public static final int JOB_VIEW = 100;
    public static final int ADS_VIEW = 101;
    /**
     * Prefixes, each ending in a slash, for country and resource job pages.
     */
    public static final String SLUG_COUNTRY = "http://portal.example/jobs-in/";
    public static final String SLUG_RESOURCE = "http://portal.example/jobs-posted-in/";

}
