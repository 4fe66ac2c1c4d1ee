package com.amazonaws.mobile;

import com.amazonaws.regions.Regions;

/**
 * The app's AWS settings.
 */
public class AWSConfiguration {
    // Region of the Cognito identity pool, and of the other AWS resources of the app.
    public static final Regions AMAZON_COGNITO_REGION = Regions.US_EAST_1;

    /**
     * Host and port ("127.0.0.1:8000") that stands in for every AWS service, spoken to over plain
     * HTTP; null keeps the real AWS addresses. Runs set it with -Daws.endpoint=..., tests directly.
     */
    public static String AWS_ENDPOINT = System.getProperty("aws.endpoint");
}
