/*
 * Level table for ids 2076 to 2175 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap37 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap37()
    {
        super(2076, 2175);
    }
}
