package yeym.andjoid.crystallight;

public final class R {
    public static final class anim {
        public static final int myanim=0x7f040000;
    }
    public static final class attr {
        /** <p><code>non-transparent hex color</code></p>RGB value with alpha channel,
            set to FF for a solid color.
        */
        public static final int backgroundColor=0x7f010000;
        /** RGB value with alpha channel,
            set to FF for a solid color.
            &lt;p&gt;&lt;code&gt;non-transparent hex color&lt;/code&gt;&lt;/p&gt;
         */
        public static final int primaryTextColor=0x7f010001;
        /** <p><code>comma-separated values</code></p>Coma-separated keywords to describe your application
            &lt;p&gt;&lt;code&gt;comma-separated values&lt;/code&gt;&lt;/p&gt;
         */
        public static final int keywords=0x7f010002;
        /** <p><code>comma-separated values</code></p>Latitude and longitude of the user location
            &lt;p&gt;&lt;code&gt;comma-separated values&lt;/code&gt;&lt;/p&gt;
         */
        public static final int spots=0x7f010003;
        /** <p><code>integ.</code></p>Interval to refresh the advertisement in secondes
            &lt;p&gt;&lt;code&gt;integ.&lt;/code&gt;&lt;/p&gt;
         */
        public static final int refreshInterval=0x7f010004;
    }
    public static final class drawable {
        public static final int alert_dialog_icon=0x7f020000;
        public static final int error_dialog_icon=0x7f020001;
        public static final int game_header_bar=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int pause=0x7f020004;
        public static final int resume=0x7f020005;
        public static final int soundoff=0x7f020006;
        public static final int soundon=0x7f020007;
    }

    public static final class id {
        public static final int admogo_layout=0x7f080001;
        public static final int game_footer=0x7f080000;
    }

    public static final class layout {
        public static final int adview=0x7f030000;
    }
    public static final class raw {
        public static final int b_puddle=0x7f050000;
        public static final int b_tower=0x7f050001;
        public static final int b_vortex=0x7f050002;
        public static final int cg_ding1=0x7f050003;
        public static final int cg_ding2=0x7f050004;
        public static final int drop=0x7f050005;
        public static final int expl1=0x7f050006;
        public static final int expl2=0x7f050007;
        public static final int hit1=0x7f050008;
        public static final int hit2=0x7f050009;
        public static final int hit3=0x7f05000a;
        public static final int kr_enchant=0x7f05000b;
        public static final int kr_mix=0x7f05000c;
        public static final int kr_plug=0x7f05000d;
        public static final int kr_select=0x7f05000e;
        public static final int map_bclick=0x7f05000f;
        public static final int menu_arrival=0x7f050010;
        public static final int menu_btnclick=0x7f050011;
        public static final int menu_roll=0x7f050012;
        public static final int otb_defeat=0x7f050013;
        public static final int otb_victory=0x7f050014;
        public static final int shd_click1=0x7f050015;
        public static final int shd_click2=0x7f050016;
        public static final int shd_dec=0x7f050017;
        public static final int wave_force=0x7f050018;
        public static final int wave_next=0x7f050019;
    }

    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int app_title=0x7f060001;
        public static final int click_button_increase_speed=0x7f060019;
        public static final int click_same_crystal_to_new_crystal=0x7f060016;
        public static final int click_tower_build_a_tower=0x7f060017;
        public static final int click_wave_increase_score=0x7f060018;
        public static final int create_crystal=0x7f060013;
        public static final int crystallight_NO=0x7f060004;
        public static final int crystallight_OK=0x7f060005;
        public static final int crystallight_YES=0x7f060003;
        public static final int crystallight_cancel=0x7f060006;
        public static final int crystallight_delete_profile=0x7f060008;
        public static final int crystallight_empty_name=0x7f06000e;
        public static final int crystallight_empty_profile=0x7f06000b;
        public static final int crystallight_enter_profile=0x7f06000a;
        public static final int crystallight_existes_profile=0x7f06000d;
        public static final int crystallight_exit_menu=0x7f060007;
        public static final int crystallight_nouse_profile=0x7f06000c;
        public static final int crystallight_pause=0x7f06000f;
        public static final int crystallight_play_profile=0x7f060009;
        public static final int crystallight_quit_application=0x7f060002;
        public static final int crystallight_resume=0x7f060010;
        public static final int crystallight_sound_off=0x7f060011;
        public static final int crystallight_sound_on=0x7f060012;
        public static final int place_crystal_to_tower=0x7f060014;
        public static final int reinforce_shield_to_protection=0x7f060015;
    }
    public static final class style {
        public static final int PMActivityTheme=0x7f07000d;
        public static final int PMApplicationTheme=0x7f07000c;
        public static final int button=0x7f070008;
        public static final int button_style=0x7f070002;
        public static final int gridview_style=0x7f070006;
        public static final int listview_text_primary=0x7f070009;
        public static final int listview_text_secondary=0x7f07000a;
        public static final int scoreContent=0x7f070001;
        public static final int scoreHeading=0x7f070000;
        public static final int scrollview_style=0x7f070007;
        public static final int small_button_style=0x7f070003;
        public static final int spinner_style=0x7f070005;
        public static final int textview=0x7f07000b;
        public static final int textview_style=0x7f070004;
    }
    public static final class styleable {
        /** Attributes that can be used with a cn_domob_android_ads_DomobAdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #cn_domob_android_ads_DomobAdView_backgroundColor yeym.andjoid.crystallight:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #cn_domob_android_ads_DomobAdView_keywords yeym.andjoid.crystallight:keywords}</code></td><td><code>comma-separated values</code></td></tr>
           <tr><td><code>{@link #cn_domob_android_ads_DomobAdView_primaryTextColor yeym.andjoid.crystallight:primaryTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #cn_domob_android_ads_DomobAdView_refreshInterval yeym.andjoid.crystallight:refreshInterval}</code></td><td><code>integ.</code></td></tr>
           <tr><td><code>{@link #cn_domob_android_ads_DomobAdView_spots yeym.andjoid.crystallight:spots}</code></td><td><code>comma-separated values</code></td></tr>
           </table>
           @see #cn_domob_android_ads_DomobAdView_backgroundColor
           @see #cn_domob_android_ads_DomobAdView_keywords
           @see #cn_domob_android_ads_DomobAdView_primaryTextColor
           @see #cn_domob_android_ads_DomobAdView_refreshInterval
           @see #cn_domob_android_ads_DomobAdView_spots
         */
        public static final int[] cn_domob_android_ads_DomobAdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link yeym.andjoid.crystallight.R.attr#backgroundColor}
          attribute's value can be found in the {@link #cn_domob_android_ads_DomobAdView} array.

          <p><code>non-transparent hex color</code></p>
          @attr description
         
          RGB value with alpha channel,
        set to FF for a solid color.
          @attr name yeym.andjoid.crystallight:backgroundColor
        */
        public static final int cn_domob_android_ads_DomobAdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link yeym.andjoid.crystallight.R.attr#keywords}
          attribute's value can be found in the {@link #cn_domob_android_ads_DomobAdView} array.

          <p><code>comma-separated values</code></p>
          @attr description
          Coma-separated keywords to describe your application
          @attr name yeym.andjoid.crystallight:keywords
        */
        public static final int cn_domob_android_ads_DomobAdView_keywords = 2;
        /**
          <p>This symbol is the offset where the {@link yeym.andjoid.crystallight.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #cn_domob_android_ads_DomobAdView} array.

          <p><code>non-transparent hex color</code></p>
          @attr description
         
          RGB value with alpha channel,
        set to FF for a solid color.
          @attr name yeym.andjoid.crystallight:primaryTextColor
        */
        public static final int cn_domob_android_ads_DomobAdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link yeym.andjoid.crystallight.R.attr#refreshInterval}
          attribute's value can be found in the {@link #cn_domob_android_ads_DomobAdView} array.

          <p><code>integ.</code></p>
          @attr description
          Interval to refresh the advertisement in secondes
          @attr name yeym.andjoid.crystallight:refreshInterval
        */
        public static final int cn_domob_android_ads_DomobAdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link yeym.andjoid.crystallight.R.attr#spots}
          attribute's value can be found in the {@link #cn_domob_android_ads_DomobAdView} array.

          <p><code>comma-separated values</code></p>
          @attr description
          Latitude and longitude of the user location
          @attr name yeym.andjoid.crystallight:spots
        */
        public static final int cn_domob_android_ads_DomobAdView_spots = 3;
    };
}
