/*
 * S3Direct implementation that sends each of its eight operations straight to a static access
 * method of AmazonS3EncryptionClient, passing the held client first and the caller's arguments
 * unchanged. It keeps no state beyond that client, inspects no results and catches nothing. Return
 * values and exceptions therefore reach the caller exactly as the access methods produce them.
 */
package unnamed;

import com.amazonaws.services.s3.AmazonS3EncryptionClient;
import com.amazonaws.services.s3.internal.S3Direct;
import com.amazonaws.services.s3.model.AbortMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadResult;
import com.amazonaws.services.s3.model.CopyPartRequest;
import com.amazonaws.services.s3.model.CopyPartResult;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadResult;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.UploadPartRequest;
import com.amazonaws.services.s3.model.UploadPartResult;

import java.io.File;

public final class S3DirectAdapter extends S3Direct {
    /**
     * Every operation runs against this client, which is set once in the constructor.
     */
    public final AmazonS3EncryptionClient encryptionClient;

    public S3DirectAdapter(final AmazonS3EncryptionClient encryptionClient) {
        super();
        this.encryptionClient = encryptionClient;
    }

    /**
     * The multipart calls (abort, initiate, complete, uploadPart and copyPart) each have their own
     * access method, so changing one leaves the others as they are.
     */
    @Override
    public final void abortMultipartUpload(final AbortMultipartUploadRequest abortMultipartUploadRequest) {
        AmazonS3EncryptionClient.access$801(this.encryptionClient, abortMultipartUploadRequest);
    }

    @Override
    public final CompleteMultipartUploadResult completeMultipartUpload(final CompleteMultipartUploadRequest completeMultipartUploadRequest) {
        return AmazonS3EncryptionClient.access$401(this.encryptionClient, completeMultipartUploadRequest);
    }

    @Override
    public final CopyPartResult copyPart(final CopyPartRequest copyPartRequest) {
        return AmazonS3EncryptionClient.access$701(this.encryptionClient, copyPartRequest);
    }

    @Override
    public final S3Object getObject(final GetObjectRequest getObjectRequest) {
        return AmazonS3EncryptionClient.access$201(this.encryptionClient, getObjectRequest);
    }

    /**
     * The File overload uses a different access method from the plain getObject and returns
     * ObjectMetadata rather than an S3Object.
     */
    @Override
    public final ObjectMetadata getObject(final GetObjectRequest getObjectRequest, final File file) {
        return AmazonS3EncryptionClient.access$301(this.encryptionClient, getObjectRequest, file);
    }

    @Override
    public final InitiateMultipartUploadResult initiateMultipartUpload(final InitiateMultipartUploadRequest initiateMultipartUploadRequest) {
        return AmazonS3EncryptionClient.access$501(this.encryptionClient, initiateMultipartUploadRequest);
    }

    @Override
    public final PutObjectResult putObject(final PutObjectRequest putObjectRequest) {
        // The request object is handed on as received; nothing here reads or changes it.
        return AmazonS3EncryptionClient.access$101(this.encryptionClient, putObjectRequest);
    }

    @Override
    public final UploadPartResult uploadPart(final UploadPartRequest uploadPartRequest) {
        return AmazonS3EncryptionClient.access$601(this.encryptionClient, uploadPartRequest);
    }
}
