/*
 * Stand-in for the AWS services the game uses (Cognito Identity, Cognito Sync, DynamoDB, S3): a
 * small in-memory HTTP server on loopback that answers the calls the real AWS SDK for Android
 * sends for this code, in each service's wire format. Runs and tests start it and point the app's
 * AWS configuration (com.amazonaws.mobile.AWSConfiguration.AWS_ENDPOINT) at url().
 *
 * Cognito Identity: the game's own backend would hand out developer-authenticated tokens through
 * GetOpenIdTokenForDeveloperIdentity; GetCredentialsForIdentity accepts only such a token and
 * issues session credentials, which every other service call must carry.
 */
package awslocal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class LocalAwsServer {
    /** Thrown by a handler to answer with the service's error format. */
    static final class Refusal extends Exception {
        final int status;
        final String type;

        Refusal(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    private final HttpServer server;
    // identity pool + developer login -> identity id; token -> identity id; session token -> identity id
    private final Map<String, String> identities = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    // Cognito Sync: "identityId/dataset" -> dataset
    private final Map<String, SyncDataset> datasets = new HashMap<>();
    private final LocalDynamoDB dynamoDB = new LocalDynamoDB();
    private final LocalS3 s3 = new LocalS3();

    static final class SyncDataset {
        long syncCount;
        final Map<String, JSONObject> records = new TreeMap<>();
    }

    public LocalAwsServer() throws IOException {
        // The server speaks plain HTTP on a random loopback port, where the real services answer
        // over HTTPS at regional endpoints.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "local-aws");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The endpoint to put in the app's AWS configuration, e.g. "127.0.0.1:45123". */
    public String url() {
        return server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Plays the game's backend: a developer-authenticated login gives an identity id and a token. */
    public synchronized String[] issueToken(String identityPoolId, String provider, String userId) {
        String key = identityPoolId + "/" + provider + "/" + userId;
        String identityId = identities.get(key);
        if (identityId == null) {
            identityId = identityPoolId.substring(0, identityPoolId.indexOf(':') + 1) + UUID.randomUUID();
            identities.put(key, identityId);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, identityId);
        return new String[] {identityId, token};
    }

    /** The records of a Cognito Sync dataset as the server holds them (key -> value). */
    public synchronized Map<String, String> datasetRecords(String identityId, String dataset) {
        Map<String, String> values = new TreeMap<>();
        SyncDataset data = datasets.get(identityId + "/" + dataset);
        if (data != null) {
            for (JSONObject record : data.records.values()) {
                if (!record.isNull("Value")) {
                    values.put(record.optString("Key"), record.optString("Value"));
                }
            }
        }
        return values;
    }

    public LocalDynamoDB dynamoDB() {
        return dynamoDB;
    }

    public LocalS3 s3() {
        return s3;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        String path = exchange.getRequestURI().getRawPath();
        try {
            if (target != null && target.startsWith("AWSCognitoIdentityService.")) {
                JSONObject answer = identity(target.substring(target.indexOf('.') + 1), new JSONObject(utf8(body)));
                send(exchange, 200, "application/x-amz-json-1.1", answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String identityId = caller(exchange);
            if (target != null && target.startsWith("DynamoDB_20120810.")) {
                JSONObject answer = dynamoDB.handle(target.substring(target.indexOf('.') + 1), new JSONObject(utf8(body)));
                send(exchange, 200, "application/x-amz-json-1.0", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/identitypools/")) {
                JSONObject answer = sync(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), identityId, body);
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (target == null) {
                s3.handle(exchange, path, body);
            } else {
                throw new Refusal(400, "UnknownOperationException", target);
            }
        } catch (Refusal refusal) {
            refuse(exchange, target, path, refusal);
        } catch (Exception e) {
            // Any other failure, a malformed JSON body included, is answered here as 400
            // ValidationException; the real services report such faults with other error types,
            // such as DynamoDB's SerializationException.
            refuse(exchange, target, path, new Refusal(400, "ValidationException", String.valueOf(e)));
        }
    }

    /** The identity whose session credentials signed the request. */
    private synchronized String caller(HttpExchange exchange) throws Refusal {
        // Only the session token header is checked: the request's SigV4 signature is never
        // verified. A session also stays valid for the life of the server, though real credentials
        // stop working at the Expiration that GetCredentialsForIdentity hands out with them.
        String session = exchange.getRequestHeaders().getFirst("X-Amz-Security-Token");
        String identityId = session == null ? null : sessions.get(session);
        if (identityId == null) {
            throw new Refusal(403, "UnrecognizedClientException", "The security token included in the request is invalid.");
        }
        return identityId;
    }

    private synchronized JSONObject identity(String operation, JSONObject request) throws Exception {
        JSONObject answer = new JSONObject();
        switch (operation) {
            case "GetOpenIdTokenForDeveloperIdentity": {
                JSONObject logins = request.getJSONObject("Logins");
                String provider = logins.keys().next();
                String[] issued = issueToken(request.getString("IdentityPoolId"), provider, logins.getString(provider));
                return answer.put("IdentityId", issued[0]).put("Token", issued[1]);
            }
            case "GetCredentialsForIdentity": {
                String identityId = request.optString("IdentityId", null);
                JSONObject logins = request.optJSONObject("Logins");
                String token = logins == null ? null : logins.optString("cognito-identity.amazonaws.com", null);
                if (identityId == null || token == null || !identityId.equals(tokens.get(token))) {
                    throw new Refusal(400, "NotAuthorizedException", "Invalid login token.");
                }
                String session = UUID.randomUUID().toString();
                sessions.put(session, identityId);
                JSONObject credentials = new JSONObject()
                        .put("AccessKeyId", "ASIA" + Long.toHexString(session.hashCode() & 0xffffffffL).toUpperCase())
                        .put("SecretKey", UUID.randomUUID().toString())
                        .put("SessionToken", session)
                        .put("Expiration", System.currentTimeMillis() / 1000 + 3600);
                return answer.put("IdentityId", identityId).put("Credentials", credentials);
            }
            default:
                throw new Refusal(400, "UnknownOperationException", operation);
        }
    }

    /** Cognito Sync: ListRecords (GET) and UpdateRecords (POST) of one dataset. */
    private synchronized JSONObject sync(String method, String path, String query, String identityId, byte[] body) throws Exception {
        // ListRecords: GET /identitypools/{pool}/identities/{id}/datasets/{name}/records
        // UpdateRecords: POST /identitypools/{pool}/identities/{id}/datasets/{name}
        String[] parts = path.split("/");
        boolean list = "GET".equals(method);
        if (parts.length != (list ? 8 : 7) || list && !"records".equals(parts[7])) {
            throw new Refusal(404, "ResourceNotFoundException", method + " " + path);
        }
        String owner = URLDecoder.decode(parts[4], "UTF-8");
        if (!owner.equals(identityId)) {
            throw new Refusal(403, "NotAuthorizedException", "Access to identity '" + owner + "' is forbidden.");
        }
        String key = owner + "/" + URLDecoder.decode(parts[6], "UTF-8");
        SyncDataset data = datasets.get(key);
        JSONArray records = new JSONArray();
        JSONObject answer = new JSONObject();
        if (list) {
            long lastSyncCount = 0;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("lastSyncCount=")) {
                    lastSyncCount = Long.parseLong(pair.substring(pair.indexOf('=') + 1));
                }
            }
            if (data != null) {
                for (JSONObject record : data.records.values()) {
                    if (record.getLong("SyncCount") > lastSyncCount) {
                        records.put(record);
                    }
                }
            }
            // MaxResults and NextToken are not read, so every matching record comes back in one
            // answer. The SyncSessionToken given here is never checked by UpdateRecords, while
            // real Cognito Sync requires the one that ListRecords returned.
            return answer.put("Records", records).put("Count", records.length())
                    .put("DatasetSyncCount", data == null ? 0 : data.syncCount)
                    .put("DatasetExists", data != null).put("DatasetDeletedAfterRequestedSyncCount", false)
                    .put("MergedDatasetNames", new JSONArray())
                    .put("SyncSessionToken", UUID.randomUUID().toString());
        }
        JSONObject request = new JSONObject(utf8(body));
        JSONArray patches = request.optJSONArray("RecordPatches");
        if (data == null) {
            data = new SyncDataset();
            datasets.put(key, data);
        }
        for (int i = 0; patches != null && i < patches.length(); i++) {
            JSONObject patch = patches.getJSONObject(i);
            JSONObject current = data.records.get(patch.getString("Key"));
            long currentCount = current == null ? 0 : current.getLong("SyncCount");
            if (patch.getLong("SyncCount") != currentCount) {
                throw new Refusal(409, "ResourceConflictException", "Current SyncCount for: " + patch.getString("Key") + " is: " + currentCount + " not: " + patch.getLong("SyncCount"));
            }
        }
        long now = System.currentTimeMillis() / 1000;
        long syncCount = patches == null || patches.length() == 0 ? data.syncCount : ++data.syncCount;
        for (int i = 0; patches != null && i < patches.length(); i++) {
            JSONObject patch = patches.getJSONObject(i);
            JSONObject record = new JSONObject().put("Key", patch.getString("Key"))
                    .put("Value", "replace".equals(patch.optString("Op")) ? patch.opt("Value") : JSONObject.NULL)
                    .put("SyncCount", syncCount).put("LastModifiedDate", now)
                    .put("LastModifiedBy", identityId)
                    .put("DeviceLastModifiedDate", patch.has("DeviceLastModifiedDate") ? patch.get("DeviceLastModifiedDate") : now);
            data.records.put(patch.getString("Key"), record);
            records.put(record);
        }
        return answer.put("Records", records);
    }

    private void refuse(HttpExchange exchange, String target, String path, Refusal refusal) throws IOException {
        if (target == null && !path.startsWith("/identitypools/")) {
            s3.refuse(exchange, refusal);
            return;
        }
        JSONObject error = new JSONObject();
        try {
            error.put("__type", refusal.type).put("message", refusal.getMessage());
        } catch (org.json.JSONException ignored) {
        }
        exchange.getResponseHeaders().set("x-amzn-ErrorType", refusal.type);
        send(exchange, refusal.status, "application/x-amz-json-1.1", error.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("x-amzn-RequestId", UUID.randomUUID().toString());
        boolean empty = body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String utf8(byte[] body) {
        return body.length == 0 ? "{}" : new String(body, StandardCharsets.UTF_8);
    }
}
