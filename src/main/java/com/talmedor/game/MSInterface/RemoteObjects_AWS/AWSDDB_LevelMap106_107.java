/*
 * Passes ids 106 and 107, with bounds 8976 and 9175, to AWSDDB_CombineLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap106_107 extends AWSDDB_CombineLevelMap
{
    public AWSDDB_LevelMap106_107()
    {
        super(new Integer[]{106, 107}, 8976, 9175);
    }
}
