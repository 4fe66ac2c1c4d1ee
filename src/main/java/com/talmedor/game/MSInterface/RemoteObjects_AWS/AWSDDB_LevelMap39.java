/*
 * Level table for ids 2276 to 2375 (100 levels), built on AWSDDB_FeverLevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap39 extends AWSDDB_FeverLevelMap
{
    public AWSDDB_LevelMap39()
    {
        super(2276, 2375);
    }
}
