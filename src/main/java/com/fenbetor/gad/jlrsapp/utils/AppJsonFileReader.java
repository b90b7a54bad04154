package com.fenbetor.gad.jlrsapp.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the code tables kept as JSON in assets: a file holds tables by key, each table maps a code to
 * its name ({"AAC005": {"01": "汉族", ...}}), in the file's order.
 */
public class AppJsonFileReader {
    /** The file of the tables read by key alone. */
    private static final String CODE_FILE = "jydj_code.json";

    public static Map<String, String> getMapData(Context context, String key) {
        return getMapData(context, CODE_FILE, key);
    }

    public static Map<String, String> getMapData(Context context, String fileName, String key) {
        return toMap(read(context, fileName).optJSONObject(key));
    }

    /** Adds the names of the table to the list. */
    public static void setData(Context context, List<String> list, String key) {
        list.addAll(getMapData(context, key).values());
    }

    /** The name of a code in a file that is a single table. */
    public static String getValue(Context context, String fileName, String code) {
        return read(context, fileName).optString(code);
    }

    public static String getValue(Context context, String fileName, String key, String code) {
        String value = getMapData(context, fileName, key).get(code);
        return value == null ? "" : value;
    }

    private static Map<String, String> toMap(JSONObject table) {
        Map<String, String> map = new LinkedHashMap<>();
        if (table != null) {
            for (Iterator<String> codes = table.keys(); codes.hasNext(); ) {
                String code = codes.next();
                map.put(code, table.optString(code));
            }
        }
        return map;
    }

    private static JSONObject read(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }
}
