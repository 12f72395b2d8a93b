// Stand-in for the OkHttpFinal library: only the members this app calls.
// The app's HttpRequestUtil sends the parts through toMultipartBuilder().
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private final List<MultipartBody.Part> parts = new ArrayList<>();

    public void addFormDataPart(String name, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        parts.add(MultipartBody.Part.createFormData(name, file.getName(), body));
    }

    public MultipartBody.Builder toMultipartBuilder() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (MultipartBody.Part part : parts) {
            builder.addPart(part);
        }
        return builder;
    }
}
