/*
 * Wraps one private SharedPreferences file for subscription state, shared through a lazily created
 * singleton. The constructor opens the file and one Editor; every save method reuses that editor
 * and applies at once, and the getters read the same file. Purchase info is stored as Gson JSON
 * under a single key and read back into a DataWrappers.PurchaseInfo.
 */
package com.galradex.distancelandareameasure.gps.inAppSubscription;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.limurse.iap.DataWrappers;

public class InAppSubscriptionHelp {
    /**
     * Created by the first getInstance call and kept for the process. Later calls ignore the
     * Context they pass.
     */
    private static InAppSubscriptionHelp sp_help;
    Context context;

    public final String MyPREFERENCES = "inAppSubscription";
    public final String subscriptionKey = "subscriptionkey";

    public SharedPreferences sharedpreferences;
    public SharedPreferences.Editor editor;

    public InAppSubscriptionHelp(Context context) {
        this.context = context;
        // Besides returning the file, this call stores it in the sharedpreferences field, which
        // the getters read. The local variable only passes it on to getEditor.
        SharedPreferences sharedpreferences = getsharedprefreences(context);
        getEditor(sharedpreferences);
    }

    public static InAppSubscriptionHelp getInstance(Context context) {
        if (sp_help == null) {
            sp_help = new InAppSubscriptionHelp(context);

        }
        return sp_help;
    }

    public SharedPreferences getsharedprefreences(Context context) {
        if (sharedpreferences == null) {
            sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        }
        return sharedpreferences;
    }

    /**
     * Replaces the shared editor only when given a non-null file. Otherwise it returns whatever
     * editor is already held.
     */
    public SharedPreferences.Editor getEditor(SharedPreferences sharedpreferences) {
        if (sharedpreferences != null) {
            editor = sharedpreferences.edit();
        }
        return editor;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after a save already sees the new value.
     */
    public void saveStringInSp(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public void saveBooleanInSp(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void saveIntInSp(String key, Integer value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public void saveLongInSp(String key, Long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public Long getLongFromSp(String key, Long defvalue) {
        return sharedpreferences.getLong(key, defvalue);
    }

    public String getStringFromSp(String key, String defvalue) {
        return sharedpreferences.getString(key, defvalue);
    }

    public boolean getBooleanFromSp(String key, Boolean defvalue) {
        return sharedpreferences.getBoolean(key, defvalue);
    }

    public int getintFromSp(String key, int defvalue) {
        return sharedpreferences.getInt(key, defvalue);
    }


    /**
     * Serializes the whole PurchaseInfo with Gson and stores it under the daySelcted key that
     * getSubscribeItem reads.
     */
    public void saveSubscribeItem(DataWrappers.PurchaseInfo data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString("daySelcted", json);
        editor.apply();
    }

    public DataWrappers.PurchaseInfo getSubscribeItem() {
        Gson gson = new Gson();
        String json = sharedpreferences.getString("daySelcted", "");
        return gson.fromJson(json, DataWrappers.PurchaseInfo.class);
    }

}
