/*
 * Passes the three ids 111 to 113, with bounds 9476 and 9775, to AWSDDB_CombineLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap111_113 extends AWSDDB_CombineLevelMap
{
    public AWSDDB_LevelMap111_113()
    {
        super(new Integer[]{111, 112, 113}, 9476, 9775);
    }
}
