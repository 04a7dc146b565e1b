/*
 * Keeps the user's subscriptions in subscriptions.json as an object whose "subscriptions" key
 * holds an array of entries built by makeSubscriberJSONObject. Each change reads the whole file,
 * rebuilds the array and writes the whole file back. Writing appends an entry, editing replaces
 * entries whose id matches, and deleting keeps entries whose id differs. The private builders
 * return "" when reading or parsing fails, and the public methods then skip the write so the
 * stored file is left as it is. readAllSubscriptions and writeAllSubscriptions move the whole file
 * as a Gson tree.
 */
package com.garnodex.bobby.database;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.garnodex.bobby.R;
import com.garnodex.bobby.helper.ReadWriteHelper;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.model.Subscription;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscriptions database
 */

public class SubscriberDatabase extends JSONObject {

    public SubscriberDatabase(){

    }

    /**
     * Appends the new entry to the end without checking ids, so writing the same subscription
     * twice stores two entries. If the stored text cannot be parsed, the merge returns "" and the
     * stored file is left as it is.
     */
    public void writeSubscriber(Context context, Subscription subscription, Provider provider){

        JSONObject file = makeSubscriberJSONObject(subscription, provider);
        // When the stored file is empty, the merge starts a new array holding only this entry.
        String subscribers = mergeSubscriberData(ReadWriteHelper.readFileFromUserData(context, ContractDB.FILENAME_SUBSCRIPTION), file);

        if (!subscribers.equals(""))
            ReadWriteHelper.writeFileOnInternalStorage(context, subscribers, ContractDB.FILENAME_SUBSCRIPTION);
    }

    public void clearSubscribers(Context context){
        // Writes empty text, not an empty array. The next writeSubscriber starts a fresh list,
        // while edit and delete fail to parse "" and so leave the file empty.
        ReadWriteHelper.writeFileOnInternalStorage(context, "", ContractDB.FILENAME_SUBSCRIPTION);
    }

    public void deleteSubscriber(Context context, Subscription subscription){

        // Deleting the last entry gives {"subscriptions":[]}, which is not empty text and is
        // written.
        String subscribers = removeSubscriberOutList(context, subscription);
        if (!subscribers.equals(""))
            ReadWriteHelper.writeFileOnInternalStorage(context, subscribers, ContractDB.FILENAME_SUBSCRIPTION);
    }


    /**
     * Drops every entry whose id equals the subscription's id, so duplicates of that id all go.
     * Example: ids 1, 2, 2, 3 with 2 deleted leave 1, 3.
     */
    private String removeSubscriberOutList(Context context, Subscription subscription){

        String subscribersJson = "";
        try {
            JSONArray subscriptionsArray = new JSONArray();
            String jsonString = ReadWriteHelper.readFileFromUserData(context, ContractDB.FILENAME_SUBSCRIPTION);
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonCheckArr = jsonObject.getJSONArray(ContractDB.JSON_KEY_SUBSCRIBERS);
            int numRows = jsonCheckArr.length();

            for (int i = 0; i < numRows; i++) {
                JSONObject checkJsonObj = jsonCheckArr.getJSONObject(i);

                // getInt throws when an entry has no numeric id. That aborts the whole removal and
                // returns "".
                int currentid = checkJsonObj.getInt("id");
                int iid = subscription.getSubscriptionID() ;
                if (currentid != iid){
                    subscriptionsArray.put(checkJsonObj);
                }
            }

            JSONObject subscribers = new JSONObject();
            subscribers.put(ContractDB.JSON_KEY_SUBSCRIBERS, subscriptionsArray);
            subscribersJson = subscribers.toString();
        }
        catch (Exception e){
            Log.d("subscribers delete", "subscribers deleteSub: "+e.getMessage());
        }

        return subscribersJson;

    }

    /**
     * Replaces each entry whose id matches with a freshly built one in the same position. If the
     * id is not found, the list is returned unchanged and still written back.
     */
    private String editSubscriberInList(Context context, Subscription subscription, Provider provider){

        String subscribersJson = "";
        try {
            JSONArray subscriptionsArray = new JSONArray();
            String jsonString = ReadWriteHelper.readFileFromUserData(context, ContractDB.FILENAME_SUBSCRIPTION);
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonCheckArr = jsonObject.getJSONArray(ContractDB.JSON_KEY_SUBSCRIBERS);
            int numRows = jsonCheckArr.length();

            for (int i = 0; i < numRows; i++) {
                JSONObject checkJsonObj = jsonCheckArr.getJSONObject(i);

                int currentid = checkJsonObj.getInt("id");
                int iid = subscription.getSubscriptionID();
                if (currentid == iid) {
                    // The rebuilt entry gets a new created stamp from the current time, replacing
                    // the stored one.
                    checkJsonObj = makeSubscriberJSONObject(subscription, provider);
                }
                subscriptionsArray.put(checkJsonObj);
            }

            JSONObject subscribers = new JSONObject();
            subscribers.put(ContractDB.JSON_KEY_SUBSCRIBERS, subscriptionsArray);
            subscribersJson = subscribers.toString();

        }
        catch (Exception e){
            Log.d("subscribers edit", "subscribers editSub: "+e.getMessage());
        }

        return subscribersJson;

    }

    /**
     * Copies every old entry into a new array and then appends newObj last. Example: two stored
     * entries plus one new give three, with the new one at index 2.
     */
    private String mergeSubscriberData(String oldJson, JSONObject newObj) {

        String newJson= "";
        try {
            JSONArray subscriptionsArray = new JSONArray();

            // Only exactly empty text starts a new list. Text without the subscriptions key fails
            // getJSONArray, and the merge returns "".
            if (Objects.equals(oldJson, "")){
                subscriptionsArray = new JSONArray();
            }
            else {
                JSONObject jsonObject = new JSONObject(oldJson);
                JSONArray jsonCheckArr = jsonObject.getJSONArray(ContractDB.JSON_KEY_SUBSCRIBERS);
                int numRows = jsonCheckArr.length();

                for (int i = 0; i < numRows; i++) {
                    JSONObject checkJsonObj = jsonCheckArr.getJSONObject(i);
                    subscriptionsArray.put(checkJsonObj);
                }
            }

            subscriptionsArray.put(newObj);

            JSONObject subscribers = new JSONObject();
            subscribers.put(ContractDB.JSON_KEY_SUBSCRIBERS, subscriptionsArray);
            newJson = subscribers.toString();
        }
        catch (Exception e) {
            Log.d("subscribers merge", "subscribers mergeData: " + e.getMessage());
        }

        return newJson;
    }

    /**
     * Builds one stored entry. Billing interval, duration and reminder are each flattened to
     * "number,period"; for example, a number 3 becomes "3," followed by the period's text. If a
     * put throws JSONException, the stack trace is printed and the partly filled object is
     * returned.
     */
    private JSONObject makeSubscriberJSONObject(Subscription subscription, Provider provider){

        JSONObject subscriberJsonObj = new JSONObject();
        try {
            subscriberJsonObj.put("id", subscription.getSubscriptionID());
            // The provider id and colour come from the Provider argument, not from the
            // subscription. writeEditedSubscriber fills a Provider from the subscription's own
            // values for this reason.
            subscriberJsonObj.put("provider", provider.getId());
            subscriberJsonObj.put("defauldProvider", subscription.getCreatedWithDefaultProvider());
            subscriberJsonObj.put("billingRate", String.valueOf(subscription.getBillingRate()));
            subscriberJsonObj.put("name", subscription.getName());
            subscriberJsonObj.put("description", subscription.getDesc());
            subscriberJsonObj.put("firstBillingDate", String.valueOf(subscription.getFirstBillingDate()));
            subscriberJsonObj.put("billingInterval", subscription.getBillingInterval().getNumber() + "," + subscription.getBillingInterval().getPeriod());
            subscriberJsonObj.put("duration", subscription.getDuration().getNumber() + "," + subscription.getDuration().getPeriod());
            subscriberJsonObj.put("billingReminderDateComponents", subscription.getBillingReminderDateComponents().getNumber() + "," + subscription.getBillingReminderDateComponents().getPeriod());

            // insert created date + time
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Calendar cal = Calendar.getInstance();
            // Uses the device's current local time in 24-hour form. Locale.US keeps the digits
            // ASCII whatever the device language.
            subscriberJsonObj.put("created", dateFormat.format(cal.getTime()));

            // insert currency code
            subscriberJsonObj.put("currencyCode", (subscription.getCurrencyCode() != null && !subscription.getCurrencyCode().getCurrencyCode().equals("")) ? subscription.getCurrencyCode().getCurrencyCode() : "");

            // insert color of provider (hex)
            String hex = "#"+Integer.toHexString(provider.getColor());
            subscriberJsonObj.put("color", hex);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return subscriberJsonObj;
    }

    public void writeEditedSubscriber(Context context, Subscription subscription){

        // Carries the subscription's own provider id and colour into makeSubscriberJSONObject,
        // which reads them from a Provider.
        Provider provider = new Provider();
        provider.setId(subscription.getProvider());
        provider.setColor(subscription.getColor());

        // As in deleteSubscriber, an empty result means reading or parsing failed, so the stored
        // file is left as it is.
        String subscribers = editSubscriberInList(context,subscription, provider);
        if (!subscribers.equals(""))
            ReadWriteHelper.writeFileOnInternalStorage(context, subscribers, ContractDB.FILENAME_SUBSCRIPTION);
    }

    /**
     * Returns the whole stored file as a Gson tree. JsonParser.parse throws JsonSyntaxException on
     * malformed text.
     */
    public static JsonElement readAllSubscriptions(@NonNull Context context) {
        String jsonString = ReadWriteHelper.readFileFromUserData(context, ContractDB.FILENAME_SUBSCRIPTION);
        JsonParser parser = new JsonParser();
        return parser.parse(jsonString);
    }

    public static void writeAllSubscriptions(@NonNull Context context, @NonNull JsonElement subscriptions) {
        // getAsJsonObject throws IllegalStateException when the element is not an object, before
        // the key is checked.
        if (!subscriptions.getAsJsonObject().has(ContractDB.JSON_KEY_SUBSCRIBERS)) {
            throw new IllegalArgumentException("JsonElement should have " + ContractDB.JSON_KEY_SUBSCRIBERS + " key");
        }
        // Replaces the whole file. The toast that follows needs a thread with a Looper, as
        // Toast.makeText does.
        ReadWriteHelper.writeFileOnInternalStorage(context, subscriptions.toString(), ContractDB.FILENAME_SUBSCRIPTION);
        Toast.makeText(context, R.string.sync_download_successful, Toast.LENGTH_SHORT).show();
    }

}
