/*
 * Base class for store back ends. Subclasses implement the purchase, restore and query methods and
 * report outcomes through the shared callback methods. Each callback wraps its arguments in a
 * runnable tagged with its own integer code and queues it on the Cocos2d-x GL thread through the
 * activity captured at construction. The ready flag is the only other shared state: it starts
 * false, and only productsReady sets it.
 */
package com.talmedor.game.MSInterface.IAP;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.DispatchIntRunnable;
import unnamed.DispatchRunnable;
import unnamed.DispatchStringRunnable;
import unnamed.TransactionSuccessRunnable;

abstract public class MSIAPController {

    public class ProductInfo
    {
        String mProductId = null;
        String mTitle = null;
        String mDescription = null;
        String mPrice = null;
        String mCurrency = null;


        public ProductInfo()
        {

        }

        public ProductInfo( String productId, String title, String desc, String price, String currency )
        {
            mProductId = productId;
            mTitle = title;
            mDescription = desc;
            mPrice = price;
            mCurrency = currency;
        }

    }

    /**
     * Captured once from the global Cocos2d-x context, so the cast requires that context to be a
     * Cocos2dxActivity. Every callback below dispatches through this field.
     */
    public Cocos2dxActivity mAct = null;
    protected boolean _isReady = false;
    public MSIAPController()
    {
        mAct = (Cocos2dxActivity)Cocos2dxActivity.getContext();
    }

    public void transactionSuccess(String receiptID, String orderNumber, String skuID, double price, String currencyCode,  String receipt)
    {
        // runOnGLThread defers the work, so store callbacks that arrive on any thread reach game
        // code on the render thread rather than running inline.
        mAct.runOnGLThread( new TransactionSuccessRunnable( receiptID, orderNumber, skuID, price, currencyCode, receipt ));
    }

    public void restoreSuccess(String receiptID, String orderNumber, String skuID)
    {
        mAct.runOnGLThread( new DispatchRunnable(receiptID, orderNumber, skuID, 9));
    }


    public void restoreFinish()
    {
        mAct.runOnGLThread( new DispatchIntRunnable(7));
    }

    public void restoreFailed()
    {
        mAct.runOnGLThread( new DispatchIntRunnable(6));
    }

    public void productNeedRestore(String skuID) {
        mAct.runOnGLThread( new DispatchStringRunnable(skuID, 1));
    }

    public void transactionFailed(String skuID)
    {
        mAct.runOnGLThread( new DispatchStringRunnable(skuID, 2));
    }

    public void transactionVerifyFailed(String skuID)
    {
        mAct.runOnGLThread( new DispatchStringRunnable(skuID, 3));
    }


    public void productsReady()
    {
        // Set before the event is queued, so isReady already returns true by the time game code
        // handles the event.
        _isReady = true;
        mAct.runOnGLThread( new DispatchIntRunnable(5));
    }

    public void subscriptionRenew( String skuID )
    {
        mAct.runOnGLThread( new DispatchStringRunnable( skuID, 4 ));

    }

    public boolean isReady()
    {
        return _isReady;
    }

    /**
     * By default this reports that the activity result was not consumed. MSIAPManager forwards
     * activity results here, so subclasses override this to claim the request codes they own.
     */
    public  boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        return false;
    }

    //Java IAP API
    public abstract void setClientId( String clientID );
    public abstract void purchase_product(final String productID );
    public abstract void restore_products( final String userName );
    abstract public ProductInfo[] getAllProductInfo();
    public void reload()
    {

    }
    public abstract boolean isSubscriptionValid( String skuID );
    public abstract long getSubscriptionExpiryTime( String skuID );
    public abstract long getSubscriptionPurchaseTime( String skuID );

}
