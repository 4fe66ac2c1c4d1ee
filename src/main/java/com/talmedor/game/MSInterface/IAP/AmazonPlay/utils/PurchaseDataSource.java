package com.talmedor.game.MSInterface.IAP.AmazonPlay.utils;

/** Amazon purchase records' source; the Amazon store keeps none yet, only the status type. */
public class PurchaseDataSource {
    /** The state of one Amazon purchase record. */
    public enum PurchaseStatus {
    }
}
