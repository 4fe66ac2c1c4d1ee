/*
 * Level table for ids 1976 to 2075 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap36 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap36()
    {
        super(1976, 2075);
    }
}
