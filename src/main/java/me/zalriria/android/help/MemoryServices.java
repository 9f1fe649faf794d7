/*
 * Keeps one UserModel as a Gson JSON string under the key USER_MODEL in the private
 * SharedPreferences file named USER. setUserModel writes it, getUserModel reads and parses it, and
 * clearMemory wipes the whole file.
 */
package me.zalriria.android.help;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Strings;
import com.google.gson.Gson;

import me.zalriria.android.model.UserModel;

public class MemoryServices {

    public static final String MEMORY_USER_MODEL = "USER_MODEL";

    public static UserModel getUserModel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("USER", Context.MODE_PRIVATE);
        String model = prefs.getString(MEMORY_USER_MODEL, "");
        // An absent key falls back to the empty default, so a model that was never saved and a
        // cleared file both return null.
        if (Strings.isNullOrEmpty(model)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(model, UserModel.class);
    }

    public static void setUserModel(Context context, UserModel userModel) {
        SharedPreferences prefs = context.getSharedPreferences("USER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        editor.putString(MEMORY_USER_MODEL, gson.toJson(userModel));
        editor.apply();
    }

    public static void clearMemory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("USER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit blocks until the write finishes, unlike apply in setUserModel, which returns at
        // once.
        editor.commit();
    }

}
