/*
 * Level table for ids 1276 to 1375 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap29 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap29()
    {
        super(1276, 1375);
    }
}
