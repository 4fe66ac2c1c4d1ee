/*
 * Level table for ids 1576 to 1675 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap32 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap32()
    {
        super(1576, 1675);
    }
}
