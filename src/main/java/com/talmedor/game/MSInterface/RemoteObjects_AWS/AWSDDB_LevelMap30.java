/*
 * Level table for ids 1376 to 1475 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap30 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap30()
    {
        super(1376, 1475);
    }
}
