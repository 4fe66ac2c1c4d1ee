/*
 * Defines the default shape of a premium-ingredients record and reconciles its two timestamped
 * list attributes with a remote JSON copy. The constructor fills the inherited mValueMap with a
 * gift list, a numeric counter set to zero for every name in ingredientNames, and the two plant
 * lists. syncWithRemote then parses the remote payload and, for each plant list, copies the local
 * entries over the remote ones when the remote list is empty or older. It returns the rewritten
 * JSON only when it changed something, so a null result means the caller keeps the remote payload
 * as is.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;

public class AWSDDB_PremiumIngredients extends AWSDDBBase
{
    /**
     * Returns a fresh list on each call, so callers can modify it without affecting later calls.
     */
    @Override
    public List<String> getIgnoreAttributes()
    {
        ArrayList<String> lsIgnoreAtts = new ArrayList<String>();
        lsIgnoreAtts.add("giftSource");
        lsIgnoreAtts.add("giftDayStamp");
        return lsIgnoreAtts;
    }

    /**
     * Each name becomes its own numeric attribute key in the constructor, so adding, removing or
     * renaming an entry changes the record's keys. Entries are used exactly as written, including
     * the ones with spaces and the odd spellings.
     */
    private final String[] ingredientNames =
      {"Bacon","Banana","Beef","Blueberry","Butter","Cheese","Cherry","Chicken_wing","Chili","Chocolate","Condensed_milk","Corn","Corn_dough","Crab","Cream","Salad_Dressing","Egg","Flour","Honey","Hot_dog","Ice","Kiwi_Fruit","Lamp_chop","Lettuce","Long_bread","Mango","Milk","Muffin_powder","Mushrooms","Onion","Orange","Paprika","Pepper","Pie","Pineapple","Potato","Pumpkin","Raw_chicken","Sauce","Sausage","Shrimp","Sliced_bread","Small_tapie","Strawberry","Tomato","Waffle_powder","Yogurt","Nut","Bread_Din","Olive_oil","Mussels","Fish","Spaghetti","Minced_beef","Ham_slices","Italian_lasagne","Cornflakes","Avocado","Tomatillo","Black_Beans","Tortilla","Rice","Sugar","Apple","Watermelon","Black_Tea_Bag","Caramel","Red_wine","Cranberry","Gingerbread_power","Rum","Raisin","Ham","Grits","Turkey","Mayonnaise","Breadcrumbs","Clam","Lobster","Rice_balls","Coconut","Green_papaya","Sprouts","Calamari","Curry_sauce","Spring_rolls_skin","Rice_noodles","Chili_sauce","Beef_patty","Round_bread","Cherry_tomato","Beef_jerky","Spicy_cabbage","Carrot","Octopus","Pork_belly_slices","Seaweed","Korean_noodles","Rice_cake","Fermented_noodles","Cuttlefish","Pie_crust","Cantaloupe","Baguette","Salmon","Sweet_shrimp","JapCrab","Teriyaki_sauce","Cucumber","Salmon_roe","Foaming_proteins","Hazelnut","Cocoa_powder","Shrimp_dumpling_skin","Cabbage","Pork","Corn_kernels","Rice_syrup","Dough","Radish","Horseshoe","Duck","BaconF","lemon","Mayonnaise_sauce","Blue_cheese_block","Red_cabbage_with_broken_leaves","Thread_spaghetti","Smoked_salmon","Lettuce_broken_leaf","Raw_chicken_pieces","lemongrass","Lime","Coconut_milk","Thai_fish","Chickpea","Spinach","Eggplant","Grape_leaves","Green_pepper","Kale","Thin_pastry","Chicken","Baking_powder","Squid_block","Boiled_canned_soybeans","Oatmeal","Beef_leg","Peri_peri_chili_sauce","Pork_chops","Squid_salty_dry_block","Masala_mix_spice","Fennel_seeds","Turmeric_powder","Beetroot","Sour_cream","Sour_cucumber","Bread_crumbs","Facial","Pork_belly","Pizza_dough","Pizza_cheese_shreds","Pizza_Cucumber","Celery","Asparagus","Pizza_ham","Thin_steak","Garlic","Green_banana","Sweet_pepper","Cassava","Caribbean_beef_ground_meat","Cinnamon_powder","Bilberry","GroundPork","Boletus","Soy_sauce","With_pork_belly","Chicken_liver","Fermented_shrimp_paste","Green_mango","Dried_chili","Tuna","Shallot","Anise_fish","Big_hoe","HWI_Ketchup","Taro_leaf","Red_chili","Sweet_and_sour_sauce","Minced_pork","Tofu","Broccoli","Red_pepper_powder","Parsley","Rice_flour_paper","Fungus","Fish_sauce","Stolon","Beef_bone","Beef_slices","Ham_slices2","Greek_yogurt","Ground_lamb","Scones","Kenyu_piece","Japanese_soy_sauce","Raw_Ramen","Khumbu","Miso_sauce","Rice_ball","Cutted_sausage","NY_Long_bread","NY_Sliced_bread","Vanilla_pods","Raw_meringue","Garlic_sauce","Fish_steak","Peruvian_Yellow_Chili_Sauce","Lemon_juice","Cheese_cream","PE_Red_chili","Gourd","Bird_Tongue_Spaghetti","Lamb","Lentils","Pasta","Pancake_crust","Walnut","Round_cheese","Chimichurri_sauce","Long_bread2","Oyster","Crawfish","Okra","Pork_knuckle","Chocolate_beans","Small_round_bread","MA_Long_bread","Stone_crab","Shredded_coconut","Gator","Squid_ring","Ham_pieces","Cheese_slices","Tortilla_crust","Pickles","Long_bread_dot","Lettuce_pieces","Paste","ShrimpTail2","Shahe_Fen","Lemon_piece","Cactus","Mole","Corn_leaf","Pinto","Chickpea_flour","Masala_mix_sauce","Red beans","Sweet potato","Green tomato","MMashed_potato","MBagel","Spice_sauce","Warqa","Chopped_dried_fruit","Snail","King_crab_leg","Reindeer_sausage","Hlibut","Italian_noodles","Chopped_onion_piece","Brisket","Strawberry_jam","PotatoPieces","Beetroot_pieces","Fennel","Cooked_lettuce_pieces","Fruit_onion","Shredded_pancake","CurrySauce","GratedCoconut","Dried_shrimp","Pork_ribs","Haliotis","Chinese_herbal_medicines","Black_pepper","Kaya_paste","Purple_garlic","Rosemary","BerberePowder","GreenCurry","PuffPastry","ChocolateSauce","English_muffin","CafeMatcha","Coffee_beans","Banana_leaf","Caper_sauce","Pecel","Red_cabbage","Grey_shrimp","Milk_sausage","White_wine","Endive","Grape","Pomegranate","Almond","White_mushroom","Mix_flour","Samosa_dough","Mango_sauce","Peas","Safrito","Halloumi","Honey_mustard","Pita_crust","Basil","Zurek","Paua","Scampi","Whitebait","Feijoa","Blighia_sapida_can","Salted_fish","Jerk_sauce","Butter_dough","Curry_powder","Breadfruit","MASticky_rice","Bamboo_tube","Pandan_leaf","Coconut_sugar","Curry_block","Red_sausage","Green_banana_leaf","RDDough","Hakarl","Skyr","Black_bread","Blackberry","Raspberry","White_sugar","Lamb_rib","Icesalmon","Laphing","NPPaste","NPBeef","NPRaw_chicken","NPFacial","SASausage","Kiwi_cream","Square_bread","SAAlmond_sauce","SFBeef","SFChicken","Green_peas","Corn_paste","Canned_black_beans","Plantain_leaf","Crcchicken","Meat_roll","DMBlack_bread","DMSalmon","Sweet_shrimp_tail","DMChicken","White_sauce","White_glutinous_rice","Red_glutinous_rice","Lao_fish","Mint","Lao_chilli_sauce","Lao_sausage","Lao_rice_noodles","LaoCoconut_milk","Haggis","Raspberry_jam","Oatmeal_pieces","Smoked_haddock","SCBacon","Saffron_liquid","Potato_slices","Cilantro_sauce","Herring","DTSour_cucumber","DTLong_bread","MYFish","Mohinga_pack","Fermented_green_tea","Sticky_rice_flour","MYCrust","MYRice_noodles","Ricinus","Blackeyed_peas","Baking_soda","Candied_orange_peels","Dried_blueberries","Dried_kiwi","Brown_sugar_water","DMChilli_sauce","Quinoa","Peanut","Dates","Pistachio","Spiced_dough","SACream","SALamb","SAFish","FJFish","Coconut_crab","Coccoloba_uvifera","FJLemonade","FJTaro_leaf","FJCassava","FJShrimp","URSmoked_sausage","URBacon","Gnocchi","URBread","URChocolate_sauce","URKetchup","Green_sauce","Blueberry_sauce","Brown_cheese","Pickled_plums","NWYogurt","NWMashed_potato","NWLamb","Mergueze","Couscous","Harissa_spicy","Square_crust","TUBaguette","TUTuna","Horsemeat","Horse_sausage","Naan","KACrust","KAChicken","KALamb","Lates_niloticus","TZChicken","TZBeef","TZBanana","TZShrimp","TZCornFlour","Mini_eggplant","BlackPepper_sauce","Mixed_yogurt_egg","FetaCheese","Sweet_red_pepper","Mullet","BLRice","BLSausage","Scallions","Cobblestone","MGmilk_tea","Mongolian_noodles","MGLamb","Australian_bass","Cooked_barley","Vegetable_crust","Egg_fruit","Black_clam","Green_lemon_juice","Boiled_corn","ECShrimp","Seberry","Black_crust","White_salmon","KLBoild_egg","Conch","KLCrab","Thyme","Raw_bread","Raw_fried_chicken","Sugar_syrup","ATLCola","Pecan","Peach","Mixed_paste","ATLFried_egg","Peeled_wheat","Egg_omelet","Fermented_batter","Thin_noodles","Arugula","German_sausage","Sauced_bread","ATLSquid","Laclet_cheese","Sallis_sausage","Chestnut","Green_apple","Beet_leaves","SWBoiled_potato","Canned_red_beans","Gaspar_fish","Fried_pork_rinds","Sardine","Merguez_sausage","Oatmeal_powder","Banana_leaf1","Canned_chickpea","ALThin_noodles","BAChicken","Herring_block","Coconut_turmeric_sauce","Yellow_tamarind","Deep_fried_hollow_balls","BaBoiled_potato","Indian_rice"};

    /**
     * The field initializer for ingredientNames runs after super() and before the rest of this
     * body, so the array is already filled when the loop below reads it.
     */
    public AWSDDB_PremiumIngredients() {
        super();
        // Whatever CommonUtils.toAttributeValue returns for "#" becomes the initial list value;
        // the two plant lists below are seeded the same way.
        mValueMap.put("giftList", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));

        for (String stringIngredient : ingredientNames) {
            // Each ingredient counter starts as the numeric value zero, stored as the string "0"
            // because DynamoDB numbers are passed as strings.
            mValueMap.put(stringIngredient, new AttributeValue().withN("0"));
        }

        mValueMap.put("plantTreeInfoList", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
        mValueMap.put("plantIngredientList", new AttributeValue().withL(CommonUtils.toAttributeValue("#")));
    }

    @Override
    public String syncWithRemote(String _remotePayload) {
        JSONObject jResult = null;
        // Set only when a list in jResult is replaced, and it decides whether the method returns
        // the new JSON or null.
        boolean bChanged = false;
        //Keep format with the remote format 
        try {
            // If the payload is not valid JSON, the catch below runs while jResult is still null
            // and bChanged is still false, so the method returns null.
            jResult = new JSONObject(_remotePayload);
            String checkStrArr[] = {"plantTreeInfoList","plantIngredientList"};
            for(String strCheck : checkStrArr) {
                JSONArray remoteOne = jResult.optJSONArray(strCheck);
                AttributeValue localIgd = mValueMap.get(strCheck);
                // A missing local attribute, or one that is not a list, yields null and the key is
                // skipped. A local list that is present but empty is also skipped, so an empty
                // local copy never overwrites remote data.
                List<AttributeValue> listLocal = localIgd != null ? localIgd.getL() : null;

                //if ts DOES exist go to compare..
                if(listLocal != null && listLocal.size() > 0) {
                    // A remote key that is missing, not an array, or an empty array is filled with
                    // the local entries without comparing timestamps.
                    if(remoteOne == null || remoteOne.length() == 0) {//完全为空
                        JSONArray jLocalToRemoteArr = new JSONArray();
                        for (int i=0; i<listLocal.size(); i++) {
                            // Local entries are read as string attribute values, so the remote
                            // copy gets a plain JSON array of strings.
                            jLocalToRemoteArr.put(listLocal.get(i).getS());
                        }
                        jResult.put(strCheck,jLocalToRemoteArr);
                        bChanged = true;
                        continue;
                    }

                    //比较时间戳
                    int iMaxTimeS_Remote = -1;
                    int iMaxTimeS_Local = -1;
                    int iSplitIndex = -1;
                    for(int i=0; i<remoteOne.length(); i++) {
                        String stRemote = remoteOne.optString(i);
                        // An entry is expected to look like "timestamp:data"; entries without a
                        // colon are ignored when finding the newest timestamp.
                        iSplitIndex = stRemote.indexOf(":");
                        if(iSplitIndex >= 0) {
                            String sTime = stRemote.substring(0,iSplitIndex);
                            // The text before the first colon must be a decimal int. For
                            // "1700:seedA", sTime is "1700".
                            int iTime = Integer.parseInt(sTime);
                            iMaxTimeS_Remote = Math.max(iTime, iMaxTimeS_Remote);
                        }
                    }

                    for(int i=0; i<listLocal.size(); i++) {
                        String stRemote = listLocal.get(i).getS();
                        iSplitIndex = stRemote.indexOf(":");
                        if(iSplitIndex >= 0) {
                            String sTime = stRemote.substring(0,iSplitIndex);
                            int iTime = Integer.parseInt(sTime);
                            iMaxTimeS_Local = Math.max(iTime, iMaxTimeS_Local);
                        }
                    }

                    // The local list wins only if it is strictly newer; on a tie the remote list
                    // is kept. For example, remote ["100:a","250:b"] gives 250 and local ["300:c"]
                    // gives 300, so the remote array is replaced by ["300:c"]. With local
                    // ["250:c"] the remote array would stay.
                    if(iMaxTimeS_Local > iMaxTimeS_Remote) {
                        JSONArray jLocalToRemoteArr = new JSONArray();
                        for (int i=0; i<listLocal.size(); i++) {
                            jLocalToRemoteArr.put(listLocal.get(i).getS());
                        }
                        // The whole remote array is replaced, not merged, so remote entries
                        // missing from the local list are dropped.
                        jResult.put(strCheck,jLocalToRemoteArr);
                        bChanged = true;
                        continue;
                    }
                }
            }
        }
        catch (JSONException e) {
            // The exception is only printed. Lists replaced before the failure are still kept in
            // jResult and returned if bChanged is already true.
            e.printStackTrace();
        }

        // A null result tells the caller that neither list needed to be pushed to the remote copy.
        return bChanged ? jResult.toString() :  null;
    }
}
