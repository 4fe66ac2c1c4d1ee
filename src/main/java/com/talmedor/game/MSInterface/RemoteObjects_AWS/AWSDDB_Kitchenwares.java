/*
 * Keeps a numeric counter for each kitchenware name in the inherited mValueMap and reconciles
 * those counters with a remote JSON record. The constructor gives every name in kitchenwareNames a
 * numeric "0". syncWithRemote walks the same list and raises each remote field to the local value
 * wherever the local value is larger. It then folds any value stored under "1Coffee_Maker" into
 * "Coffee_Maker". It returns the merged JSON text only when something changed, and null otherwise.
 * getIgnoreAttributes supplies two extra attribute names that are not part of the list.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.utils.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttributeWriter;
import unnamed.ErrorReporter;

public class AWSDDB_Kitchenwares extends AWSDDBBase {

    /**
     * Both the constructor and syncWithRemote iterate this array, so it decides which attributes
     * exist locally and which ones are compared during sync. A name missing from it is never
     * initialised here and never pushed to the remote copy. Order has no effect on the result,
     * because each name is handled on its own.
     */
    private final String[] kitchenwareNames= {
        "Frying_pan",
        "Oven",
        "Cutting_board",
        "Stockpot",
        "Mixer",
        "Work_board",
        "Mixing_bowl",
        "Waffle",
        "Voice_box",
        "Sauce_pan",
        "Bread_mixer",
        "Holding_plate",
        "Corn_Popper",
        "Mangler",
        "Fryer",
        "Noodles_cooker",
        "Rice_cooker",
        "CottonCandy_Maker",
        "Soda_Fountain",
        "Tray",
        "Soup_pot",
        "Electric_steamer",
        "Icecream_maker",
        "Fireplace",
        "Grater",
        "Grill",
        "Grill_pan",
        "Korean_scissors",
        "BBQpot",
        "Korean_stonepot",
        "Sandwich_machine",
        "Rolling_pin",
        "Ham_slicer",
        "Dicer",
        "Coffee_machine",
        "Wooden_mould",
        "Tamagoyaki_pot",
        "Bamboo_roll",
        "Matcha_Machine",
        "Small_refrigerator",
        "Wooden_tower",
        "Icecream_cone_machine",
        "Candy_machine",
        "ChineseWorkboard",
        "Steamer",
        "RicerollMachine",
        "Mold_box",
        "KungFuTeaSet",
        "Macaron",
        "Fireplace2018",
        "Mixer_machine",
        "Salad_stirrer",
        "Juicer",
        "Stone_smasher",
        "Thai_oven",
        "Sticky_Rice_Cooker",
        "Ice_Pop_Maker",
        "RoastBeefSpinner",
        "RoastChickenSpinner",
        "TurkishBlackTeaMach",
        "MudMach",
        "EnglishAfternoonTeaMach",
        "PuddingMold",
        "PortugueseQuicheMach",
        "Stewpan",
        "PortugueseEggTartMach",
        "BakingTray",
        "EarthenKiln",
        "PopcornPot",
        "PaniPuriSnackMach",
        "RoundNoldBox",
        "RussianSsaucepan",
        "GevasBeverageMach",
        "PizzaMakingBoard",
        "PizzaWoodKilnOven",
        "PizzaCooker",
        "EspressoMachine",
        "FreshPlasticBag",
        "Grinder",
        "ParcelMach",
        "CaribbeanCocoaTeaMach",
        "SwedishCrispBreadMach",
        "SmokeBoard",
        "PieMold",
        "HW20_Mixer",
        "HW20_Oven",
        "HW20_WorkBoard",
        "HW20_CuttingBoard",
        "HW20_FryingPan",
        "HW20_Stockpot",
        "HW20_SaucePan",
        "HW20_ElectricSteamer",
        "HW20_CandyMachine",
        "NordicBoard",
        "DessertBoard",
        "CastIronSizzlingPlate",
        "FilipinoFryingPan",
        "LimeStrainer",
        "CS_SaucePan",
        "CS_MixingBowl",
        "CS_Fireplace",
        "CS_BreadMixer",
        "CS_Stockpot",
        "CS_CuttingBoard",
        "CS_WorkBoard",
        "CS_Mixer",
        "CS_GiftTree",
        "SnowConeMachine",
        "VegetableChopper",
        "BakingPan",
        "HawaiiWorkBoard",
        "NewCHNStylePanel",
        "CHNNoodlePot",
        "CHNWok",
        "CHNChoppingBoard",
        "FortuneCookieMach",
        "SpoonLikeScoopTool",
        "HUNStewpot",
        "ElectronicEggSteamer",
        "SodaDrinkMaker",
        "VNSteamer",
        "PhoPot",
        "LumpiaRoller",
        "VNDripCoffeeMach",
        "AirFryer",
        "DumplingMaker",
        "BakingSheet",
        "SangriaDispenser",
        "VegetableGrinder",
        "GreekRiceCooker",
        "GreekKebabMach",
        "FrappeMaker",
        "JP_NoodleCooker",
        "CulinaryTorch",
        "RamenBowl",
        "EggCooker",
        "CrepeMaker",
        "DessertWorkBoard",
        "ElectricOrangeJuicer",
        "BZPieMold",
        "BrazilianBBQ",
        "ClayPot",
        "SugarCaneWineMach",
        "SandwichBoard",
        "LobsterSteamer",
        "BagelsPot",
        "MilkshakeMach",
        "HandySaucepan",
        "CheeseBoard",
        "BaguetteCuttingBoard",
        "WineCabinet",
        "IT_FryingPan",
        "MX_CuttingBoard",
        "HorchataMaker",
        "CheeseCakeMould",
        "ColaMaker",
        "RoundCutter",
        "MultipurposeSteamer",
        "VegetableCutter",
        "MultiFlavorCokeMachine",
        "HW20_Mixing_bowl",
        "BreadMaker",
        "SeafoodSoupPot",
        "RoundWorkboard",
        "CoconutJuiceMaker",
        "ChickenMixingBowl",
        "SquareCuttingBoard",
        "LemonadeMachine",
        "SquareWorkboard",
        "ElectricOven",
        "GingeraleMachine",
        "YujaTeaMachine",
        "Coffee_Maker",
        "TraditionalGrill",
        "InductionCooker",
        "VegetablePlate",
        "SugarcaneJuicer",
        "CS20_GingerbreadMaker",
        "CS20_SaucePan",
        "CS20_MixingBowl",
        "CS20_Fireplace",
        "CS20_BreadMixer",
        "CS20_Stockpot",
        "CS20_CuttingBoard",
        "CS20_WorkBoard",
        "CS20_Mixer",
        "ArgentinaWorkBoard",
        "TableTopGrill",
        "ArgentinaDumplingMaker",
        "MateMaker",
        "BaignetMaker",
        "NOLA_Workboard",
        "NOLA_Fryer",
        "CharcoalGrill",
        "ElectricMeatGrinder",
        "SausageStuffer",
        "GEWorkBoard",
        "GEVegetableChopper",
        "Draft_beer_dispenser",
        "MojitoMachine",
        "MIA_WorkingBoard",
        "MIA_Grill",
        "BreadBakingPan",
        "MIA_ClayPot",
        "Bubble_tea_machine",
        "Teppan",
        "Taco_plate",
        "Auto_meat_slicer",
        "Round_baking_pan",
        "Baking_pan",
        "Garrett_Popcorn_machine",
        "TaiyakiPan",
        "SukiyakiPan",
        "QuadratischesArbeitsbrett",
        "MilkshakeMachine",
        "WaterCup",
        "FryingBasket",
        "PutChaiKo_plate",
        "BarbecuedPorkRack",
        "RoastGooseRack",
        "BubbleMachine",
        "HKTeaMachine",
        "IceMachine",
        "MX2_CuttingBoard",
        "MX_Teppan",
        "MasalaTea_Machine",
        "IN_SaucePan",
        "IN_Fryer",
        "RoselleTeaPot",
        "FlourPan",
        "SoulFryer",
        "YMQGingeraleMachine",
        "YMQFryer",
        "SmokeMachine",
        "MintTeaMachine",
        "SteamRicePot",
        "TajiPot",
        "AlaskanIceCreamMachine",
        "AlaskaCuttingBoard",
        "ElectricPot",
        "AlaskaWorkingBoard",
        "DrPepperMachine",
        "GlassBakeware",
        "SmokedOven",
        "FountainMachine",
        "UA_Masher",
        "UA_SoupPot",
        "Crock",
        "SL_VegetableChopper",
        "PancakePan",
        "CubaMachine",
        "Pressure_cooker",
        "SriWorkBoard",
        "DrinkMachine",
        "SN_Mixer",
        "SN_Fryer",
        "BreadWorkBoard",
        "SmoothieBlender",
        "CL_DrinkMachine",
        "BracketTable",
        "ClayBowl",
        "ET_CoffeeMachine",
        "ET_Teppan",
        "SteamEggMachine",
        "LimingtonPlate",
        "FlourBowl",
        "MiniOven",
        "CakePlate",
        "NESoupPot",
        "NEBakePlate",
        "SnackPlate",
        "CafeMaker",
        "FoamMaker",
        "ChichaMaker",
        "Plates",
        "CBGrill",
        "INCakePlate",
        "INSteamPot",
        "INSoupPot",
        "BeerMaker",
        "BESoupPot",
        "BEFlourPan",
        "GEODrinkMachine",
        "GEOBakingPan",
        "GEOFourWorkBoard",
        "ENCakePlate",
        "CeramicTeapot",
        "GlassTeapot",
        "IceCreamMaker",
        "RollingPlate",
        "BraisedPot",
        "CandyMaker",
        "PRWorkBoard",
        "PRMixer",
        "CYCoffeeMachine",
        "CYSoupPot",
        "CYStockPot",
        "BreadMachine",
        "PLDumplingMaker",
        "Pancakespan",
        "NZMilkshakeMachine",
        "NZWorkingPlate",
        "NZCuttingBoard",
        "JKDrinkMachine",
        "JKFryer",
        "JKGrill",
        "LayerTeaMachine",
        "MAFryer",
        "MAOven",
        "RDDrinkMachine",
        "RDWorkingBoard",
        "RDFryer",
        "ILDrinkMachine",
        "ILSoupPot",
        "ILCuttingBoard",
        "NPDrinkMachine",
        "PizzaFryer",
        "NPWorkingBoard",
        "NPTeppan",
        "CornDogFryer",
        "ChurroFryer",
        "SADrinkMachine",
        "Triangle",
        "SAFryer",
        "CRCDrinkMachine",
        "CRCFryer",
        "CRCRiceCooker",
        "DMDrinkMachine",
        "DMBakePlate",
        "DMWorkBoard",
        "DMRollPlate",
        "LaoDrink_machine",
        "SaladPlate",
        "LaoSteamMachine",
        "SCDrinkMachine",
        "SCMixingBowl",
        "SCMoldTool",
        "IRDrinkMachine",
        "IRFryer",
        "IRStewPot",
        "IRRiceCooker",
        "DTDrinkMachine",
        "DTSoupPot",
        "DTFryer",
        "MYDrinkMachine",
        "MYEggMachine",
        "MYRefrigerator",
        "NGDrinkMachine",
        "NGMixer",
        "NGMixingBowl",
        "IRlDrinkMachine",
        "IRSoupPot",
        "IRFlourMixer",
        "BVDrinkMachine",
        "BVWorkBoard",
        "BVSoupPot",
        "SAUDrinkMachine",
        "SAMold",
        "SteamDigester",
        "FJDrinkMachine",
        "Coconut_bowl",
        "FJGrill",
        "URDrinkMachine",
        "URFlourPlate",
        "URRollingPlate",
        "NWDrinkMachine",
        "NWWorkBoard",
        "NWPancakePan",
        "TUDrinkMachine",
        "TUSteamer",
        "TUPressurePot",
        "KADrinkMachine",
        "KAMixingBowl",
        "KASoupPot",
        "TZDrinkMachine",
        "TZFryer",
        "TZPan",
        "KHDrinkMachine",
        "KHMixingBowl",
        "KHClayPot",
        "BLDrinkMachine",
        "BLWorkBoard",
        "BLClayPot",
        "MGDrinkMachine",
        "MGMold",
        "MGPot",
        "AUDrinkMachine",
        "AUOven",
        "AUPlate",
        "ECDrinkMachine",
        "ECMold",
        "ECSteamer",
        "KLDrinkMachine",
        "KLBakePan",
        "KLOven",
        "BAHDrinkMachine",
        "BAHMixingBowl",
        "BAHGrater",
        "ATLDrinkMachine",
        "ATLBoard",
        "ATLDonutMaker",
        "AEDrinkMachine",
        "AEPanPot",
        "AESoupPot",
        "SATDrinkMachine",
        "SAWorkBoard",
        "SAMixingBowl",
        "SWTDrinkMachine",
        "SWGrill",
        "SWNoodlesCooker",
        "NCTDrinkMachine",
        "NCMixingBowl",
        "NCStewPot",
        "ALGDrinkMachine",
        "ALGFryingPan",
        "ALGSteamer",
        "BADrinkMachine",
        "BAMixer",
        "BATeppan",
    };

    /**
     * Every name starts at zero, so a fresh object loses every comparison in syncWithRemote until
     * a counter is raised. That means it pushes nothing over existing remote values.
     */
    public AWSDDB_Kitchenwares() {
        for (String key : kitchenwareNames) {
            // The value is stored as a DynamoDB number attribute ("N") holding the string "0",
            // which is what safeParseInt reads back during sync.
            mValueMap.put(key, new AttributeValue().withN("0"));
        }
        // These five names already hold "0" from the loop above. The calls pass the same "0" and
        // the same map, so they run against entries that are already present.
        AttributeWriter.putDefault("0", "Frying_pan",         mValueMap);
        AttributeWriter.putDefault("0", "HW20_Mixer",         mValueMap);
        AttributeWriter.putDefault("0", "HW20_Oven",          mValueMap);
        AttributeWriter.putDefault("0", "CS20_SaucePan",      mValueMap);
        AttributeWriter.putDefault("0", "CS20_Fireplace",     mValueMap);
    }

    /**
     * Neither returned name appears in kitchenwareNames, so syncWithRemote never compares or
     * writes either of them.
     */
    @Override
    public List<String> getIgnoreAttributes() {
        // A new list is built on every call, so a caller that changes it does not affect later
        // calls.
        ArrayList<String> ret = new ArrayList<>();
        ret.add("Meat_grinder");
        ret.add("Vegetable_Grater");
        return ret;
    }

    /**
     * Takes the remote record as JSON text and returns either the updated JSON text to write back,
     * or null when no field needed raising or the text could not be parsed. Remote values that are
     * larger than local ones are left as they are, and this method does not copy them into
     * mValueMap.
     */
    @Override
    public String syncWithRemote(String json) {
        // The parsed object is edited in place and serialised at the end, so the returned text
        // keeps every remote field, including ones not in the list.
        JSONObject localCopy = null;
        try {
            // Malformed text throws JSONException here, and the outer catch turns that into a null
            // result. To a caller, that looks the same as "no change".
            localCopy = new JSONObject(json);
            // This becomes true only when localCopy has actually been modified. That lets an
            // unchanged record return null instead of an identical string.
            boolean dirty = false;

            // Standard sync: write local value to remote if local > remote
            for (String name : kitchenwareNames) {
                // The try sits inside the loop so that one failing field is reported with its name
                // while the remaining fields are still compared.
                try {
                    // optInt falls back to 0 when the field is absent or cannot be read as a
                    // number. A remote record missing a field is therefore raised by any positive
                    // local value.
                    int serverValue = localCopy.optInt(name, 0);
                    AttributeValue myVal = mValueMap.get(name);
                    // safeParseInt is given 0 as its fallback, and a name with no map entry also
                    // counts as 0. Example: local "5" against remote 3 gives localValue 5.
                    int localValue = (myVal != null) ? safeParseInt(myVal, 0) : 0;
                    // The comparison is strict, so equal values leave dirty unchanged. Example:
                    // local 5 and remote 3 writes 5 into localCopy. Local 2 and remote 4 leaves
                    // the remote 4 in place.
                    if (localValue > serverValue) {
                        localCopy.put(name, localValue);
                        dirty = true;
                    }
                } catch (Exception e) {
                    ErrorReporter.getInstance().reportException(e);
                    ErrorReporter.getInstance().reportValue("KitchenwaresSyncErrorField", name);
                    Logger.e("AWS_DDB_SYNC", "KitchenwaresSyncErrorField: " + name + " - " + e.getMessage());
                }
            }

            // Move a value stored under "1Coffee_Maker" to "Coffee_Maker" and clear the old field.
            try {
                // "1Coffee_Maker" is not in kitchenwareNames, so the loop above never touches it.
                // This block is the only place it is read or written.
                int typoValue = localCopy.optInt("1Coffee_Maker", 0);
                // This runs after the loop, so a positive value here is compared with whatever
                // Coffee_Maker holds at this point, including a value the loop just wrote, and
                // the larger one is kept.
                if (typoValue > 0) {
                    // After the loop, Coffee_Maker in localCopy already holds the larger of the
                    // remote and local values, so the merge can only keep or raise the local
                    // counter. Example: typoValue 7 and Coffee_Maker 4 gives 7. typoValue 2 and
                    // Coffee_Maker 4 gives 4.
                    int mergedValue = Math.max(typoValue, localCopy.optInt("Coffee_Maker", 0));
                    // Unlike the loop, this branch also updates mValueMap, so the local counter
                    // matches what is written back.
                    mValueMap.put("Coffee_Maker", new AttributeValue().withN(String.valueOf(mergedValue)));
                    localCopy.put("Coffee_Maker", mergedValue);
                    // The old field is set to 0 rather than removed, so it stays in the record.
                    // Because optInt then reads 0, later syncs skip this branch and the merge
                    // happens only once per nonzero value.
                    localCopy.put("1Coffee_Maker", 0);
                    dirty = true;
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().reportException(e);
                // The reported value names the merge step rather than a field in the list, which
                // keeps its errors apart from per-field loop errors.
                ErrorReporter.getInstance().reportValue("KitchenwaresSyncErrorField", "1Coffee_Maker_fix");
                Logger.e("AWS_DDB_SYNC", "KitchenwaresSyncErrorField: 1Coffee_Maker_fix - " + e.getMessage());
            }

            // A null result means nothing needs writing back. Otherwise the whole record is
            // returned, including fields this class does not know about.
            return dirty ? localCopy.toString() : null;

        } catch (JSONException e) {
            ErrorReporter.getInstance().reportException(e);
            ErrorReporter.getInstance().reportValue("KitchenwaresSyncError", "JSON_PARSE_FAILED");
            Logger.e("AWS_DDB_SYNC", "KitchenwaresSyncError: JSON_PARSE_FAILED - " + e.getMessage());
            return null;
        }
    }
}
