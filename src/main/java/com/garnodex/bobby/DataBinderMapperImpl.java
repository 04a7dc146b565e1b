/*
 * Turns a layout resource id plus its inflated root view into the matching generated binding
 * object, and also answers reverse lookups from tag strings and property ids. A static table maps
 * each R.layout id to a local constant from 1 to 16; getDataBinder looks the id up, checks that
 * the root view's tag equals the expected "layout/<name>_0" string, and constructs the binding
 * class for that case. getLayoutId goes the other way, from such a tag string to the R.layout id,
 * through InnerLayoutIdLookup. convertBrIdToString maps BR ids to property names through
 * InnerBrLookup. collectDependencies returns one further mapper, from the library's base adapters
 * package.
 */
package com.garnodex.bobby;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.garnodex.bobby.databinding.ActivityAddSubscriptionBindingImpl;
import com.garnodex.bobby.databinding.ActivityAddSubscriptionDarkBindingImpl;
import com.garnodex.bobby.databinding.ActivityEditSubscriptionBindingImpl;
import com.garnodex.bobby.databinding.ActivityMainBindingImpl;
import com.garnodex.bobby.databinding.ActivityNewSubscriptionBindingImpl;
import com.garnodex.bobby.databinding.ContentMainBindingImpl;
import com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBindingImpl;
import com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBindingImpl;
import com.garnodex.bobby.databinding.FragmentLockscreenBindingImpl;
import com.garnodex.bobby.databinding.FragmentPasscodeBindingImpl;
import com.garnodex.bobby.databinding.FragmentSearchSubscriptionBindingImpl;
import com.garnodex.bobby.databinding.FragmentSettingsSyncBindingImpl;
import com.garnodex.bobby.databinding.FragmentSubscriptionsBindingImpl;
import com.garnodex.bobby.databinding.RowProviderBindingImpl;
import com.garnodex.bobby.databinding.RowSubscriptionBindingImpl;
import com.garnodex.bobby.databinding.RowTitleDescCheckmarkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left to mean a layout id this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYADDSUBSCRIPTION = 1;

  private static final int LAYOUT_ACTIVITYADDSUBSCRIPTIONDARK = 2;

  private static final int LAYOUT_ACTIVITYEDITSUBSCRIPTION = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNEWSUBSCRIPTION = 5;

  private static final int LAYOUT_CONTENTMAIN = 6;

  private static final int LAYOUT_FRAGMENTADDALLSUBSCRIPTION = 7;

  private static final int LAYOUT_FRAGMENTADDPOPULAIRSUBSCRIPTION = 8;

  private static final int LAYOUT_FRAGMENTLOCKSCREEN = 9;

  private static final int LAYOUT_FRAGMENTPASSCODE = 10;

  private static final int LAYOUT_FRAGMENTSEARCHSUBSCRIPTION = 11;

  private static final int LAYOUT_FRAGMENTSETTINGSSYNC = 12;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 13;

  private static final int LAYOUT_ROWPROVIDER = 14;

  private static final int LAYOUT_ROWSUBSCRIPTION = 15;

  private static final int LAYOUT_ROWTITLEDESCCHECKMARK = 16;

  /**
   * Keys are R.layout ids and values the local constants above; the capacity of 16 equals the
   * number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Adding a layout means touching four places together: a new constant, a put here, a case in
    // the single-view switch, and a put in InnerLayoutIdLookup with the same tag string the case
    // tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.activity_add_subscription, LAYOUT_ACTIVITYADDSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.activity_add_subscription_dark, LAYOUT_ACTIVITYADDSUBSCRIPTIONDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.activity_edit_subscription, LAYOUT_ACTIVITYEDITSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.activity_new_subscription, LAYOUT_ACTIVITYNEWSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.fragment_add_all_subscription, LAYOUT_FRAGMENTADDALLSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.fragment_add_populair_subscription, LAYOUT_FRAGMENTADDPOPULAIRSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.fragment_lockscreen, LAYOUT_FRAGMENTLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.fragment_passcode, LAYOUT_FRAGMENTPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.fragment_search_subscription, LAYOUT_FRAGMENTSEARCHSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.fragment_settings_sync, LAYOUT_FRAGMENTSETTINGSSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.row_provider, LAYOUT_ROWPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.row_subscription, LAYOUT_ROWSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garnodex.bobby.R.layout.row_title_desc_checkmark, LAYOUT_ROWTITLEDESCCHECKMARK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go further; an unknown id skips the tag check entirely and falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYADDSUBSCRIPTION: {
          // Calling equals on the literal means a tag that is not a String simply fails the match
          // and reaches the throw below, instead of raising a ClassCastException.
          if("layout/activity_add_subscription_0".equals(tag)) {
            return new ActivityAddSubscriptionBindingImpl(component, view);
          }
          // A tag from a different layout, or any other value, is rejected here with the received
          // tag in the message, so a known layout never returns null for a wrong tag.
          throw new IllegalArgumentException("The tag for activity_add_subscription is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYADDSUBSCRIPTIONDARK: {
          if("layout/activity_add_subscription_dark_0".equals(tag)) {
            return new ActivityAddSubscriptionDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_subscription_dark is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYEDITSUBSCRIPTION: {
          if("layout/activity_edit_subscription_0".equals(tag)) {
            return new ActivityEditSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_subscription is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYNEWSUBSCRIPTION: {
          if("layout/activity_new_subscription_0".equals(tag)) {
            return new ActivityNewSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_subscription is invalid. Received: " + tag);
        }
        case LAYOUT_CONTENTMAIN: {
          if("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTADDALLSUBSCRIPTION: {
          if("layout/fragment_add_all_subscription_0".equals(tag)) {
            return new FragmentAddAllSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_all_subscription is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTADDPOPULAIRSUBSCRIPTION: {
          if("layout/fragment_add_populair_subscription_0".equals(tag)) {
            return new FragmentAddPopulairSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_populair_subscription is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLOCKSCREEN: {
          if("layout/fragment_lockscreen_0".equals(tag)) {
            return new FragmentLockscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lockscreen is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPASSCODE: {
          if("layout/fragment_passcode_0".equals(tag)) {
            return new FragmentPasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passcode is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSEARCHSUBSCRIPTION: {
          if("layout/fragment_search_subscription_0".equals(tag)) {
            return new FragmentSearchSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_subscription is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSETTINGSSYNC: {
          if("layout/fragment_settings_sync_0".equals(tag)) {
            return new FragmentSettingsSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_sync is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSUBSCRIPTIONS: {
          if("layout/fragment_subscriptions_0".equals(tag)) {
            return new FragmentSubscriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
        }
        case LAYOUT_ROWPROVIDER: {
          if("layout/row_provider_0".equals(tag)) {
            return new RowProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_provider is invalid. Received: " + tag);
        }
        case LAYOUT_ROWSUBSCRIPTION: {
          if("layout/row_subscription_0".equals(tag)) {
            return new RowSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subscription is invalid. Received: " + tag);
        }
        case LAYOUT_ROWTITLEDESCCHECKMARK: {
          if("layout/row_title_desc_checkmark_0".equals(tag)) {
            return new RowTitleDescCheckmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_title_desc_checkmark is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no layouts, so a known id with a tagged first view still ends at return
      // null, while a known id with an untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag, and the null test turns that into 0; unboxing the
    // null directly would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means it is filled when that class is first initialized,
   * which happens on the first read of sKeys in convertBrIdToString, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 25 is only a starting size; the block below puts 24 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Each pair must match the constant of the same name in BR; a renumbered BR field left
      // unchanged here would return the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "createdWithDefaultProvider");
      sKeys.put(2, "logoResource");
      sKeys.put(3, "viewmodel");
      sKeys.put(4, "billingRate");
      sKeys.put(5, "color");
      sKeys.put(6, "firstBillingDate");
      sKeys.put(7, "billingReminderDateComponents");
      sKeys.put(8, "currencyList");
      sKeys.put(9, "currencylistlist");
      sKeys.put(10, "subscription");
      sKeys.put(11, "newSubscription");
      sKeys.put(12, "billingInterval");
      sKeys.put(13, "duration");
      sKeys.put(14, "provider");
      sKeys.put(15, "subscriptionlist");
      sKeys.put(16, "name");
      sKeys.put(17, "fingerPrintAuthAvailable");
      sKeys.put(18, "subscriptionsList");
      sKeys.put(19, "newsubscription");
      sKeys.put(20, "subscriptionID");
      sKeys.put(21, "currencyCode");
      sKeys.put(22, "providerlist");
      sKeys.put(23, "desc");
    }
  }

  /**
   * Keyed by the same tag strings the single-view switch compares against, so a tag that
   * getDataBinder accepts gives, through getLayoutId, the R.layout id that leads back to that
   * case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // The "_0" suffix is part of the exact string, so a tag without it finds no entry and
      // getLayoutId returns 0.
      sKeys.put("layout/activity_add_subscription_0", com.garnodex.bobby.R.layout.activity_add_subscription);
      sKeys.put("layout/activity_add_subscription_dark_0", com.garnodex.bobby.R.layout.activity_add_subscription_dark);
      sKeys.put("layout/activity_edit_subscription_0", com.garnodex.bobby.R.layout.activity_edit_subscription);
      sKeys.put("layout/activity_main_0", com.garnodex.bobby.R.layout.activity_main);
      sKeys.put("layout/activity_new_subscription_0", com.garnodex.bobby.R.layout.activity_new_subscription);
      sKeys.put("layout/content_main_0", com.garnodex.bobby.R.layout.content_main);
      sKeys.put("layout/fragment_add_all_subscription_0", com.garnodex.bobby.R.layout.fragment_add_all_subscription);
      sKeys.put("layout/fragment_add_populair_subscription_0", com.garnodex.bobby.R.layout.fragment_add_populair_subscription);
      sKeys.put("layout/fragment_lockscreen_0", com.garnodex.bobby.R.layout.fragment_lockscreen);
      sKeys.put("layout/fragment_passcode_0", com.garnodex.bobby.R.layout.fragment_passcode);
      sKeys.put("layout/fragment_search_subscription_0", com.garnodex.bobby.R.layout.fragment_search_subscription);
      sKeys.put("layout/fragment_settings_sync_0", com.garnodex.bobby.R.layout.fragment_settings_sync);
      sKeys.put("layout/fragment_subscriptions_0", com.garnodex.bobby.R.layout.fragment_subscriptions);
      sKeys.put("layout/row_provider_0", com.garnodex.bobby.R.layout.row_provider);
      sKeys.put("layout/row_subscription_0", com.garnodex.bobby.R.layout.row_subscription);
      sKeys.put("layout/row_title_desc_checkmark_0", com.garnodex.bobby.R.layout.row_title_desc_checkmark);
    }
  }
}
