package com.android.databinding.library;

public final class R {
   private R() {}

   public static final class attr {
      private attr() {}

      public static final int font = 2130968807;
      public static final int fontProviderAuthority = 2130968809;
      public static final int fontProviderCerts = 2130968810;
      public static final int fontProviderFetchStrategy = 2130968811;
      public static final int fontProviderFetchTimeout = 2130968812;
      public static final int fontProviderPackage = 2130968813;
      public static final int fontProviderQuery = 2130968814;
      public static final int fontStyle = 2130968815;
      public static final int fontWeight = 2130968817;
   }

   public static final class bool {
      private bool() {}

      public static final int abc_action_bar_embed_tabs = 2131034112;
   }

   public static final class color {
      private color() {}

      public static final int notification_action_color_filter = 2131099827;
      public static final int notification_icon_bg_color = 2131099828;
      public static final int ripple_material_light = 2131099842;
      public static final int secondary_text_default_material_light = 2131099844;
   }

   public static final class dimen {
      private dimen() {}

      public static final int compat_button_inset_horizontal_material = 2131165272;
      public static final int compat_button_inset_vertical_material = 2131165273;
      public static final int compat_button_padding_horizontal_material = 2131165274;
      public static final int compat_button_padding_vertical_material = 2131165275;
      public static final int compat_control_corner_material = 2131165276;
      public static final int notification_action_icon_size = 2131165387;
      public static final int notification_action_text_size = 2131165388;
      public static final int notification_big_circle_margin = 2131165389;
      public static final int notification_content_margin_start = 2131165390;
      public static final int notification_large_icon_height = 2131165391;
      public static final int notification_large_icon_width = 2131165392;
      public static final int notification_main_column_padding_top = 2131165393;
      public static final int notification_media_narrow_margin = 2131165394;
      public static final int notification_right_icon_size = 2131165395;
      public static final int notification_right_side_padding_top = 2131165396;
      public static final int notification_small_icon_background_padding = 2131165397;
      public static final int notification_small_icon_size_as_large = 2131165398;
      public static final int notification_subtext_size = 2131165399;
      public static final int notification_top_pad = 2131165400;
      public static final int notification_top_pad_large_text = 2131165401;
   }

   public static final class drawable {
      private drawable() {}

      public static final int notification_action_background = 2131230907;
      public static final int notification_bg = 2131230908;
      public static final int notification_bg_low = 2131230909;
      public static final int notification_bg_low_normal = 2131230910;
      public static final int notification_bg_low_pressed = 2131230911;
      public static final int notification_bg_normal = 2131230912;
      public static final int notification_bg_normal_pressed = 2131230913;
      public static final int notification_icon_background = 2131230914;
      public static final int notification_template_icon_bg = 2131230915;
      public static final int notification_template_icon_low_bg = 2131230916;
      public static final int notification_tile_bg = 2131230917;
      public static final int notify_panel_notification_icon_bg = 2131230918;
   }

   public static final class id {
      private id() {}

      public static final int action_container = 2131296275;
      public static final int action_divider = 2131296277;
      public static final int action_image = 2131296278;
      public static final int action_text = 2131296285;
      public static final int actions = 2131296286;
      public static final int async = 2131296302;
      public static final int blocking = 2131296306;
      public static final int chronometer = 2131296323;
      public static final int dataBinding;
      public static final int forever = 2131296384;
      public static final int icon = 2131296395;
      public static final int icon_group = 2131296398;
      public static final int info = 2131296410;
      public static final int italic = 2131296424;
      public static final int line1 = 2131296438;
      public static final int line3 = 2131296439;
      public static final int normal = 2131296463;
      public static final int notification_background = 2131296464;
      public static final int notification_main_column = 2131296465;
      public static final int notification_main_column_container = 2131296466;
      public static final int right_icon = 2131296495;
      public static final int right_side = 2131296496;
      public static final int text = 2131296566;
      public static final int text2 = 2131296567;
      public static final int time = 2131296581;
      public static final int title = 2131296582;

      static {
         dataBinding = 2131296345;
      }
   }

   public static final class integer {
      private integer() {}

      public static final int status_bar_notification_info_maxnum = 2131361807;
   }

   public static final class layout {
      private layout() {}

      public static final int notification_action = 2131492943;
      public static final int notification_action_tombstone = 2131492944;
      public static final int notification_template_custom_big = 2131492951;
      public static final int notification_template_icon_group = 2131492952;
      public static final int notification_template_part_chronometer = 2131492956;
      public static final int notification_template_part_time = 2131492957;
   }

   public static final class string {
      private string() {}

      public static final int status_bar_notification_info_overflow = 2131755203;
   }

   public static final class style {
      private style() {}

      public static final int TextAppearance_Compat_Notification = 2131820853;
      public static final int TextAppearance_Compat_Notification_Info = 2131820854;
      public static final int TextAppearance_Compat_Notification_Line2 = 2131820856;
      public static final int TextAppearance_Compat_Notification_Time = 2131820859;
      public static final int TextAppearance_Compat_Notification_Title = 2131820861;
      public static final int Widget_Compat_NotificationActionContainer = 2131821028;
      public static final int Widget_Compat_NotificationActionText = 2131821029;
   }

   public static final class styleable {
      public static final int[] FontFamily;
      public static final int FontFamilyFont_android_font = 0;
      public static final int FontFamilyFont_android_fontStyle = 2;
      public static final int FontFamilyFont_android_fontVariationSettings = 4;
      public static final int FontFamilyFont_android_fontWeight = 1;
      public static final int FontFamilyFont_android_ttcIndex = 3;
      public static final int FontFamilyFont_font = 5;
      public static final int FontFamilyFont_fontStyle = 6;
      public static final int FontFamilyFont_fontVariationSettings = 7;
      public static final int FontFamilyFont_fontWeight = 8;
      public static final int FontFamilyFont_ttcIndex = 9;
      public static final int[] FontFamilyFont;
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;

      static {
         int[] attrs = new int[]{2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814};
         FontFamily = attrs;
         attrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968807, 2130968815, 2130968816, 2130968817, 2130969164};
         FontFamilyFont = attrs;
      }

      private styleable() {}
   }
}
