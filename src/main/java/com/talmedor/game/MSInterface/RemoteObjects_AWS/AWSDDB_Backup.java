/*
 * Extends the base record with a fixed set of numeric attributes, each seeded as "0", and one list
 * attribute seeded with the "#" placeholder. These defaults go straight into mValueMap, so a new
 * instance has no pending actions. Three more keys are declared ignored, so neither JSON nor value
 * maps passed to setWithJSONString or setWithValueMap can set them.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttributeWriter;
import unnamed.CommonUtils;

public class AWSDDB_Backup extends AWSDDBBase {

    /**
     * Attribute keys; each string value matches its field name.
     */
    private final String cashNum = "cashNum";
    private final String coinNum = "coinNum";
    private final String medalNum = "medalNum";
    private final String centNum = "centNum";

    private final String item_debris = "item_debris";
    private final String ticketNum = "ticketNum";
    private final String ticketShardNum = "ticketShardNum";
    private final String clothingVoucher = "clothingVoucher";
    private final String petVoucher = "petVoucher";
    private final String barrierStar = "barrierStar";
    private final String openLevel = "openLevel";

    private final String removeAds = "removeAds";
    private final String LoginBonus = "LoginBonus";

    private final String item_neverBurn = "item_neverBurn";
    private final String item_instaCook = "item_instaCook";
    private final String item_instantDish = "item_instantDish";
    private final String item_magicHeart = "item_magicHeart";
    private final String item_autoServe = "item_autoServe";
    private final String item_doubleCoins = "item_doubleCoins";
    private final String item_allSatisfied = "item_allSatisfied";
    private final String item_safeGuard = "item_safeGuard";


    private final String ownClothes = "ownClothes";


    public AWSDDB_Backup() {
        AttributeWriter.putNumberAttribute("0", cashNum, mValueMap);
        AttributeWriter.putNumberAttribute("0", coinNum, mValueMap);
        AttributeWriter.putNumberAttribute("0", medalNum, mValueMap);
        AttributeWriter.putNumberAttribute("0", centNum, mValueMap);

        AttributeWriter.putNumberAttribute("0", item_debris, mValueMap);
        AttributeWriter.putNumberAttribute("0", ticketNum, mValueMap);
        AttributeWriter.putNumberAttribute("0", ticketShardNum, mValueMap);
        AttributeWriter.putNumberAttribute("0", clothingVoucher, mValueMap);
        AttributeWriter.putNumberAttribute("0", petVoucher, mValueMap);
        AttributeWriter.putNumberAttribute("0", barrierStar, mValueMap);

        AttributeWriter.putNumberAttribute("0", openLevel, mValueMap);

        // These two are also stored as numbers, starting at 0.
        AttributeWriter.putNumberAttribute("0", removeAds, mValueMap);
        AttributeWriter.putNumberAttribute("0", LoginBonus, mValueMap);


        AttributeWriter.putNumberAttribute("0", item_neverBurn, mValueMap);
        AttributeWriter.putNumberAttribute("0", item_instaCook, mValueMap);
        AttributeWriter.putNumberAttribute("0", item_instantDish, mValueMap);
        AttributeWriter.putNumberAttribute("0", item_magicHeart, mValueMap);
        AttributeWriter.putNumberAttribute("0", item_autoServe, mValueMap);
        AttributeWriter.putNumberAttribute("0", item_safeGuard, mValueMap);
        AttributeWriter.putNumberAttribute("0", item_doubleCoins, mValueMap);
        AttributeWriter.putNumberAttribute("0", item_allSatisfied, mValueMap);

        // Seeded with a list built from "#", which isEmptyList counts as empty, so any
        // non-placeholder remote list compares longer in compareArray_longer.
        mValueMap.put(ownClothes, new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
    }

    /**
     * Builds a new list on every call. These keys are not among the defaults, and incoming data
     * never sets them.
     */
    @Override
    public List<String> getIgnoreAttributes() {
        List<String> ignoreList = new ArrayList<>();
        ignoreList.add("item_monitor");
        ignoreList.add("item_rag");
        ignoreList.add("item_timeFreeze");

        return ignoreList;
    }
}
