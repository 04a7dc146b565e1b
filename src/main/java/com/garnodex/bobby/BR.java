/*
 * Gives each bindable property name a fixed int id, counted up from 0 with no gaps to 23;
 * InnerBrLookup in DataBinderMapperImpl maps these same ids back to the names, so the two tables
 * must change together.
 */
package com.garnodex.bobby;

public class BR {
  /**
   * In the data binding library, id 0 stands for a change to every property of an object rather
   * than to one.
   */
  public static final int _all = 0;
  public static final int createdWithDefaultProvider = 1;
  public static final int logoResource = 2;
  public static final int viewmodel = 3;
  public static final int billingRate = 4;
  public static final int color = 5;
  public static final int firstBillingDate = 6;
  public static final int billingReminderDateComponents = 7;
  public static final int currencyList = 8;
  public static final int currencylistlist = 9;
  public static final int subscription = 10;
  public static final int newSubscription = 11;
  public static final int billingInterval = 12;
  public static final int duration = 13;
  public static final int provider = 14;
  public static final int subscriptionlist = 15;
  public static final int name = 16;
  public static final int fingerPrintAuthAvailable = 17;
  public static final int subscriptionsList = 18;
  /**
   * Differs from newSubscription only in letter case, so the two names get separate ids, 19 and
   * 11.
   */
  public static final int newsubscription = 19;
  public static final int subscriptionID = 20;
  public static final int currencyCode = 21;
  public static final int providerlist = 22;
  public static final int desc = 23;
}
