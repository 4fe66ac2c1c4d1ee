/*
 * Passes ids 102 and 103, with bounds 8576 and 8775, to AWSDDB_CombineLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap102_103 extends AWSDDB_CombineLevelMap
{
    public AWSDDB_LevelMap102_103()
    {
        super(new Integer[]{102, 103}, 8576, 8775);
    }
}
