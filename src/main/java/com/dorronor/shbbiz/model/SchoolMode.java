/*
 * Parses a JSON response with error, message and a data array of business_id and business_name
 * pairs into a SchoolMode.
 */
package com.dorronor.shbbiz.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolMode {

    public String error;
    public String message;
    public List<Data> data;


    public static class Data {
        public String business_id;
        public String business_name;
    }


    public static SchoolMode parseJson(String response) {


        SchoolMode data = new SchoolMode();
        try {
            JSONObject object = new JSONObject(response);
            String error = object.optString("error");
            String message = object.optString("message");
            data.error = error;
            data.message = message;
            // Any error other than the string 0, including a missing error field, makes the whole
            // result null, so callers also lose the message.
            if (!error.equals("0")) {
                return null;
            }

            JSONArray college_list = object.optJSONArray("data");
            // A missing or empty data array leaves data null rather than an empty list, so callers
            // must check it for null.
            if (college_list != null && college_list.length() > 0) {
                List<SchoolMode.Data> datas = new ArrayList<>();

                for (int index = 0; index < college_list.length(); index++) {
                    JSONObject tempJson = college_list.optJSONObject(index);
                    String business_id = tempJson.optString("business_id");
                    String business_name = tempJson.optString("business_name");
                    SchoolMode.Data temp = new SchoolMode.Data();
                    temp.business_id = business_id;
                    temp.business_name = business_name;
                    datas.add(temp);
                }
                data.data = datas;
            }
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Malformed JSON also yields null, the same as a nonzero error.
        return null;
    }
}
