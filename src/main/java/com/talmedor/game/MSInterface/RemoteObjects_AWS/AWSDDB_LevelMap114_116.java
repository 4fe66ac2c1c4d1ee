/*
 * Passes the three ids 114 to 116, with bounds 9776 and 10075, to AWSDDB_CombineLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap114_116 extends AWSDDB_CombineLevelMap
{
    public AWSDDB_LevelMap114_116()
    {
        super(new Integer[]{114, 115, 116}, 9776, 10075);
    }
}
