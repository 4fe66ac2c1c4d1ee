/*
 * Level table for ids 2576 to 2675 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap42 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap42()
    {
        super(2576, 2675);
    }
}
