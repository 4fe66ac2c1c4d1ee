/*
 * Provides a single entry point that picks the store controller once, from the UMENG_CHANNEL
 * application meta-data, and then forwards every purchase, restore and query call to it. The
 * constructor records itself as the static current instance. As a result, getCurInstance returns
 * null until a manager has been built, and each new manager replaces the previous one.
 */
package com.talmedor.game.MSInterface.IAP;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talmedor.game.MSInterface.IAP.AmazonPlay.MSIAPAmazon;
import com.talmedor.game.MSInterface.IAP.GooglePlay.MSIAPGooglePlay;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MSIAPManager {
    private MSIAPController _iapController = null;
    private static MSIAPManager _instance = null;
    private static final String MARKET_GOOGLE = "google";
    private static final String MARKET_AMAZOM = "amazon";

    public native void onTransactionSuccess(String receiptID, String orderNumber, String skuID, double price, String currencyCode,  String receipt);
    public native void onTransactionFailed(String skuID );
    public native void onProductNeedRestore( String skuID );
    public native void onTransactionVerifyFailed(String skuID );
    public native void onRestoreFinish();
    public native void onRestoreFailed();
    public native void onProductsReady();
    public native void onSubscriptionRenew( String skuID );
    public native void onRestoreSuccess(String receiptID, String orderNumber, String skuID);

    public MSIAPManager( String[] normalSkus, String[] subSkus, String[] deprecatedSkus, String publicKey )
    {
        super();
        // getMarketName never returns null, so this equals call cannot throw. Only an exact amazon
        // value selects the Amazon controller, and both branches leave _iapController non-null for
        // the forwarding methods below.
        String market = getMarketName();
        if( market.equals( MARKET_AMAZOM )==true)
        {
            _iapController = new MSIAPAmazon(normalSkus, subSkus, deprecatedSkus, publicKey);
        }
        else {

            _iapController = new MSIAPGooglePlay(normalSkus, subSkus, deprecatedSkus, publicKey);
        }

        _instance = this;
    }

    private String getInstallerPackageName( Context context)
    {
        String packagename = null;
        try {
            packagename = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        }
        catch (Exception e){
            return null;
        }

        return packagename;
    }

    /**
     * Returns null for a null context, a null or empty key, missing application meta-data, an
     * absent key or an unknown package name. Bundle.getString also yields null when the stored
     * value is not a string, for example a numeric meta-data value.
     */
    public static String getAppMetaData( Context context, String key )
    {
        if ( context == null || TextUtils.isEmpty(key) )
        {
            return null;
        }
        String resultData = null;
        try
        {
            PackageManager packageManager = context.getPackageManager();
            if( packageManager != null )
            {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo( context.getPackageName(), PackageManager.GET_META_DATA );
                if ( applicationInfo!=null )
                {
                    if (applicationInfo.metaData!=null)
                    {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }

        }
        catch (PackageManager.NameNotFoundException e)
        {
            // The failure is only printed; the method then falls through and returns null.
            e.printStackTrace();
        }

        return resultData;
    }

    public static String getMarketName()
    {
        // The comparison is exact and case-sensitive. A channel value of amazon picks Amazon,
        // while Amazon, google, any other channel or no meta-data at all falls back to Google.
        String market = getAppMetaData( Cocos2dxActivity.getContext(), "UMENG_CHANNEL" );

        if(market!=null && market.equals( MARKET_AMAZOM ) )
        {
            return MARKET_AMAZOM;
        }
        else
        {
            return MARKET_GOOGLE;
        }
    }

    public static MSIAPManager getCurInstance()
    {
        return _instance;
    }

    /**
     * Like the forwarding methods below, this returns whatever the chosen controller returns. With
     * the base implementation that is false, so the caller should treat the result as unhandled.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        return _iapController.handleActivityResult(requestCode, resultCode, data);
    }

    public MSIAPController.ProductInfo[] getAllProductInfo() {
        return _iapController.getAllProductInfo();
    }

    public boolean isSubscriptionValid( String skuID)
    {
        return _iapController.isSubscriptionValid(skuID);
    }
    public long getSubscriptionExpiryTime( String skuID)
    {
        return _iapController.getSubscriptionExpiryTime( skuID );
    }
    public long getSubscriptionPurchaseTime( String skuID)
    {
        return _iapController.getSubscriptionPurchaseTime( skuID );
    }

    public void	purchase_product(final String skuID )
    {
        _iapController.purchase_product(skuID);
    }

    public void restore_products( final String userName )
    {
        _iapController.restore_products(userName);
    }

    public void setClientId( String clientId )
    {
        _iapController.setClientId( clientId );
    }

    public void reload()
    {
        _iapController.reload();
    }
    /**
     * Reflects the controller's flag, which turns true only once that controller calls
     * productsReady.
     */
    public boolean isReady()
    {
        return _iapController.isReady();
    }


}
