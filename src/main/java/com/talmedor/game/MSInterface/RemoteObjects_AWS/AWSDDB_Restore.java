/*
 * Builds the default attribute map for a restore record. Starting from the inherited map, it
 * removes userId and passes "0" for the counters, item amounts and most restore fields. It passes
 * "#" for three restore fields and stores one-element number lists under ownClothes and
 * restoreLevelMaps. getIgnoreAttributes returns two further restore keys as the ignore list.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttributeWriter;
import unnamed.CommonUtils;

public class AWSDDB_Restore extends AWSDDBBase {

    public AWSDDB_Restore() {
        super();

        // Removes any userId entry left in the inherited map, so this record's map has no such
        // key.
        mValueMap.remove("userId");
        AttributeWriter.putValue("0", "coinNum", mValueMap);
        AttributeWriter.putValue("0", "cashNum", mValueMap);
        AttributeWriter.putValue("0", "addCash", mValueMap);
        AttributeWriter.putValue("0", "medalNum", mValueMap);
        AttributeWriter.putValue("0", "ticketNum", mValueMap);
        AttributeWriter.putValue("0", "ticketShardNum", mValueMap);
        AttributeWriter.putValue("0", "openLevel", mValueMap);
        AttributeWriter.putValue("0", "barrierStar", mValueMap);
        AttributeWriter.putValue("0", "energyFreeTime", mValueMap);
        AttributeWriter.putValue("0", "energyUpperLimit", mValueMap);
        AttributeWriter.putValue("0", "receiveIngredientLimit", mValueMap);

        // Builds a list attribute holding the single number 0: withN fills avFoo, and withL wraps
        // it. ownClothes therefore defaults to the list [0] rather than a plain number.
        AttributeValue avFoo = new AttributeValue();
        AttributeValue avLoo = new AttributeValue();
        avFoo.withN("0");
        avLoo.withL(avFoo);
        mValueMap.put("ownClothes", avLoo);

        AttributeWriter.putValue("0", "item_instaCook", mValueMap);
        AttributeWriter.putValue("0", "item_instantDish", mValueMap);
        AttributeWriter.putValue("0", "item_neverBurn", mValueMap);
        AttributeWriter.putValue("0", "item_magicHeart", mValueMap);
        AttributeWriter.putValue("0", "item_autoServe", mValueMap);
        AttributeWriter.putValue("0", "item_safeGuard", mValueMap);
        AttributeWriter.putValue("0", "item_doubleCoins", mValueMap);
        AttributeWriter.putValue("0", "item_allSatisfied", mValueMap);
        AttributeWriter.putValue("0", "item_autoServeFT", mValueMap);
        AttributeWriter.putValue("0", "item_doubleCoinsFT", mValueMap);
        AttributeWriter.putValue("0", "item_instaCookFT", mValueMap);
        AttributeWriter.putValue("0", "item_neverBurnFT", mValueMap);
        AttributeWriter.putValue("0", "item_safeGuardFT", mValueMap);

        // These three restore fields get "#" through CommonUtils.putAttributeValue, unlike the
        // neighbouring fields, which get "0" through AttributeWriter.
        CommonUtils.putAttributeValue("#", "restoreProductIds", mValueMap);
        CommonUtils.putAttributeValue("#", "restoreLevels", mValueMap);
        CommonUtils.putAttributeValue("#", "restoreLevelStar", mValueMap);
        AttributeWriter.putValue("0", "restoreGameRecord", mValueMap);
        AttributeWriter.putValue("0", "restoreGameItem", mValueMap);
        AttributeWriter.putValue("0", "restoreKitchenwares", mValueMap);
        AttributeWriter.putValue("0", "restoreIngredients", mValueMap);
        AttributeWriter.putValue("0", "restoreEpisodes", mValueMap);

        // New AttributeValue objects are made instead of reusing avFoo and avLoo. The earlier pair
        // is already stored under ownClothes, and calling withN or withL on it again would change
        // that entry too.
        avFoo = new AttributeValue();
        avFoo.withN("0");
        avLoo = new AttributeValue();
        avLoo.withL(avFoo);
        mValueMap.put("restoreLevelMaps", avLoo);
    }

    @Override
    public List<String> getIgnoreAttributes() {
        // A fresh list is built on each call, so a caller that changes it does not affect later
        // calls.
        final List<String> retList = new ArrayList<>();
        retList.add("restoreHalloween2017Levels");
        retList.add("restoreChristmas2017Levels");
        return retList;
    }
}
