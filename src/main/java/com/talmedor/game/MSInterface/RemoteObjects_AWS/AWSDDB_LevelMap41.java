/*
 * Level table for ids 2476 to 2575 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap41 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap41()
    {
        super(2476, 2575);
    }
}
