/*
 * Stand-in for the Facebook SDK's GraphRequest (shrunk name com.facebook.g0) and the Graph API
 * behind it, which can't be had: an in-memory graph that answers a GET from the objects a test put
 * in graph (by path, e.g. "me", "me/apprequests", "me/friends"), deletes a listed object by id,
 * takes a chunked upload of me/videos, and records every request sent in sent. Without a logged-in
 * token every request fails. l sets the callback, d sends; the answer comes on the main thread.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class g0 {
    /** Where the graph serves pictures: a setting that runs and tests point at this machine. */
    public static String url = "https://graph.facebook.com";
    public static final Map<String, JSONObject> graph = new ConcurrentHashMap<>();
    public static final List<g0> sent = new CopyOnWriteArrayList<>();
    /** Finished uploads by video id. */
    public static final Map<String, byte[]> videos = new ConcurrentHashMap<>();
    private static final int CHUNK = 1 << 20;
    private static final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();

    public final b a;
    public final String b;
    public final Bundle c;
    public final String method;
    private b0 callback;

    public g0(b token, String path, Bundle params) {
        this(token, path, params, "POST");
    }

    public g0(b token, String path, Bundle params, String method) {
        this.a = token;
        this.b = path;
        this.c = params == null ? new Bundle() : params;
        this.method = method;
    }

    public void l(b0 callback) {
        this.callback = callback;
    }

    public void d() {
        sent.add(this);
        j0 response = answer();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.a(response));
        }
    }

    private j0 answer() {
        if (a == null) {
            return new j0(this, null, new w(400, "An active access token must be used"));
        }
        String path = b.startsWith("/") ? b.substring(1) : b;
        try {
            if (c.containsKey("upload_phase")) {
                return new j0(this, upload(), null);
            }
            if ("DELETE".equals(method)) {
                for (JSONObject object : graph.values()) {
                    JSONArray data = object.optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        if (path.equals(data.getJSONObject(i).optString("id"))) {
                            data.remove(i);
                            return new j0(this, new JSONObject().put("success", true), null);
                        }
                    }
                }
            } else if ("POST".equals(method)) {
                return new j0(this, new JSONObject().put("success", true), null);
            } else if (graph.containsKey(path)) {
                return new j0(this, new JSONObject(graph.get(path).toString()), null);
            }
        } catch (JSONException e) {
            return new j0(this, null, new w(500, e.getMessage()));
        }
        return new j0(this, null, new w(404, "Unknown path " + b));
    }

    private JSONObject upload() throws JSONException {
        String phase = c.getString("upload_phase");
        if ("start".equals(phase)) {
            String session = String.valueOf(uploads.size() + videos.size() + 1);
            uploads.put(session, new ByteArrayOutputStream());
            int size = c.getInt("file_size");
            return new JSONObject().put("upload_session_id", session).put("video_id", "video" + session)
                    .put("start_offset", "0").put("end_offset", String.valueOf(Math.min(size, CHUNK)));
        }
        String session = c.getString("upload_session_id");
        ByteArrayOutputStream received = uploads.get(session);
        if ("transfer".equals(phase)) {
            byte[] chunk = c.getByteArray("video_file_chunk");
            received.write(chunk, 0, chunk.length);
            int start = received.size();
            return new JSONObject().put("start_offset", String.valueOf(start))
                    .put("end_offset", String.valueOf(start + CHUNK));
        }
        videos.put("video" + session, uploads.remove(session).toByteArray());
        return new JSONObject().put("success", true);
    }
}
