package com.amazonaws.mobile;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.mobile.content.UserFileManager;
import com.amazonaws.mobile.user.IdentityManager;
import com.amazonaws.mobileconnectors.cognito.CognitoSyncManager;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDB;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.cocos2dx.utils.Logger;

/**
 * The app's single entry to AWS: the identity manager (Cognito sign-in and Cognito Sync) and the
 * service clients, all made with one client configuration.
 */
public class AWSMobileClient {
    private static final String LOG_TAG = AWSMobileClient.class.getSimpleName();
    private static AWSMobileClient instance;

    private final Context context;
    private final ClientConfiguration clientConfiguration;
    private final IdentityManager identityManager;
    private AmazonDynamoDB dynamoDBClient;

    private AWSMobileClient(Context context, ClientConfiguration clientConfiguration) {
        this.context = context;
        this.clientConfiguration = clientConfiguration;
        this.identityManager = new IdentityManager(context, clientConfiguration);
    }

    public static AWSMobileClient defaultMobileClient() {
        return instance;
    }

    public static synchronized void initializeMobileClientIfNecessary(Context context) {
        if (instance == null) {
            Logger.d(LOG_TAG, "Initializing AWS Mobile Client...");
            ClientConfiguration configuration = new ClientConfiguration();
            if (AWSConfiguration.AWS_ENDPOINT != null) {
                configuration.setProtocol(Protocol.HTTP);
                useEndpoint(context, AWSConfiguration.AWS_ENDPOINT);
            }
            instance = e(context, configuration);
        }
    }

    /** Builds a client; its identity manager starts resuming the session. */
    public static AWSMobileClient e(Context context, ClientConfiguration configuration) {
        return new AWSMobileClient(context.getApplicationContext(), configuration);
    }

    /**
     * Points every AWS service of the app's region at one host through the SDK's region override
     * file, so the clients that the SDK makes for itself (Cognito, Cognito Sync) use it too.
     */
    private static void useEndpoint(Context context, String endpoint) {
        StringBuilder xml = new StringBuilder("<XmlFile><Regions><Region><Name>")
                .append(AWSConfiguration.AMAZON_COGNITO_REGION.getName()).append("</Name><Domain>amazonaws.com</Domain>");
        for (String service : new String[] {"cognito-identity", "cognito-sync", "dynamodb", "s3"}) {
            xml.append("<Endpoint><ServiceName>").append(service).append("</ServiceName><Http>true</Http><Https>true</Https><Hostname>")
                    .append(endpoint).append("</Hostname></Endpoint>");
        }
        xml.append("</Region></Regions></XmlFile>");
        File file = new File(context.getCacheDir(), "aws-regions.xml");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", file.getPath());
        RegionUtils.init();
    }

    public IdentityManager getIdentityManager() {
        return identityManager;
    }

    public CognitoSyncManager getSyncManager() {
        return identityManager.getSyncManager();
    }

    /** The DynamoDB client of the app's records, signed with the user's Cognito credentials. */
    public synchronized AmazonDynamoDB getDynamoDBClient() {
        if (dynamoDBClient == null) {
            AmazonDynamoDBClient client = new AmazonDynamoDBClient(identityManager.getCredentialsProvider(), clientConfiguration);
            client.setRegion(Region.getRegion(AWSConfiguration.AMAZON_COGNITO_REGION));
            dynamoDBClient = client;
        }
        return dynamoDBClient;
    }

    /** A manager of the user files under the prefix of the bucket; the handler gets it. */
    public void createUserFileManager(String bucket, String prefix, Regions region,
                                      UserFileManager.BuilderResultHandler resultHandler) {
        AmazonS3Client s3 = new AmazonS3Client(identityManager.getCredentialsProvider(), clientConfiguration);
        s3.setRegion(Region.getRegion(region));
        File localContent = new File(context.getFilesDir(), "s3_" + bucket + "/" + prefix);
        resultHandler.onComplete(new UserFileManager(s3, bucket, prefix, localContent));
    }
}
