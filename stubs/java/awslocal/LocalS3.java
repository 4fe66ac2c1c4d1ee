/*
 * Stand-in for S3 (part of LocalAwsServer): buckets of objects in memory, addressed path-style
 * (/bucket/key), answering the REST calls the app's user files send: PutObject (plain or
 * aws-chunked body), GetObject, HeadObject, DeleteObject and ListObjects (prefix, marker,
 * max-keys). Errors come in S3's XML form (NoSuchBucket, NoSuchKey).
 */
package awslocal;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

public final class LocalS3 {
    static final class StoredObject {
        final byte[] data;
        final long lastModified;
        final String etag;

        StoredObject(byte[] data) throws Exception {
            this.data = data;
            // S3 keeps whole seconds
            this.lastModified = System.currentTimeMillis() / 1000 * 1000;
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            this.etag = "\"" + hex + "\"";
        }
    }

    private final Map<String, SortedMap<String, StoredObject>> buckets = new HashMap<>();

    /** Plays the deployment: an empty bucket. */
    public synchronized void createBucket(String name) {
        buckets.putIfAbsent(name, new TreeMap<>());
    }

    /** The object's bytes, or null. */
    public synchronized byte[] object(String bucket, String key) {
        StoredObject object = buckets.get(bucket).get(key);
        return object == null ? null : object.data;
    }

    synchronized void handle(HttpExchange exchange, String path, byte[] body) throws Exception {
        String method = exchange.getRequestMethod();
        int slash = path.indexOf('/', 1);
        String bucketName = URLDecoder.decode(slash < 0 ? path.substring(1) : path.substring(1, slash), "UTF-8");
        String key = slash < 0 ? "" : URLDecoder.decode(path.substring(slash + 1).replace("+", "%2B"), "UTF-8");
        SortedMap<String, StoredObject> bucket = buckets.get(bucketName);
        if (bucket == null) {
            throw new LocalAwsServer.Refusal(404, "NoSuchBucket", "The specified bucket does not exist");
        }
        if (key.isEmpty()) {
            // A PUT, DELETE or HEAD on the bucket itself is refused with 405 here, where S3 would
            // create, delete or check the bucket; buckets come only from createBucket.
            if (!"GET".equals(method)) {
                throw new LocalAwsServer.Refusal(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
            list(exchange, bucketName, bucket, query(exchange.getRequestURI().getRawQuery()));
            return;
        }
        switch (method) {
            case "PUT": {
                StoredObject object = new StoredObject(decode(exchange, body));
                bucket.put(key, object);
                exchange.getResponseHeaders().set("ETag", object.etag);
                LocalAwsServer.send(exchange, 200, "application/xml", new byte[0]);
                return;
            }
            case "GET":
            case "HEAD": {
                StoredObject object = bucket.get(key);
                if (object == null) {
                    throw new LocalAwsServer.Refusal(404, "NoSuchKey", "The specified key does not exist.");
                }
                exchange.getResponseHeaders().set("ETag", object.etag);
                exchange.getResponseHeaders().set("Last-Modified", httpDate(object.lastModified));
                if ("HEAD".equals(method)) {
                    exchange.getResponseHeaders().set("Content-Length", String.valueOf(object.data.length));
                }
                // Range headers are ignored and the type is always application/octet-stream,
                // whereas S3 answers 206 with the asked range and returns the Content-Type and
                // x-amz-meta headers stored at upload, which the PUT here drops.
                LocalAwsServer.send(exchange, 200, "application/octet-stream", object.data);
                return;
            }
            case "DELETE":
                bucket.remove(key);
                LocalAwsServer.send(exchange, 204, "application/xml", new byte[0]);
                return;
            default:
                throw new LocalAwsServer.Refusal(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /** ListObjects (version 1): keys after the marker that start with the prefix, in order. */
    private void list(HttpExchange exchange, String bucketName, SortedMap<String, StoredObject> bucket,
                      Map<String, String> query) throws IOException {
        // Only ListObjects version 1 is answered, so a list-type=2 request gets this form;
        // delimiter is ignored with no CommonPrefixes, and max-keys is not capped at S3's 1000.
        String prefix = query.getOrDefault("prefix", "");
        String marker = query.getOrDefault("marker", "");
        int maxKeys = Integer.parseInt(query.getOrDefault("max-keys", "1000"));
        StringBuilder contents = new StringBuilder();
        int count = 0;
        boolean truncated = false;
        for (Map.Entry<String, StoredObject> entry : bucket.tailMap(marker).entrySet()) {
            String key = entry.getKey();
            if (key.equals(marker) || !key.startsWith(prefix)) {
                continue;
            }
            if (count == maxKeys) {
                truncated = true;
                break;
            }
            count++;
            StoredObject object = entry.getValue();
            contents.append("<Contents><Key>").append(xml(key)).append("</Key><LastModified>")
                    .append(isoDate(object.lastModified)).append("</LastModified><ETag>").append(xml(object.etag))
                    .append("</ETag><Size>").append(object.data.length).append("</Size><StorageClass>STANDARD</StorageClass></Contents>");
        }
        String answer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Name>" + xml(bucketName)
                + "</Name><Prefix>" + xml(prefix) + "</Prefix><Marker>" + xml(marker) + "</Marker><MaxKeys>" + maxKeys
                + "</MaxKeys><IsTruncated>" + truncated + "</IsTruncated>" + contents + "</ListBucketResult>";
        LocalAwsServer.send(exchange, 200, "application/xml", answer.getBytes(StandardCharsets.UTF_8));
    }

    void refuse(HttpExchange exchange, LocalAwsServer.Refusal refusal) throws IOException {
        // S3's error also carries RequestId and HostId and names the resource; this one has only
        // Code and Message.
        String answer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + refusal.type + "</Code><Message>"
                + xml(refusal.getMessage()) + "</Message></Error>";
        LocalAwsServer.send(exchange, refusal.status, "application/xml", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** The object's bytes: a streaming-signed (aws-chunked) body is unwrapped. */
    private static byte[] decode(HttpExchange exchange, byte[] body) {
        String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
        if (sha == null || !sha.startsWith("STREAMING-")) {
            return body;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = indexOf(body, at);
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            // Chunk signatures after the ';' are dropped unchecked, where S3 rejects a chunk whose
            // signature does not match.
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            at = lineEnd + 2;
            if (size == 0) {
                break;
            }
            out.write(body, at, size);
            at += size + 2;
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] body, int from) {
        for (int i = from; i + 1 < body.length; i++) {
            if (body[i] == '\r' && body[i + 1] == '\n') {
                return i;
            }
        }
        return body.length;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String isoDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    private static String httpDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }
}
