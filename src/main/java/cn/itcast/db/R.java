package cn.itcast.db;

public final class R {
    public static final class attr {
        /** <p>For KeywordsAd type, value is background color of ad in hex ARGB.
<p>This should be a 32-bit value in the form: AARRGGBB.
AA is the alpha component, RR is red, GG is green, and BB is blue.
The alpha component determines the transparency. 00 makes the ad transparent, FF makes the ad opaque.
<p>This is an integer.
 */
        public static final int backgroundColor=0x7f010001;
        /** <p>For developers using custom layouts, in order to receive callbacks when ads are not retrieved, this attribute should be set to true on the AdView element.
The visibility of the AdView element must also be set to gone.
If you do not wish to use hidden Ad Views and specify a custom default image, then set this value to false.
<p>This is an boolean value, either <code>true</code> or <code>false</code>.
 */
        public static final int isGoneWithoutAd=0x7f010005;
        /** Add comma-delimited keywords to your Ad views to refine the ads you receive.
Keywords are used to improve the relevancy of ad targeting.
<p>This is a string value.
 */
        public static final int keywords=0x7f010003;
        /** For paid publishers, set this value to zero if you do not want periodic refreshing of the ad content that is displayed. To set the ad refresh to occur at intervals, specify in the refreshInterval value the number of seconds between each refresh.
<p>This is a string value, one of either "off" or the number of seconds.
 */
        public static final int refreshInterval=0x7f010004;
        /** <p>Setting testing to true sets all requests to test mode. Test mode will track all ad requests, but not ad clicks.
Test mode requests that testing ad content be returned in the server response.
This allows unpaid and/or inexperienced publishers to see testing ads, while only paid publishers receive real ads.
Be sure to remove this flag before submitting your application!
<p>Note that the emulator does not require this extra testing attribute.
<p>This is a boolean value: <code>true</code> or <code>false</code>.
 */
        public static final int testing=0x7f010000;
        /** <p> Determines the color of the Ad text for KeywordsAd type inferface.
For RemoteAd type, the color of the Ad text is controlled by remotely by the resource bundle on the Admob servers.
This should be a 24-bit value of the form: RRGGBB.
RR is red, GG is green, and BB is blue.
<p>This is an integer.
 */
        public static final int textColor=0x7f010002;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int add=0x7f020001;
        public static final int delete=0x7f020002;
        public static final int edit=0x7f020003;
        public static final int exit=0x7f020004;
        public static final int export=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int interval_statistics=0x7f020007;
        public static final int setting=0x7f020008;
        public static final int show=0x7f020009;
        public static final int sort=0x7f02000a;
        public static final int statistics=0x7f02000b;
        public static final int turn_date=0x7f02000c;
    }
    public static final class id {
        public static final int AdLinearLayout=0x7f070000;
        public static final int AdLinearLayout2=0x7f07000e;
        public static final int ItemImage=0x7f07001a;
        public static final int ItemText=0x7f07001b;
        public static final int LinearLayout01=0x7f07001c;
        public static final int OK_button=0x7f070016;
        public static final int OfferProgressBar=0x7f07001f;
        public static final int RelativeLayout01=0x7f07001d;
        public static final int addDate=0x7f070002;
        public static final int add_amount=0x7f070007;
        public static final int add_button=0x7f07000b;
        public static final int add_type_button=0x7f070005;
        public static final int amount=0x7f070013;
        public static final int back_button=0x7f07000a;
        public static final int cancel_button=0x7f070011;
        public static final int date=0x7f070012;
        public static final int dateText=0x7f070001;
        public static final int end_date=0x7f070015;
        public static final int gridview=0x7f070019;
        public static final int moneyText=0x7f070006;
        public static final int moreButton=0x7f07000c;
        public static final int name=0x7f070017;
        public static final int offersWebView=0x7f07001e;
        public static final int phone=0x7f070018;
        public static final int proTV=0x7f070020;
        public static final int remark=0x7f070009;
        public static final int remarkText=0x7f070008;
        public static final int save_type=0x7f07000f;
        public static final int save_type_button=0x7f070010;
        public static final int start_date=0x7f070014;
        public static final int submit=0x7f07000d;
        public static final int type=0x7f070004;
        public static final int typeText=0x7f070003;
    }
    public static final class layout {
        public static final int add=0x7f030000;
        public static final int add_type=0x7f030001;
        public static final int delete_list=0x7f030002;
        public static final int edit_list=0x7f030003;
        public static final int eidt_list_item=0x7f030004;
        public static final int inter_stais=0x7f030005;
        public static final int inter_stais_list=0x7f030006;
        public static final int item=0x7f030007;
        public static final int main=0x7f030008;
        public static final int night_item=0x7f030009;
        public static final int offers_web_view=0x7f03000a;
        public static final int staitc_list=0x7f03000b;
        public static final int statis_list_item=0x7f03000c;
        public static final int turn_date_list=0x7f03000d;
        public static final int turn_date_query=0x7f03000e;
    }
    public static final class raw {
        public static final int strings=0x7f040000;
        public static final int words=0x7f040001;
    }
    public static final class string {
        public static final int NO=0x7f050021;
        public static final int OK_button=0x7f050014;
        public static final int YES=0x7f050020;
        public static final int about=0x7f05000c;
        public static final int about_content=0x7f050024;
        public static final int about_title=0x7f050023;
        public static final int add=0x7f050002;
        public static final int addTypeButton=0x7f050013;
        public static final int add_type_name=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int back_button=0x7f050025;
        public static final int cancel_button=0x7f050015;
        public static final int dateText=0x7f05000e;
        public static final int date_title=0x7f050018;
        public static final int delete=0x7f050004;
        public static final int delete_tip=0x7f05001f;
        public static final int edit=0x7f050003;
        public static final int end_date_text=0x7f050017;
        public static final int excel=0x7f050008;
        public static final int exit=0x7f05000d;
        public static final int exit_tip=0x7f05001e;
        public static final int fail=0x7f05001c;
        public static final int init_error=0x7f05001d;
        public static final int intervalStatistics=0x7f050007;
        public static final int moneyText=0x7f05000f;
        public static final int money_title=0x7f050019;
        public static final int remarkText=0x7f050011;
        public static final int saveButton=0x7f050012;
        public static final int select_sort_type=0x7f050022;
        public static final int setting=0x7f05000b;
        public static final int show=0x7f05000a;
        public static final int sort=0x7f050009;
        public static final int start_date_text=0x7f050016;
        public static final int statistics=0x7f050006;
        public static final int success=0x7f05001b;
        public static final int turnDate=0x7f050005;
        public static final int typeText=0x7f050010;
        public static final int type_title=0x7f05001a;
    }
    public static final class style {
        public static final int ToDoTheme=0x7f060000;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor cn.itcast.db:backgroundColor}</code></td><td><p>For KeywordsAd type, value is background color of ad in hex ARGB.</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_isGoneWithoutAd cn.itcast.db:isGoneWithoutAd}</code></td><td><p>For developers using custom layouts, in order to receive callbacks when ads are not retrieved, this attribute should be set to true on the AdView element.</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords cn.itcast.db:keywords}</code></td><td> Add comma-delimited keywords to your Ad views to refine the ads you receive.</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval cn.itcast.db:refreshInterval}</code></td><td> For paid publishers, set this value to zero if you do not want periodic refreshing of the ad content that is displayed.</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_testing cn.itcast.db:testing}</code></td><td><p>Setting testing to true sets all requests to test mode.</td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_textColor cn.itcast.db:textColor}</code></td><td><p> Determines the color of the Ad text for KeywordsAd type inferface.</td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_isGoneWithoutAd
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_testing
           @see #com_admob_android_ads_AdView_textColor
         */
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004, 0x7f010005
        };
        /**
          <p>For KeywordsAd type, value is background color of ad in hex ARGB.
<p>This should be a 32-bit value in the form: AARRGGBB.
AA is the alpha component, RR is red, GG is green, and BB is blue.
The alpha component determines the transparency. 00 makes the ad transparent, FF makes the ad opaque.
<p>This is an integer.
<p>This corresponds to the global attribute resource symbol <a href="{@docRoot}reference/android/R.attr.html#backgroundColor">{@code backgroundColor}</a>.

          @attr name com_admob_android_ads_AdView:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 1;
        /**
          <p>For developers using custom layouts, in order to receive callbacks when ads are not retrieved, this attribute should be set to true on the AdView element.
The visibility of the AdView element must also be set to gone.
If you do not wish to use hidden Ad Views and specify a custom default image, then set this value to false.
<p>This is an boolean value, either <code>true</code> or <code>false</code>.
<p>This corresponds to the global attribute resource symbol <a href="{@docRoot}reference/android/R.attr.html#isGoneWithoutAd">{@code isGoneWithoutAd}</a>.

          @attr name com_admob_android_ads_AdView:isGoneWithoutAd
        */
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 5;
        /**
         Add comma-delimited keywords to your Ad views to refine the ads you receive.
Keywords are used to improve the relevancy of ad targeting.
<p>This is a string value.
<p>This corresponds to the global attribute resource symbol <a href="{@docRoot}reference/android/R.attr.html#keywords">{@code keywords}</a>.

          @attr name com_admob_android_ads_AdView:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          For paid publishers, set this value to zero if you do not want periodic refreshing of the ad content that is displayed. To set the ad refresh to occur at intervals, specify in the refreshInterval value the number of seconds between each refresh.
<p>This is a string value, one of either "off" or the number of seconds.
<p>This corresponds to the global attribute resource symbol <a href="{@docRoot}reference/android/R.attr.html#refreshInterval">{@code refreshInterval}</a>.

          @attr name com_admob_android_ads_AdView:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>Setting testing to true sets all requests to test mode. Test mode will track all ad requests, but not ad clicks.
Test mode requests that testing ad content be returned in the server response.
This allows unpaid and/or inexperienced publishers to see testing ads, while only paid publishers receive real ads.
Be sure to remove this flag before submitting your application!
<p>Note that the emulator does not require this extra testing attribute.
<p>This is a boolean value: <code>true</code> or <code>false</code>.
<p>This corresponds to the global attribute resource symbol <a href="{@docRoot}reference/android/R.attr.html#testing">{@code testing}</a>.

          @attr name com_admob_android_ads_AdView:testing
        */
        public static final int com_admob_android_ads_AdView_testing = 0;
        /**
          <p> Determines the color of the Ad text for KeywordsAd type inferface.
For RemoteAd type, the color of the Ad text is controlled by remotely by the resource bundle on the Admob servers.
This should be a 24-bit value of the form: RRGGBB.
RR is red, GG is green, and BB is blue.
<p>This is an integer.
<p>This corresponds to the global attribute resource symbol <a href="{@docRoot}reference/android/R.attr.html#textColor">{@code textColor}</a>.

          @attr name com_admob_android_ads_AdView:textColor
        */
        public static final int com_admob_android_ads_AdView_textColor = 2;
    };
}
