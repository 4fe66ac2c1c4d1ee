/*
 * Passes ids 104 and 105, with bounds 8776 and 8975, to AWSDDB_CombineLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap104_105 extends AWSDDB_CombineLevelMap
{
    public AWSDDB_LevelMap104_105()
    {
        super(new Integer[]{104, 105}, 8776, 8975);
    }
}
