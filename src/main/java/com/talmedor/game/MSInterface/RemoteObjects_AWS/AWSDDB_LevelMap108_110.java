/*
 * Passes the three ids 108 to 110, with bounds 9176 and 9475, to AWSDDB_CombineLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap108_110 extends AWSDDB_CombineLevelMap
{
    public AWSDDB_LevelMap108_110()
    {
        super(new Integer[]{108, 109, 110}, 9176, 9475);
    }
}
