/*
 * Supplies the controller that MSIAPManager builds when the channel meta-data names the amazon
 * market, and takes the same four arguments as the Google Play controller. Its query overrides
 * answer with null, false or zero, and the dispatch callbacks and readiness flag come from
 * MSIAPController. PurchaseRecord is a plain holder that pairs a user id and receipt id with a
 * PurchaseDataSource status.
 */
package com.talmedor.game.MSInterface.IAP.AmazonPlay;

import com.talmedor.game.MSInterface.IAP.AmazonPlay.utils.PurchaseDataSource;
import com.talmedor.game.MSInterface.IAP.MSIAPController;

public class MSIAPAmazon extends MSIAPController {
    @Override
    public void setClientId(String clientID) {

    }

    @Override
    public void purchase_product(String skuID) {

    }

    @Override
    public void restore_products(String userName) {

    }

    @Override
    public ProductInfo[] getAllProductInfo() {
        // Callers that reach this through MSIAPManager.getAllProductInfo get null rather than an
        // empty array, so they must check for null before iterating.
        return null;
    }

    @Override
    public boolean isSubscriptionValid(String skuID) {
        return false;
    }

    @Override
    public long getSubscriptionExpiryTime(String skuID) {
        return 0;
    }

    @Override
    public long getSubscriptionPurchaseTime(String skuID) {
        return 0;
    }

    public static class PurchaseRecord {
        private String userId;
        private String receiptId;
        private PurchaseDataSource.PurchaseStatus status;

        public String getReceiptId() {
            return receiptId;
        }

        public PurchaseDataSource.PurchaseStatus getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        public void setStatus(PurchaseDataSource.PurchaseStatus status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }


    public MSIAPAmazon(String[] normalSkus, String[] subSkus, String[] deprecatedSkus, String publicKey) {

    }
}
