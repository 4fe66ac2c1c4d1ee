/*
 * Level table for ids 2176 to 2275 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap38 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap38()
    {
        super(2176, 2275);
    }
}
