/*
 * Level table for ids 1476 to 1575 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap31 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap31()
    {
        super(1476, 1575);
    }
}
