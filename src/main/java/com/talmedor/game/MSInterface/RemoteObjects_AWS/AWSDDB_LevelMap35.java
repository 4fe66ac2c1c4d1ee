/*
 * Level table for ids 1876 to 1975 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap35 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap35()
    {
        super(1876, 1975);
    }
}
